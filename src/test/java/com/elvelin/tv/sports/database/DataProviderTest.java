/*
 * Tests DataProvider through the app's ContentResolver: rows built with DataProvider.addProgram
 * are inserted, then queried and deleted by URI.
 */
package com.elvelin.tv.sports.database;

import static com.elvelin.tv.sports.AppRunner.program;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;

import com.elvelin.tv.sports.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

	private ContentResolver resolver;

	@Before
	public void setUp() throws Exception {
		resolver = AppRunner.prepare().getContentResolver();
	}

	@Test
	public void idUrisReachOneRow() {
		resolver.insert(DataProvider.URI_PROGRAM, DataProvider.addProgram(program("Lens - Metz", "TF1", 0, "direct", "Football", 0)));
		resolver.insert(DataProvider.URI_PROGRAM, DataProvider.addProgram(program("Nice - Brest", "M6", 0, "direct", "Football", 0)));
		// Appending id 2 to the collection URI addresses a single row, the second program
		// inserted.
		Uri second = ContentUris.withAppendedId(DataProvider.URI_PROGRAM, 2);

		Cursor cursor = resolver.query(second, DataProvider.projection_program, null, null, null);
		cursor.moveToFirst();
		assertEquals(1, cursor.getCount());
		assertEquals("Nice - Brest", cursor.getString(cursor.getColumnIndex("title")));
		cursor.close();

		// Deleting through the id URI removes exactly one row, and the other program stays in the
		// collection.
		assertEquals(1, resolver.delete(second, null, null));
		cursor = resolver.query(DataProvider.URI_PROGRAM, DataProvider.projection_program, null, null, null);
		assertEquals(1, cursor.getCount());
		cursor.close();
	}

	@Test(expected = IllegalArgumentException.class)
	public void anUnknownUriIsRefused() {
		// A path the provider does not match must throw IllegalArgumentException rather than
		// return a cursor.
		resolver.query(Uri.parse("content://com.elvelin.tv.sports/match"), null, null, null, null);
	}
}
