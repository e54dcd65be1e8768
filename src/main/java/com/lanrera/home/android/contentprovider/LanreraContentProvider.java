/*
 * Serves the Alerts table through content URIs under AUTHORITY. A uri matches either the whole
 * collection ("alerts") or one row ("alerts/<number>"). Each operation opens a database from the
 * helper made in onCreate and runs against AlertsTable.TABLE_NAME. Query registers its cursor for
 * change notifications on the uri, and insert, delete and update call notifyChange on the uri they
 * were given, so observing cursors are told to refresh.
 */
package com.lanrera.home.android.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.lanrera.home.android.database.AlertsTable;
import com.lanrera.home.android.database.LanreraDatabaseHelper;

public class LanreraContentProvider extends ContentProvider {
	
	public static final String AUTHORITY = "com.lanrera.home.android.contentprovider";
	public static final Uri CONTENT_URI_ALERTS = Uri.parse("content://" + AUTHORITY + "/alerts"); 
	
	/**
	 * Codes returned by uriMatcher: ALERTS for the collection uri, ALERT_ID for a single alert.
	 */
	private static final int ALERTS = 1;
	private static final int ALERT_ID = 2;
	
	private static final UriMatcher uriMatcher;  
	static{  
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);  
		uriMatcher.addURI(AUTHORITY, "alerts", ALERTS);  // gets all alerts
		uriMatcher.addURI(AUTHORITY, "alerts/#", ALERT_ID); // gets a particular alert
	}		
	
	/**
	 * Set once in onCreate and shared by every query, insert, delete and update call.
	 */
	private LanreraDatabaseHelper database;
		
	@Override
	public boolean onCreate() {
		database = new LanreraDatabaseHelper(getContext());
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db;
		try{
			// If the writable open throws SQLiteException, a readable database is used instead.
			db = database.getWritableDatabase();
		} catch (SQLiteException ex){
			db = database.getReadableDatabase();
		}
		String groupBy = null;
		String having = null;
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		switch(uriMatcher.match(uri)){
		case ALERT_ID:
			// Segment 0 is "alerts", so segment 1 holds the row id.
			String alertID = uri.getPathSegments().get(1);
			// SQLiteQueryBuilder ANDs this clause with the caller's selection, and the case then
			// falls through to set the table.
			queryBuilder.appendWhere(AlertsTable.KEY_ID + "=" + alertID);
			// falls through to set the table
		case ALERTS:
			queryBuilder.setTables(AlertsTable.TABLE_NAME);
			break;
		default:
			break;
		}
		
		Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, groupBy, having, sortOrder);
		// Lets notifyChange calls on this uri in the other methods reach this cursor's observers.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db;
		try{
			db = database.getWritableDatabase();
		} catch (SQLiteException ex){
			db = database.getReadableDatabase();
		}
		Uri _uri = null;
		String table;
		String nullColumnHack = null;
		long id;
		switch(uriMatcher.match(uri)){
		// Only the collection uri accepts inserts; any other uri leaves _uri null.
		case ALERTS:
			table = AlertsTable.TABLE_NAME;
			id = db.insert(table, nullColumnHack, values);
			// db.insert returns -1 on failure, leaving _uri null; id 7 yields .../alerts/7.
			if(id > -1)_uri = ContentUris.withAppendedId(CONTENT_URI_ALERTS, id);
			break;
		default:
			break;
		}
		// Sent whether or not a row was inserted.
		getContext().getContentResolver().notifyChange(uri, null, false);
		return _uri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db;
		try{
			db = database.getWritableDatabase();
		} catch (SQLiteException ex){
			db = database.getReadableDatabase();
		}
		String table = "";
		int returnCount = 0;
		switch(uriMatcher.match(uri)){
		case ALERT_ID:
			String alertID = uri.getPathSegments().get(1);
			// The id is put first and the caller's selection is wrapped in parentheses, so id 5
			// with "Read=0" becomes "_id=5 AND (Read=0)"; with no break, the case falls through to
			// run the delete.
			selection = AlertsTable.KEY_ID + "=" + alertID 
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : "");
		case ALERTS:
			table = AlertsTable.TABLE_NAME; 
			// Returns the number of rows removed; unmatched uris leave the count at 0.
			returnCount = db.delete(table, selection, selectionArgs);
			break;
		default:
			break;
		}
		getContext().getContentResolver().notifyChange(uri, null, false);
		return returnCount;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db;
		try{
			db = database.getWritableDatabase();
		} catch (SQLiteException ex){
			db = database.getReadableDatabase();
		}
		String table = "";
		int returnCount = 0;
		switch(uriMatcher.match(uri)){
		case ALERT_ID:
			String alertID = uri.getPathSegments().get(1);
			// Built as in delete, e.g. "_id=5 AND (Read=0)", then falls through to run the update.
			selection = AlertsTable.KEY_ID + "=" + alertID 
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : "");
		case ALERTS:
			table = AlertsTable.TABLE_NAME;
			// Returns the number of rows changed.
			returnCount = db.update(table, values, selection, selectionArgs);
			break;
		default:
			break;
		}
		getContext().getContentResolver().notifyChange(uri, null, false);
		return returnCount;
	}

}
