/*
 * Unlocks score-tier achievements once the Play Games achievement list loads. The score is the
 * score preference, read when the callback is built. Tiers nest at 10, 25, 50, 100 and 250 points.
 * An achievement is unlocked only if its id matches a reached tier and it is not already unlocked.
 */
package app.java.programming;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;

class ScoreAchievementsCallback implements ResultCallback {
    final GamePage page;
    int score;


    ScoreAchievementsCallback(GamePage page) {
        this.page = page;
        // Read once here; the default 0 reaches no tier, so nothing is unlocked.
        this.score = page.prefs.getInt("score", 0);
    }

    @Override
    public void onResult(Result result) {
        // The cast assumes an achievements load result; any other Result type throws
        // ClassCastException.
        checkAchievements((Achievements.LoadAchievementsResult) result);
    }

    public void checkAchievements(final Achievements.LoadAchievementsResult result) {

        // Example: score 60 reaches the 10, 25 and 50 tiers, so newbie, learner and amateur are
        // unlocked when found locked; master and professional are never tested.
        for (Achievement achievement : result.getAchievements()) {
            // The tiers are nested ifs, so a tier is checked only when every lower threshold was
            // also reached.
            if (score >= 10) {
                if (achievement.getAchievementId().equalsIgnoreCase(page.getString(R.string.achievement_newbie))) {
                    if (achievement.getState() != Achievement.STATE_UNLOCKED) {
                        Games.Achievements.unlock(page.client,
                                page.getString(R.string.achievement_newbie));
                    }
                }
                if (score >= 25) {
                    if (achievement.getAchievementId().equalsIgnoreCase(page.getString(R.string.achievement_learner))) {
                        if (achievement.getState() != Achievement.STATE_UNLOCKED) {
                            Games.Achievements.unlock(page.client,
                                    page.getString(R.string.achievement_learner));
                        }
                    }
                    if (score >= 50) {
                        if (achievement.getAchievementId().equalsIgnoreCase(page.getString(R.string.achievement_amateur))) {
                            if (achievement.getState() != Achievement.STATE_UNLOCKED) {
                                Games.Achievements.unlock(page.client,
                                        page.getString(R.string.achievement_amateur));
                            }
                        }
                        if (score >= 100) {
                            if (achievement.getAchievementId().equalsIgnoreCase(page.getString(R.string.achievement_master))) {
                                if (achievement.getState() != Achievement.STATE_UNLOCKED) {
                                    Games.Achievements.unlock(page.client,
                                            page.getString(R.string.achievement_master));
                                }
                            }
                            if (score >= 250) {
                                if (achievement.getAchievementId().equalsIgnoreCase(page.getString(R.string.achievement_professional))) {
                                    if (achievement.getState() != Achievement.STATE_UNLOCKED) {
                                        Games.Achievements.unlock(page.client,
                                                page.getString(R.string.achievement_professional));
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
