/*
 * Opens wisdom_events.db at version 1. onCreate and onUpgrade do nothing, so a new database has no
 * tables until createTable names one.
 */
package com.supersonic.wisdom.library.data.framework.local.storage.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Semaphore;

/**
 * The library's database. Event tables are made on demand by createTable.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "wisdom_events.db";
    private static final int VERSION = 1;

    /**
     * A one-permit lock held around each database operation.
     */
    public final Semaphore lock = new Semaphore(1);

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createTable(SQLiteDatabase db, String table) {
        // IF NOT EXISTS makes repeated calls do nothing. The event column holds one event's JSON
        // text and attempt holds its attempt count. The name is joined into the SQL, so it must be
        // a valid identifier.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT, attempt INTEGER)");
    }
}
