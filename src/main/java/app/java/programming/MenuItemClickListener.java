/*
 * Handles taps on the main menu. It rereads the sound preference (default on) into the activity,
 * plays the click sound if enabled, and passes the tapped view, a zoom-out animation and the
 * position to ItemAnimationThread.
 */
package app.java.programming;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        activity.soundEnabled = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).getBoolean("sound", true);
        if (activity.soundEnabled)
            activity.clickSound.start();

        Animation animScale = AnimationUtils.loadAnimation(activity,
                R.anim.zoomout);

        new ItemAnimationThread(this, v, animScale, position).start();


    }
}
