/*
 * Exposes the local program and video tables to the rest of the app through URIs. Each of query,
 * insert, update and delete runs the incoming URI through the shared matcher to pick a table. For
 * the "/#" forms it also adds a condition on the row id taken from the last path segment, and any
 * URI that does not match throws IllegalArgumentException. Writes call notifyChange on the URI,
 * and query registers its cursor for notification on that URI, so observers of a URI hear about
 * changes made through it. The static addProgram and addVideo helpers turn model objects into
 * ContentValues for insert and update.
 */
package com.elvelin.tv.sports.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.elvelin.tv.sports.model.Program;
import com.elvelin.tv.sports.model.Video;

public class DataProvider extends ContentProvider{

	//The authority is the symbolic name for the provider class
	private static final String AUTHORITY = "com.elvelin.tv.sports";
	
	//URI's
	private static final String PROGRAM_PATH = "program";
	/**
	 * URI for the whole program table; appending a numeric id, as ContentUris.withAppendedId does
	 * in insert, gives the single-row form matched as PROGRAM_ID.
	 */
	public static final Uri URI_PROGRAM = Uri.parse("content://" + AUTHORITY + "/" + PROGRAM_PATH);
	private static final String VIDEO_PATH = "video";
	public static final Uri URI_VIDEO = Uri.parse("content://" + AUTHORITY + "/" + VIDEO_PATH); 
	
	//used for the UriMatcher
	private static final int PROGRAM = 1;
	/**
	 * Together with PROGRAM above, these codes are what the matcher returns, and every switch
	 * below chooses the table and the id filter from them, so the four values must stay distinct.
	 */
	private static final int PROGRAM_ID = 2;
	private static final int VIDEO = 3;
	private static final int VIDEO_ID = 4;
	
	//Database field
	private DbHelper database;
	
