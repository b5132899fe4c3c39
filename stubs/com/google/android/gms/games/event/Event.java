/** Stand-in for Google Play Games services' event: an id and its value. */
package com.google.android.gms.games.event;

public class Event {
    private final String id;
    private final long value;

    Event(String id, long value) {
        this.id = id;
        this.value = value;
    }

    public String getEventId() {
        return id;
    }

    public long getValue() {
        return value;
    }
}
