/*
 * Runs off the main thread so that waiting out the menu item's zoom-out never blocks the UI. The
 * animation is posted to the UI thread, this thread sleeps for the animation's duration, and then
 * it starts the screen picked by the item's grid position.
 */
package app.java.programming;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

/**
 * Plays the zoom-out on the tapped menu item, waits for it to end, then opens the screen for the
 * item's position in the grid.
 */
class ItemAnimationThread extends Thread {
	final MenuItemClickListener listener;
	final View view;
	final Animation animation;
	final int position;

	ItemAnimationThread(MenuItemClickListener listener, View view, Animation animation, int position) {
		this.listener = listener;
		this.view = view;
		this.animation = animation;
		this.position = position;
	}

	public void run() {
		MainActivity activity = listener.activity;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				view.startAnimation(animation);
			}
		});
		try {
			// The sleep begins as soon as the post is queued, so it times the animation only
			// roughly; an interrupted sleep is logged and the screen still opens.
			sleep(animation.getDuration());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent;
		switch (position) {
		case 0 : intent = new Intent(activity, Tutorial_list.class);
		break;

		case 1 : intent = new Intent(activity, Programs_list.class);
		break;

		case 2 : intent = new Intent(activity, Questions.class);
		break;

		case 3 : intent = new Intent(activity, GamePage.class);
		break;

		case 4 : intent = new Intent(activity, Settings.class);
		break;

		// Any position outside 0 to 4, such as 5 or -1, lands here and opens the share screen with
		// "share", which Share_app turns into the app invitation.
		default : intent = new Intent("ab.java.programming.SHARE_APP");
		intent.putExtra("send", "share");
		}
		activity.startActivity(intent);
	}
}
