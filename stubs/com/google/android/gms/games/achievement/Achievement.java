/** Stand-in for Google Play Games services' achievement: an id, a state and, if incremental, steps. */
package com.google.android.gms.games.achievement;

public class Achievement {
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;

    private final String id;
    private final int totalSteps; // 0 for a standard achievement
    int state = STATE_REVEALED;
    int currentSteps;

    Achievement(String id, int totalSteps) {
        this.id = id;
        this.totalSteps = totalSteps;
    }

    Achievement copy() {
        Achievement copy = new Achievement(id, totalSteps);
        copy.state = state;
        copy.currentSteps = currentSteps;
        return copy;
    }

    public String getAchievementId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public int getTotalSteps() {
        return totalSteps;
    }
}
