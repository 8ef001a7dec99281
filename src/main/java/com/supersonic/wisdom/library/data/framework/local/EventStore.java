/*
 * Reads and deletes stored event rows through a Storage that it casts to SqliteStorage. Loading
 * queries one table with a caller-given order and row limit. While holding the storage's monitor
 * and its helper's lock, it copies each row's _id, event and attempt columns into ContentValues.
 * It then parses each event JSON through the local mapper into a StoredEvent. Deletion removes one
 * contiguous id range spanning a batch.
 */
package com.supersonic.wisdom.library.data.framework.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.supersonic.wisdom.library.data.framework.local.mapper.ContentValuesMapper;
import com.supersonic.wisdom.library.data.framework.local.storage.api.DbHelper;
import com.supersonic.wisdom.library.data.framework.local.storage.api.Storage;
import com.supersonic.wisdom.library.data.framework.local.storage.core.SqliteStorage;
import com.supersonic.wisdom.library.domain.events.Event;
import com.supersonic.wisdom.library.domain.events.StoredEvent;
import com.supersonic.wisdom.library.domain.mapper.EventMapper;
import com.supersonic.wisdom.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventStore {
    public Storage storage;
    public EventMapper domainMapper;
    public ContentValuesMapper localMapper;

    public EventStore(
            final Storage storage,
            final EventMapper domainMapper,
            final ContentValuesMapper localMapper) {
        this.storage = storage;
        this.domainMapper = domainMapper;
        this.localMapper = localMapper;
    }

    /**
     * Delete the events of the given table whose ids lie in the range of
     * [batch.first().id, batch.last().id].
     *
     * @param batch A batch of events to be deleted.
     */
    public final int deleteEvents(
            final String topic, final String columnId, final List<StoredEvent> batch) {
        // Returns the row count the storage reports as deleted, or 0 for a null or empty batch.
        return deleteInRange(topic, columnId, batch);
    }

    private int deleteInRange(
            final String topic, final String columnId, final List<StoredEvent> events) {
        int deletedCount = 0;

        if (events != null && !events.isEmpty()) {
            // Only the first and last events set the bounds, and min/max make the batch order
            // irrelevant: a batch ordered 42 down to 17 deletes ids 17 through 42, including any
            // rows between them that were not in the batch.
            int last = events.size() - 1;
            long fromId = Math.min(events.get(0).id, events.get(last).id);
            long toId = Math.max(events.get(0).id, events.get(last).id);
            // The ids go in as bound arguments, while the column name is concatenated into the
            // clause exactly as given.
            String whereBetween = columnId + " BETWEEN ? AND ?";
            String[] whereArgs = new String[] {
                    String.valueOf(fromId),
                    String.valueOf(toId)
            };
            deletedCount = ((SqliteStorage) storage).delete(topic, whereBetween, whereArgs);
        }

        return deletedCount;
    }

    public final List<StoredEvent> loadEvents(final String source, final String orderBy, final int limit) {
        SqliteStorage sqliteStorage = (SqliteStorage) storage;
        List<ContentValues> contentValuesList;
        // Synchronizing on the storage instance serializes this read with other code that locks
        // the same object, and the helper's lock is acquired inside it as well.
        synchronized (sqliteStorage) {
            // The limit only presizes this list; the query's LIMIT clause is what caps the rows.
            contentValuesList = new ArrayList<>(limit);
            try {
                SQLiteDatabase database = sqliteStorage.dbHelper.getReadableDatabase();
                sqliteStorage.dbHelper.lock.acquire();
                Cursor cursor = null;
                try {
                    // The caller's orderBy and limit become the ORDER BY and LIMIT clauses, so
                    // ascending _id with limit 50 returns the 50 lowest ids.
                    cursor = database.query(source, null, null, null, null, null, orderBy, String.valueOf(limit));
                    if (cursor != null && cursor.getCount() != 0) {
                        while (cursor.moveToNext()) {
                            ContentValues values = new ContentValues();
                            // A column is copied only when the cursor has it, and a null or empty
                            // event string is left out of the values.
                            int idIndex = cursor.getColumnIndex("_id");
                            if (idIndex >= 0) {
                                values.put("_id", cursor.getLong(idIndex));
                            }
                            int eventIndex = cursor.getColumnIndex("event");
                            if (eventIndex >= 0) {
                                String event = cursor.getString(eventIndex);
                                if (!TextUtils.isEmpty(event)) {
                                    values.put("event", event);
                                }
                            }
                            int attemptIndex = cursor.getColumnIndex("attempt");
                            if (attemptIndex >= 0) {
                                values.put("attempt", cursor.getInt(attemptIndex));
                            }
                            contentValuesList.add(values);
                        }
                    }
                } catch (Throwable e) {
                    String message = e.getMessage();
                    // The table is created on demand when it is missing
                    if (message != null && message.contains("no such table")) {
                        DbHelper helper = sqliteStorage.dbHelper;
                        // After the missing table is created, no rows were read, so this load
                        // still ends with an empty list.
                        helper.createTable(helper.getWritableDatabase(), source);
                    } else {
                        Logger.error(SqliteStorage.TAG, "Error occurred while querying.", e);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Cursor, database and lock are released in finally, so a failed query still
                    // frees the lock for the next caller.
                    database.close();
                    sqliteStorage.dbHelper.lock.release();
                }
            } catch (InterruptedException e) {
                Logger.error(SqliteStorage.TAG, "The calling to `mDbHelper.lock();` failed!", e);
            } catch (Exception e) {
                Logger.error(SqliteStorage.TAG, "Error occurred before querying.", e);
            }
        }
        // An empty result, including one left by any caught error, returns a new empty list
        // without entering the parsing loop.
        if (contentValuesList.size() == 0) {
            return new ArrayList<>();
        }

        // Parsing happens after the synchronized block, so JSON work does not hold the storage
        // monitor or the helper's lock.
        List<StoredEvent> wrappers = new ArrayList<>(contentValuesList.size());
        for (ContentValues contentValues : contentValuesList) {
            int attempt = contentValues.getAsInteger("attempt");
            long id = contentValues.getAsLong("_id");
            String eventJson = contentValues.getAsString("event");
            StoredEvent wrapper;
            try {
                JSONObject object = new JSONObject(eventJson);
                Event event = this.localMapper.eventMapper.fromJson(object);
                wrapper = new StoredEvent(id, attempt, event);
            } catch (JSONException e) {
                e.printStackTrace();
                wrapper = null;
            }
            wrappers.add(wrapper);
        }

        return wrappers;
    }

}
