/*
 * Opens the program screen for a tapped list entry, passing the entry's text as the program extra
 * after an optional click sound.
 */
package app.java.programming;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProgramsListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Programs_list programsList;

    ProgramsListItemClickListener(Programs_list programs_list)
    {
        programsList = programs_list;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if (programsList.soundEnabled)
        {
            programsList.clickSound.start();
        }
        try
        {
            Intent intent = new Intent(programsList, Programs.class);
            // The item is taken from the adapter, so with an active search filter the position
            // maps to the filtered entry.
            intent.putExtra("program", (String)parent.getAdapter().getItem(position));
            programsList.startActivity(intent);
        }
        catch (ActivityNotFoundException activitynotfoundexception)
        {
            activitynotfoundexception.printStackTrace();
        }
    }
}
