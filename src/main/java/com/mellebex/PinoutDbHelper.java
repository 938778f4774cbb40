/*
 * Opens the SQLite database "pinout1" at version 1; when it is first created, makes RemoveAdsTable
 * with an autoincrement id and an integer day column; upgrades change nothing.
 */
package com.mellebex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PinoutDbHelper extends SQLiteOpenHelper {
	
    public PinoutDbHelper(Context context) {
        super(context, "pinout1", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table RemoveAdsTable ( _id integer primary key autoincrement,day INTEGER)");  
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
