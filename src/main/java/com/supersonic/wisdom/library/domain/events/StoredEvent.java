/*
 * Immutable; in EventStoreTest a row's _id becomes id and its attempt column becomes attempt.
 */
package com.supersonic.wisdom.library.domain.events;

/**
 * An event with its row id and the number of attempts made to send it.
 */
public class StoredEvent {
    public final long id;
    public final int attempt;
    public final Event event;

    public StoredEvent(long id, int attempt, Event event) {
        this.id = id;
        this.attempt = attempt;
        this.event = event;
    }
}
