/*
 * Saves and restores PinoutData's day value in RemoveAdsTable through one shared database handle.
 * init must run first: if it was skipped or opening failed, database stays null, so saveDay throws
 * while loadDays catches the error and leaves day unchanged.
 */
package com.mellebex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RemoveAdsStore {

    private static RemoveAdsStore instance = null;

    private RemoveAdsStore() {}

    public static synchronized RemoveAdsStore getInstance() {
        if (instance == null) {
            instance= new RemoveAdsStore();
        }
        return instance;
    } 

    static PinoutDbHelper helper = null;
    static SQLiteDatabase database = null;
  
    void init(Context context) {
    	try {
	    	helper = new PinoutDbHelper(context);
	        database = helper.getWritableDatabase();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

	public void saveDay() {
		// Deleting every row before inserting keeps the table at a single row.
		database.delete("RemoveAdsTable", null, null);
		ContentValues cv = new ContentValues();
		cv.put("day", PinoutData.getInstance().getDay());
		database.insert("RemoveAdsTable", null, cv);
	}
	
	public void loadDays(){
		try {
		    Cursor cur = database.query("RemoveAdsTable", null, null, null, null, null, null);
		    if (cur.moveToFirst()) {
		        do {   
					// Index 1 is the day column because _id comes first. With several rows the
					// last row read wins, and an empty table leaves day unchanged.
					PinoutData.getInstance().setDay(cur.getInt(1));
		        } while (cur.moveToNext());
		    }
		    if (cur != null && !cur.isClosed()) {
		        cur.close();
		    } 
		} catch (Exception e) {}
	}
	
}
