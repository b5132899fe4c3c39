/*
 * Opens the tutorial screen for a tapped topic entry: after an optional click sound it looks up
 * the entry text through the activity's header list and topic map and passes it as the note extra.
 */
package app.java.programming;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

class TutorialListChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {
    final Tutorial_list tutorialList;
    final MediaPlayer player;

    TutorialListChildClickListener(Tutorial_list tutorial_list, MediaPlayer mediaplayer)
    {
        tutorialList = tutorial_list;
        player = mediaplayer;
    }

    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id)
    {
        if (tutorialList.soundEnabled)
        {
            // The player is the one given to the constructor, not taken from the activity.
            player.start();
        }
        // The child list is found by the header at groupPosition, then indexed by childPosition.
        // Headers and topicMap keys must match.
        String note = (String)((List)tutorialList.topicMap.get(tutorialList.topicList.get(groupPosition))).get(childPosition);
        try
        {
            Intent intent = new Intent(tutorialList, Tutorial.class);
            intent.putExtra("note", note);
            tutorialList.startActivity(intent);
        }
        catch (ActivityNotFoundException activitynotfoundexception)
        {
            // Only logs if the screen cannot be started.
            activitynotfoundexception.printStackTrace();
        }
        // Returns false, so the click is reported as not handled.
        return false;
    }
}
