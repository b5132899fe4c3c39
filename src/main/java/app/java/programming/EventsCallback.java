/*
 * Reconciles local counters with two Play Games events once they load: event 0 against gamesplayed
 * and event 1 against maxbonus. When the local value is higher, the difference is pushed to the
 * server; otherwise the server value replaces the local one. All preference writes go through one
 * editor applied at the end.
 */
package app.java.programming;

import android.content.SharedPreferences;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.event.Events;

class EventsCallback implements ResultCallback {
    final GamePage page;

    EventsCallback(final GamePage page) {
        this.page = page;
    }

    @Override
    public void onResult(final Result result) {
        final Events.LoadEventsResult eventsResult = (Events.LoadEventsResult) result;
        final SharedPreferences.Editor editor = page.prefs.edit();

        EventBuffer buff = eventsResult.getEvents();
        // A failed load (offline or signed out) has no buffer or fewer than the two events.
        if (buff == null || buff.getCount() < 2)
            return;
        int localGamesPlayed = page.prefs.getInt("gamesplayed", 0);
        int localMaxBonus = page.prefs.getInt("maxbonus", 0);

        // Example: local 12 and server 9 give diff 3, so the event and each of the five
        // achievements go up by 3. Local 9 and server 12 store 12 locally instead.
        if (localGamesPlayed > (int) buff.get(0).getValue()) {
            // Increment Event
            int diff = localGamesPlayed - (int) buff.get(0).getValue();
            Games.Events.increment(page.client,
                    page.getString(R.string.event_gamesplayed), diff);
            // Increment Achievements
            Games.Achievements.increment(page.client,
                    page.getString(R.string.achievement_i_got_this), diff);
            Games.Achievements.increment(page.client,
                    page.getString(R.string.achievement_knowing_the_basics), diff);
            Games.Achievements.increment(page.client,
                    page.getString(R.string.achievement_lets_gear_up), diff);
            Games.Achievements.increment(page.client,
                    page.getString(R.string.achievement_endure__survive), diff);
            Games.Achievements.increment(page.client,
                    page.getString(R.string.achievement_master_of_unlocking), diff);

        }
        else {
            // Equal values also land here and rewrite the same number.
            editor.putInt("gamesplayed", (int) buff.get(0).getValue());
        }
        // The bonus event only increments the event itself; no achievements are touched.
        if (localMaxBonus > (int) buff.get(1).getValue()) {
            // Increment Event
            Games.Events.increment(page.client,
                    page.getString(R.string.event_maxbonus),
                    localMaxBonus - (int) buff.get(1).getValue());

        }
        else {
            editor.putInt("maxbonus", (int) buff.get(1).getValue());
        }

        editor.apply();
    }
}