	/**
	 * NO_MATCH makes an unregistered URI return -1, which falls into the default branch of each
	 * switch and throws.
	 */
	private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		sURIMatcher.addURI(AUTHORITY, "program", PROGRAM);
		// The # wildcard matches only a numeric segment, so the last path segment used in the id
		// conditions is made of digits, e.g. program/42 gives "id =42".
		sURIMatcher.addURI(AUTHORITY, "program/#", PROGRAM_ID);
		sURIMatcher.addURI(AUTHORITY, "video", VIDEO);
		sURIMatcher.addURI(AUTHORITY, "video/#", VIDEO_ID);
	}
	
	/**
	 * Tableau faisant le lien avec le contenu de la base de donnees | Table 'program'
	 */
	public static String[] projection_program = {
			DbHelper.PROGRAM_COLUMN_ID,
			DbHelper.PROGRAM_COLUMN_TV,
			DbHelper.PROGRAM_COLUMN_IMAGE,
			DbHelper.PROGRAM_COLUMN_TITLE,
			DbHelper.PROGRAM_COLUMN_DATE,
			DbHelper.PROGRAM_COLUMN_HOME,
			DbHelper.PROGRAM_COLUMN_AWAY,
			DbHelper.PROGRAM_COLUMN_IDHOME,
			DbHelper.PROGRAM_COLUMN_IDAWAY,
			DbHelper.PROGRAM_COLUMN_TYPE,
			DbHelper.PROGRAM_COLUMN_SPORT,
			DbHelper.PROGRAM_COLUMN_SPORT_URL,
			DbHelper.PROGRAM_COLUMN_DESCRIPTION,
			DbHelper.PROGRAM_COLUMN_COMPETITION,
			DbHelper.PROGRAM_COLUMN_IDXMLSCORE};
	
	/**
	 * Video counterpart of projection_program, listing every column of the video table with id
	 * first, in the order DbHelper declares them.
	 */
	public static String[] projection_video = {
		DbHelper.VIDEO_COLUMN_ID,
		DbHelper.VIDEO_COLUMN_TITLE,
		DbHelper.VIDEO_COLUMN_DESCRIPTION,
		DbHelper.VIDEO_COLUMN_DATE,
		DbHelper.VIDEO_COLUMN_THUMBNAIL,
		DbHelper.VIDEO_COLUMN_CATEGORY,
		DbHelper.VIDEO_COLUMN_LINK1,
		DbHelper.VIDEO_COLUMN_LINK2,
		DbHelper.VIDEO_COLUMN_LINK3,
		DbHelper.VIDEO_COLUMN_LINK4,
		DbHelper.VIDEO_COLUMN_LINK5,
		DbHelper.VIDEO_COLUMN_LINK6};
	
	@Override
	public boolean onCreate() {
		// The DbHelper constructor already calls getWritableDatabase, so creating it here opens or
		// creates the database file and runs any pending onCreate or onUpgrade when the provider
		// starts.
		database = new DbHelper(getContext());
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

		// Set the table
		int uriType = sURIMatcher.match(uri);
		// For the id forms, appendWhere is combined with the caller's selection so that both must
		// hold, e.g. program/7 with "sport=?" returns only row 7, and only if its sport matches.
		switch (uriType) {
		case PROGRAM:
			queryBuilder.setTables(DbHelper.TABLE_PROGRAM);
			break;
		case PROGRAM_ID:
			queryBuilder.setTables(DbHelper.TABLE_PROGRAM);
			queryBuilder.appendWhere(DbHelper.PROGRAM_COLUMN_ID + " =" + uri.getLastPathSegment());
			break;
		case VIDEO:
			queryBuilder.setTables(DbHelper.TABLE_VIDEO);
			break;
		case VIDEO_ID:
			queryBuilder.setTables(DbHelper.TABLE_VIDEO);
			queryBuilder.appendWhere(DbHelper.VIDEO_COLUMN_ID + " =" + uri.getLastPathSegment());
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		
		// A writable handle is taken even for reads; SQLiteOpenHelper caches the open database, so
		// this reuses the connection the constructor opened.
		SQLiteDatabase db = database.getWritableDatabase();
		// No grouping or having clause is applied, and a null projection returns every column of
		// the chosen table.
		Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		// Make sure that potential listeners are getting notified
		cursor.setNotificationUri(getContext().getContentResolver(), uri);

		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Only the collection URIs accept inserts; an id URI such as video/3 reaches the default
		// branch and throws.
		int uriType = sURIMatcher.match(uri);
		SQLiteDatabase sqlDB = database.getWritableDatabase();
		long id = 0;
		switch (uriType) {
		case PROGRAM:
			// SQLiteDatabase.insert returns -1 when the row cannot be written, and that value is
			// still appended below, giving program/-1.
			id = sqlDB.insert(DbHelper.TABLE_PROGRAM, null, values);
			break;
		case VIDEO:
			id = sqlDB.insert(DbHelper.TABLE_VIDEO, null, values);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		// The result is the input URI plus the new row id, e.g. inserting into program with id 12
		// returns program/12, which matches PROGRAM_ID in later queries.
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int uriType = sURIMatcher.match(uri);
		SQLiteDatabase sqlDB = database.getWritableDatabase();
		int rowsDeleted = 0;
		String id;
		switch (uriType) {
		// On a collection URI the caller's selection passes through unchanged, so a null selection
		// removes every row of the table, and the returned count is the number of rows deleted.
		case PROGRAM:		
			rowsDeleted = sqlDB.delete(DbHelper.TABLE_PROGRAM, selection, selectionArgs);
			break;
		case PROGRAM_ID:
			id = uri.getLastPathSegment();
			// With no extra selection only the id condition applies and selectionArgs are dropped.
			// Otherwise the id condition is joined to the caller's selection with "and", e.g.
			// program/5 with "sport=?" becomes "id =5 and sport=?".
			if (TextUtils.isEmpty(selection)) {
				rowsDeleted = sqlDB.delete(DbHelper.TABLE_PROGRAM, DbHelper.PROGRAM_COLUMN_ID + " =" + id, null);
			} else {
				rowsDeleted = sqlDB.delete(DbHelper.TABLE_PROGRAM, DbHelper.PROGRAM_COLUMN_ID + " =" + id + " and " + selection, selectionArgs);
			}
			break;
		case VIDEO:		
			rowsDeleted = sqlDB.delete(DbHelper.TABLE_VIDEO, selection, selectionArgs);
			break;
		case VIDEO_ID:
			id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				rowsDeleted = sqlDB.delete(DbHelper.TABLE_VIDEO, DbHelper.VIDEO_COLUMN_ID + " =" + id, null);
			} else {
				rowsDeleted = sqlDB.delete(DbHelper.TABLE_VIDEO, DbHelper.VIDEO_COLUMN_ID + " =" + id + " and " + selection, selectionArgs);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		// The notification is sent even when no row was deleted.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsDeleted;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Uses the same URI cases and the same id joining as delete, then notifies observers of
		// the URI, and returns the number of rows changed.
		int uriType = sURIMatcher.match(uri);
		SQLiteDatabase sqlDB = database.getWritableDatabase();
		int rowsUpdated = 0;
		String id;
		switch (uriType) {
		case PROGRAM:
			rowsUpdated = sqlDB.update(DbHelper.TABLE_PROGRAM, values, selection, selectionArgs);
			break;
		case PROGRAM_ID:
			id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				rowsUpdated = sqlDB.update(DbHelper.TABLE_PROGRAM, values, DbHelper.PROGRAM_COLUMN_ID + " =" + id, null);
			} else {
				rowsUpdated = sqlDB.update(DbHelper.TABLE_PROGRAM, values, DbHelper.PROGRAM_COLUMN_ID + " =" + id + " and " + selection, selectionArgs);
			}
			break;
		case VIDEO:
			rowsUpdated = sqlDB.update(DbHelper.TABLE_VIDEO, values, selection, selectionArgs);
			break;
		case VIDEO_ID:
			id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				rowsUpdated = sqlDB.update(DbHelper.TABLE_VIDEO, values, DbHelper.VIDEO_COLUMN_ID + " =" + id, null);
			} else {
				rowsUpdated = sqlDB.update(DbHelper.TABLE_VIDEO, values, DbHelper.VIDEO_COLUMN_ID + " =" + id + " and " + selection, selectionArgs);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsUpdated;
	}
	
	/**
	 * Fills every program column except id, which the AUTOINCREMENT key assigns on insert. The
	 * date is stored as epoch milliseconds from getTime() to match the INTEGER column, so a null
	 * date throws NullPointerException here.
	 */
	public static ContentValues addProgram(Program program) {
		ContentValues values = new ContentValues();
		values.put(DbHelper.PROGRAM_COLUMN_TV, program.getTv());
		values.put(DbHelper.PROGRAM_COLUMN_IMAGE, program.getImage());
		values.put(DbHelper.PROGRAM_COLUMN_TITLE, program.getTitle());
		values.put(DbHelper.PROGRAM_COLUMN_DATE, program.getDate().getTime());
		values.put(DbHelper.PROGRAM_COLUMN_HOME, program.getHome());
		values.put(DbHelper.PROGRAM_COLUMN_AWAY, program.getAway());
		values.put(DbHelper.PROGRAM_COLUMN_IDHOME, program.getHomeId());
		values.put(DbHelper.PROGRAM_COLUMN_IDAWAY, program.getAwayId());
		values.put(DbHelper.PROGRAM_COLUMN_TYPE, program.getType());
		values.put(DbHelper.PROGRAM_COLUMN_SPORT, program.getSport());
		values.put(DbHelper.PROGRAM_COLUMN_SPORT_URL, program.getSportUrl());
		values.put(DbHelper.PROGRAM_COLUMN_DESCRIPTION, program.getDescription());
		values.put(DbHelper.PROGRAM_COLUMN_COMPETITION, program.getCompetition());
		// The match id goes into the idXmlScore column, which the table declares as TEXT.
		values.put(DbHelper.PROGRAM_COLUMN_IDXMLSCORE, program.getIdMatch());
		return values;
	}
	
	/**
	 * As in addProgram, id is left to the table's key and the date is stored as epoch milliseconds
	 * from getTime().
	 */
	public static ContentValues addVideo(Video video) {
		ContentValues values = new ContentValues();
		values.put(DbHelper.VIDEO_COLUMN_TITLE, video.getTitle());			
		values.put(DbHelper.VIDEO_COLUMN_DESCRIPTION, video.getDescription());
		values.put(DbHelper.VIDEO_COLUMN_DATE, video.getDate().getTime());
		values.put(DbHelper.VIDEO_COLUMN_THUMBNAIL, video.getThumbnail());
		values.put(DbHelper.VIDEO_COLUMN_CATEGORY, video.getCategory());
		values.put(DbHelper.VIDEO_COLUMN_LINK1, video.getLink1());
		values.put(DbHelper.VIDEO_COLUMN_LINK2, video.getLink2());
		values.put(DbHelper.VIDEO_COLUMN_LINK3, video.getLink3());
		values.put(DbHelper.VIDEO_COLUMN_LINK4, video.getLink4());
		values.put(DbHelper.VIDEO_COLUMN_LINK5, video.getLink5());
		values.put(DbHelper.VIDEO_COLUMN_LINK6, video.getLink6());
		return values;
	}

}
