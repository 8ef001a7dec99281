/*
 * Deletes event rows from DbHelper's database. Each deletion holds this object's monitor and the
 * helper's semaphore, so storages that share one helper also wait for each other.
 */
package com.supersonic.wisdom.library.data.framework.local.storage.core;

import com.supersonic.wisdom.library.data.framework.local.storage.api.DbHelper;
import com.supersonic.wisdom.library.data.framework.local.storage.api.Storage;
import com.supersonic.wisdom.library.util.Logger;

public class SqliteStorage implements Storage {
    public static final String TAG = "SqliteStorage";

    public final DbHelper dbHelper;

    public SqliteStorage(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Deletes under this storage's monitor and the helper's lock, as loads do.
     *
     * @return the number of rows deleted
     */
    public synchronized int delete(String table, String where, String[] whereArgs) {
        try {
            dbHelper.lock.acquire();
        } catch (InterruptedException e) {
            Logger.error(TAG, "The calling to `mDbHelper.lock();` failed!", e);
            // An interrupted wait deletes nothing and reports 0, the same count as no matching
            // rows.
            return 0;
        }
        try {
            return dbHelper.getWritableDatabase().delete(table, where, whereArgs);
        } finally {
            // The release sits in finally, so a delete that throws does not leave the permit
            // taken.
            dbHelper.lock.release();
        }
    }
}
