/** Stand-in for Google Play Games services' event buffer: a fixed list of events. */
package com.google.android.gms.games.event;

import java.util.List;

public class EventBuffer {
    private final List<Event> events;

    EventBuffer(List<Event> events) {
        this.events = events;
    }

    public Event get(int index) {
        return events.get(index);
    }

    public int getCount() {
        return events.size();
    }
}
