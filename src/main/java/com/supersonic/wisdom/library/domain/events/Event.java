/*
 * Immutable value; EventMapper.fromJson builds one from a JSON object's name and timestamp keys.
 */
package com.supersonic.wisdom.library.domain.events;

/**
 * An analytics event: its name and when it happened, in milliseconds since the epoch.
 */
public class Event {
    public final String name;
    public final long timestamp;

    public Event(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
