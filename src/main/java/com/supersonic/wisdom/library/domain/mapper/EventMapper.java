/*
 * Reads only the name and timestamp keys, so {"name":"e3","timestamp":3} gives Event("e3", 3) and
 * any other keys are ignored.
 */
package com.supersonic.wisdom.library.domain.mapper;

import com.supersonic.wisdom.library.domain.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class EventMapper {
    /**
     * @throws JSONException when the name or the timestamp is missing
     */
    public Event fromJson(JSONObject json) throws JSONException {
        return new Event(json.getString("name"), json.getLong("timestamp"));
    }
}
