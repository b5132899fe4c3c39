/** Stand-in for Google Play Games services' entry point: the game's APIs, kept in memory; no server. */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "Games.SCOPE_GAMES";

    public static final com.google.android.gms.games.leaderboard.Leaderboards Leaderboards =
            new com.google.android.gms.games.leaderboard.Leaderboards();
    public static final com.google.android.gms.games.achievement.Achievements Achievements =
            new com.google.android.gms.games.achievement.Achievements();
    public static final com.google.android.gms.games.event.Events Events =
            new com.google.android.gms.games.event.Events();

    private Games() {
    }

    /** Ends the local player's sign-in: the client is disconnected. */
    public static void signOut(GoogleApiClient client) {
        // Disconnects the client; the real signOut leaves it connected and returns a pending
        // status.
        client.disconnect();
    }
}
