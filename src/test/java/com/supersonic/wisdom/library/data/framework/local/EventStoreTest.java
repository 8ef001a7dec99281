/*
 * Checks EventStore over a real SQLite database through SqliteStorage. The insert helper fills
 * rows 1 to n with the JSON {"name":"ei","timestamp":i} and attempt i * 10, so row 3 is e3 with
 * attempt 30. loadEvents takes a table, an ORDER BY clause and a row limit, and maps each row to a
 * StoredEvent. deleteEvents removes the id range from a batch's first entry to its last, in the
 * order the batch lists them.
 */
package com.supersonic.wisdom.library.data.framework.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.supersonic.wisdom.library.data.framework.local.mapper.ContentValuesMapper;
import com.supersonic.wisdom.library.data.framework.local.storage.api.DbHelper;
import com.supersonic.wisdom.library.data.framework.local.storage.core.SqliteStorage;
import com.supersonic.wisdom.library.domain.events.StoredEvent;
import com.supersonic.wisdom.library.domain.mapper.EventMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
    private final EventStore store = new EventStore(
            new SqliteStorage(helper), new EventMapper(), new ContentValuesMapper(new EventMapper()));

    private void insert(String table, int rows) {
        // createTable uses IF NOT EXISTS, so calling it before each insert is harmless.
        helper.createTable(helper.getWritableDatabase(), table);
        for (int i = 1; i <= rows; i++) {
            ContentValues values = new ContentValues();
            values.put("event", "{\"name\":\"e" + i + "\",\"timestamp\":" + i + "}");
            values.put("attempt", i * 10);
            helper.getWritableDatabase().insert(table, null, values);
        }
    }

    private List<Long> ids(String table) {
        List<Long> ids = new ArrayList<>();
        for (StoredEvent event : store.loadEvents(table, "_id", 100)) {
            ids.add(event.id);
        }
        return ids;
    }

    @Test
    public void loadsRowsInOrderUpToTheLimit() {
        insert("events", 3);
        // Descending order with a limit of 2 on rows 1 to 3 gives ids 3 and then 2.
        List<StoredEvent> events = store.loadEvents("events", "_id DESC", 2);
        assertEquals(2, events.size());
        assertEquals(3, events.get(0).id);
        assertEquals(30, events.get(0).attempt);
        assertEquals("e3", events.get(0).event.name);
        assertEquals(2, events.get(1).id);
    }

    @Test
    public void missingTableGivesEmptyListAndIsCreated() {
        assertTrue(store.loadEvents("missing", "_id", 10).isEmpty());
        // One free permit shows that the helper's lock was released even though the table did not
        // exist.
        assertEquals(1, helper.lock.availablePermits());
        insert("missing", 1);
        assertEquals(List.of(1L), ids("missing"));
    }

    @Test
    public void unmappableRowGivesNullEntry() {
        helper.createTable(helper.getWritableDatabase(), "events");
        ContentValues values = new ContentValues();
        values.put("event", "{\"name\":\"no timestamp\"}");
        values.put("attempt", 0);
        helper.getWritableDatabase().insert("events", null, values);
        List<StoredEvent> events = store.loadEvents("events", "_id", 10);
        assertEquals(1, events.size());
        // A row whose JSON lacks timestamp keeps its place in the list as null instead of being
        // skipped.
        assertNull(events.get(0));
    }

    @Test
    public void deletesTheInclusiveRangeOfTheFirstAndLastIds() {
        insert("events", 9);
        List<StoredEvent> all = store.loadEvents("events", "_id", 100);
        List<StoredEvent> batch = List.of(all.get(6), all.get(2), all.get(8));
        // The batch lists ids 7, 3 and 9. Its first entry is 7 and its last is 9, giving the range
        // 7 to 9, so three rows go and id 3 survives.
        assertEquals(3, store.deleteEvents("events", "_id", batch));
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L, 6L), ids("events"));
        assertEquals(0, store.deleteEvents("events", "_id", new ArrayList<>()));
        // An empty or null batch deletes nothing and returns 0.
        assertEquals(0, store.deleteEvents("events", "_id", null));
        assertEquals(6, ids("events").size());
    }
}
