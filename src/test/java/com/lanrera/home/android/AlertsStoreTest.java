/*
 * Exercises the alerts content provider through the application's ContentResolver. The first test
 * inserts two alerts, marks one read, queries newest first and deletes one. The second shows that
 * an insert lacking columns returns null instead of a row URI.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.lanrera.home.android.contentprovider.LanreraContentProvider;
import com.lanrera.home.android.database.AlertsTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alerts store, through the content resolver as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class AlertsStoreTest {

	/**
	 * The returned row URI ends in the new row id; the caller later uses it to update and delete
	 * exactly that row.
	 */
	static Uri insertAlert(ContentResolver resolver, String hub, String code, long createdMicros) {
		ContentValues cv = new ContentValues();
		cv.put(AlertsTable.KEY_PSN, "290005800000345");
		cv.put(AlertsTable.KEY_CODE, code);
		cv.put(AlertsTable.KEY_HUB, hub);
		cv.put(AlertsTable.KEY_READ, 0);
		cv.put(AlertsTable.KEY_USER, "SYSTEM");
		cv.put(AlertsTable.KEY_CREATEDDATE, createdMicros);
		return resolver.insert(LanreraContentProvider.CONTENT_URI_ALERTS, cv);
	}

	@Test
	public void insertQueryUpdateDelete() {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri first = insertAlert(resolver, "1", "ITSRAINING", 1000L);
		Uri second = insertAlert(resolver, "1", "RAINSTOPPED", 2000L);
		assertNotNull(first);

		ContentValues read = new ContentValues();
		read.put(AlertsTable.KEY_READ, 1);
		// The update goes through the second alert's URI and the condition KEY_READ = 0, so only
		// that one row changes and the count is 1.
		assertEquals(1, resolver.update(second, read, AlertsTable.KEY_READ + " = 0", null));

		// Sorting the created date descending puts 2000 (RAINSTOPPED, now read) before 1000
		// (ITSRAINING, still unread).
		Cursor c = resolver.query(LanreraContentProvider.CONTENT_URI_ALERTS, null, "Hub = ?", new String[] { "1" },
				AlertsTable.KEY_CREATEDDATE + " DESC");
		assertEquals(2, c.getCount());
		c.moveToFirst();
		assertEquals("RAINSTOPPED", c.getString(c.getColumnIndex(AlertsTable.KEY_CODE)));
		assertEquals(1, c.getInt(c.getColumnIndex(AlertsTable.KEY_READ)));
		c.moveToNext();
		assertEquals(0, c.getInt(c.getColumnIndex(AlertsTable.KEY_READ)));
		c.close();

		assertEquals(1, resolver.delete(first, null, null));
		// The id is taken from the deleted row's URI and appended to the table URI again, so an
		// empty cursor proves that this row is gone.
		c = resolver.query(ContentUris.withAppendedId(LanreraContentProvider.CONTENT_URI_ALERTS,
				ContentUris.parseId(first)), null, null, null, null);
		assertEquals(0, c.getCount());
		c.close();
	}

	@Test
	public void insertWithoutARequiredColumnIsRefused() {
		ContentValues cv = new ContentValues();
		cv.put(AlertsTable.KEY_CODE, "ITSRAINING");
		// Only KEY_CODE is given, and the provider answers with null instead of a URI.
		assertEquals(null, RuntimeEnvironment.getApplication().getContentResolver()
				.insert(LanreraContentProvider.CONTENT_URI_ALERTS, cv));
	}
}
