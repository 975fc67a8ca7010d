/*
 * Defines the schema of the program and video tables and opens the SQLite database that
 * DataProvider reads and writes. The column-name constants are shared with the provider's
 * projections and its addProgram and addVideo helpers, so changing one changes the SQL in every
 * place that uses it. The framework calls onCreate on first open, and calls onUpgrade when the
 * stored version is lower than DATABASE_VERSION. The upgrade drops both tables and rebuilds them,
 * so stored rows are lost on a version change.
 */
package com.elvelin.tv.sports.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.elvelin.tv.sports.constants.Constants;

public class DbHelper extends SQLiteOpenHelper {

	/**
	 * TABLE 'video'
	 */
	public static final String TABLE_VIDEO = "video";
	public static final String VIDEO_COLUMN_ID = "id";
	public static final String VIDEO_COLUMN_TITLE = "title";
	public static final String VIDEO_COLUMN_DESCRIPTION = "description";
	public static final String VIDEO_COLUMN_DATE = "date";
	public static final String VIDEO_COLUMN_THUMBNAIL = "thumbnail";
	public static final String VIDEO_COLUMN_CATEGORY = "category";
	public static final String VIDEO_COLUMN_LINK1 = "link1";
	public static final String VIDEO_COLUMN_LINK2 = "link2";
	public static final String VIDEO_COLUMN_LINK3 = "link3";
	public static final String VIDEO_COLUMN_LINK4 = "link4";
	public static final String VIDEO_COLUMN_LINK5 = "link5";
	public static final String VIDEO_COLUMN_LINK6 = "link6";
		
	/** 
	 * TABLE 'Program'
	 */
	public static final String TABLE_PROGRAM = "program";
	/**
	 * The names "id", "title", "description" and "date" repeat those of the video table; the
	 * tables are separate, so the names do not clash.
	 */
	public static final String PROGRAM_COLUMN_ID = "id";
	public static final String PROGRAM_COLUMN_TV = "tv";
	public static final String PROGRAM_COLUMN_IMAGE = "image";
	public static final String PROGRAM_COLUMN_TITLE = "title";
	public static final String PROGRAM_COLUMN_DATE = "date";
	public static final String PROGRAM_COLUMN_HOME = "home";
	public static final String PROGRAM_COLUMN_AWAY = "away";
	public static final String PROGRAM_COLUMN_IDHOME = "idHome";
	public static final String PROGRAM_COLUMN_IDAWAY = "idAway";
	public static final String PROGRAM_COLUMN_TYPE = "type";
	public static final String PROGRAM_COLUMN_SPORT = "sport";
	public static final String PROGRAM_COLUMN_SPORT_URL = "sporturl";
	public static final String PROGRAM_COLUMN_DESCRIPTION = "description";
	public static final String PROGRAM_COLUMN_COMPETITION = "competition";
	/**
	 * Declared TEXT while idHome and idAway are INTEGER, so values here are stored and compared as
	 * strings.
	 */
	public static final String PROGRAM_COLUMN_IDXMLSCORE = "idXmlScore";
	
	/** Nom de la base de donnees **/
	public static final String DATABASE_NAME = "tvsports.db";
	/** Version de la db **/
	public static final int DATABASE_VERSION = 30;
	
	/**
	 * Set in the constructor; the provider goes through getWritableDatabase instead, which returns
	 * this same cached connection while it stays open.
	 */
	public SQLiteDatabase db;

	/**
	 * Creation de la table program
	 */
	public static final String CREATE_TABLE_PROGRAM = 
			"CREATE TABLE " 
					+ TABLE_PROGRAM + " ("
					+ PROGRAM_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ PROGRAM_COLUMN_TV + " TEXT,"
					+ PROGRAM_COLUMN_IMAGE + " TEXT,"
					+ PROGRAM_COLUMN_TITLE + " TEXT,"
					+ PROGRAM_COLUMN_DATE + " INTEGER,"
					+ PROGRAM_COLUMN_HOME + " TEXT,"
					+ PROGRAM_COLUMN_AWAY + " TEXT,"
					+ PROGRAM_COLUMN_IDHOME + " INTEGER,"
					+ PROGRAM_COLUMN_IDAWAY + " INTEGER,"
					+ PROGRAM_COLUMN_TYPE + " TEXT,"
					+ PROGRAM_COLUMN_SPORT + " TEXT,"
					+ PROGRAM_COLUMN_SPORT_URL + " TEXT,"
					+ PROGRAM_COLUMN_DESCRIPTION + " TEXT,"
					+ PROGRAM_COLUMN_COMPETITION + " TEXT,"
					+ PROGRAM_COLUMN_IDXMLSCORE + " TEXT);";
	/**
	 * Creation de la table Video
	 */
	public static final String CREATE_TABLE_VIDEO = 
			"CREATE TABLE " 
					+ TABLE_VIDEO + " ("
					+ VIDEO_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ VIDEO_COLUMN_TITLE + " TEXT,"
					+ VIDEO_COLUMN_DESCRIPTION + " TEXT,"
					+ VIDEO_COLUMN_DATE + " INTEGER,"
					+ VIDEO_COLUMN_THUMBNAIL + " TEXT,"
					+ VIDEO_COLUMN_CATEGORY + " TEXT,"
					+ VIDEO_COLUMN_LINK1 + " TEXT,"
					+ VIDEO_COLUMN_LINK2 + " TEXT,"
					+ VIDEO_COLUMN_LINK3 + " TEXT,"
					+ VIDEO_COLUMN_LINK4 + " TEXT,"
					+ VIDEO_COLUMN_LINK5 + " TEXT,"
					+ VIDEO_COLUMN_LINK6 + " TEXT);";

	/*
	 * Constructor
	 */
	protected DbHelper(Context context) {
		// A null cursor factory makes queries return the default cursor type.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
		// Opening here forces onCreate or onUpgrade to run during construction, on the calling
		// thread, and an open failure surfaces from the constructor rather than from the first
		// query.
		this.db = this.getWritableDatabase();
	}

	// Creation de la base de donnees
	@Override
	public void onCreate(SQLiteDatabase database) {
		Log.d(Constants.LOG_TAG, "DatabaseHelper onCreate called");

		// Neither statement uses IF NOT EXISTS, so both must run against a database without these
		// tables, which first creation and the drops in onUpgrade provide.
		database.execSQL(CREATE_TABLE_PROGRAM);
		database.execSQL(CREATE_TABLE_VIDEO);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(Constants.LOG_TAG, "database upgrade requested, ignored.");
		
		// IF EXISTS lets each drop succeed even if its table is missing; the onCreate call then
		// rebuilds the current schema, so moving from any older version to 30 leaves two empty
		// tables.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROGRAM);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO);
		
		this.onCreate(db);
	}

}
