/*
 * Unlocks streak-bonus achievements once the Play Games achievement list loads. The bonus is the
 * maxbonus preference, read when the callback is built rather than when the result arrives. Each
 * achievement in the result is matched by id against nested tiers at 3, 5, 10 and 15, so a higher
 * bonus unlocks every lower tier too.
 */
package app.java.programming;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;

class BonusAchievementsCallback implements ResultCallback {
    final GamePage page;
    int maxBonus;

    BonusAchievementsCallback(GamePage page) {
        this.page = page;
        // Read once here, so later changes to maxbonus in preferences do not reach this callback.
        this.maxBonus = page.prefs.getInt("maxbonus", 0);
    }

    @Override
    public void onResult(Result result) {
        // The cast assumes the callback was registered for an achievements load; any other Result
        // type throws ClassCastException.
        checkBonusAchievements((Achievements.LoadAchievementsResult) result);
    }

    public void checkBonusAchievements(final Achievements.LoadAchievementsResult result) {

        // Each achievement is checked against every tier the bonus reaches. For example, maxBonus
        // 7 passes the 3 and 5 checks, so bullseye and steady are unlocked if present and still
        // locked, while stable and perfectionist are never tested.
        for (Achievement achievement : result.getAchievements()) {

            if (maxBonus >= 3) {
                if (achievement.getAchievementId().equalsIgnoreCase(page.getString(R.string.achievement_bullseye))) {
                    // Only achievements not already unlocked get an unlock call.
                    if (achievement.getState() != Achievement.STATE_UNLOCKED) {
                        Games.Achievements.unlock(page.client,
                                page.getString(R.string.achievement_bullseye));
                    }
                }
                if (maxBonus >= 5) {
                    if (achievement.getAchievementId().equalsIgnoreCase(page.getString(R.string.achievement_steady))) {
                        if (achievement.getState() != Achievement.STATE_UNLOCKED) {
                            Games.Achievements.unlock(page.client,
                                    page.getString(R.string.achievement_steady));
                        }
                    }
                    if (maxBonus >= 10) {
                        if (achievement.getAchievementId().equalsIgnoreCase(page.getString(R.string.achievement_stable))) {
                            if (achievement.getState() != Achievement.STATE_UNLOCKED) {
                                Games.Achievements.unlock(page.client,
                                        page.getString(R.string.achievement_stable));
                            }
                        }

                        if (maxBonus >= 15) {
                            if (achievement.getAchievementId().equalsIgnoreCase(page.getString(R.string.achievement_perfectionist))) {
                                if (achievement.getState() != Achievement.STATE_UNLOCKED) {
                                    Games.Achievements.unlock(page.client,
                                            page.getString(R.string.achievement_perfectionist));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
