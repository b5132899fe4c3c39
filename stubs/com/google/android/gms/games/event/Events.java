/**
 * Stand-in for Google Play Games services' events API: keeps the game's two event values in
 * memory for the process; no server.
 */
package com.google.android.gms.games.event;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Events {
    public interface LoadEventsResult extends Result {
        EventBuffer getEvents();
    }

    /**
     * Static and never reset, so counts are kept across sign-out until the process ends.
     */
    private static final Map<String, Long> VALUES = new LinkedHashMap<>();

    static {
        VALUES.put("event_gamesplayed", 0L);
        VALUES.put("event_maxbonus", 0L);
    }

    public void increment(GoogleApiClient client, String id, int numSteps) {
        if (VALUES.containsKey(id) && numSteps > 0) {
            VALUES.put(id, VALUES.get(id) + numSteps);
        }
    }

    /** Answers with the events as they stand now: games played first, then max bonus. */
    public PendingResult<LoadEventsResult> load(GoogleApiClient client, boolean forceReload) {
        List<Event> list = new ArrayList<>();
        for (Map.Entry<String, Long> entry : VALUES.entrySet()) {
            list.add(new Event(entry.getKey(), entry.getValue()));
        }
        EventBuffer buffer = new EventBuffer(list);
        return new PendingResult<>(() -> buffer);
    }
}
