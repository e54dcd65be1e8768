/*
 * Opens the lanrera.db SQLite database at version 1 and hands table creation and upgrades to
 * AlertsTable.
 */
package com.lanrera.home.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LanreraDatabaseHelper extends SQLiteOpenHelper {
	
	protected static final String DATABASE_NAME = "lanrera.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
	 * recreates Alerts.
	 */
	protected static final int DATABASE_VERSION = 1;

	public LanreraDatabaseHelper(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase database) {
		AlertsTable.onCreate(database);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		AlertsTable.onUpgrade(database, oldVersion, newVersion);
	}

}
