/*
 * Holds the Alerts table's column names and creation SQL, and creates the table or drops and
 * rebuilds it when the database helper asks.
 */
package com.lanrera.home.android.database;

import android.database.sqlite.SQLiteDatabase;

public class AlertsTable {
	
	public static final String TABLE_NAME = "Alerts";
	
	public static final String KEY_ID = "_id";
	public static final String KEY_PSN = "PSN";
	public static final String KEY_CODE = "Code";
	public static final String KEY_HUB = "Hub";
	public static final String KEY_READ = "Read";
	public static final String KEY_USER = "User";
	public static final String KEY_CREATEDDATE = "CreatedDate";
	
	/**
	 * The autoincrement _id supplies the row ids used in provider uris; every other column is not
	 * null, so an insert must give all six.
	 */
	private static final String TABLE_CREATE_ALERTS = "create table " +
			TABLE_NAME + "(" + KEY_ID + " integer primary key autoincrement, " +
			KEY_PSN + " text not null, " + KEY_CODE + " text not null, " + KEY_HUB + " integer not null, " +
			KEY_READ + " integer not null, " + KEY_USER + " text not null, " + 
			KEY_CREATEDDATE + " integer not null " + ");";
	
	public static void onCreate(SQLiteDatabase database){
		database.execSQL(TABLE_CREATE_ALERTS);
	}
	
	public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion){
		// Drops the table, losing every stored alert, and rebuilds it with the current schema
		// whatever versions are passed.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(database);
	}

}
