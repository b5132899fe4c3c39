/*
 * Lists programs in a ListView that ProgramsListLoadTask fills, with a search field in the menu
 * whose query text goes to ProgramsSearchListener. Item taps go to ProgramsListItemClickListener,
 * which receives this activity. A click sound player lives as long as the screen. The sound
 * preference is read on create and again on each resume.
 */
package app.java.programming;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Programs_list extends android.support.v7.a.u {
    ListView listView;
    ArrayAdapter adapter;

    MediaPlayer clickSound;
    boolean soundEnabled;

    SearchView searchView;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list);

        c().a(true);

        // The list is filled by a task started with an empty argument array; the item listener is
        // attached right after it starts.
        listView = (ListView) findViewById(R.id.listView);
        // Load programs
        new ProgramsListLoadTask(this).execute(new String[0]);

        listView.setOnItemClickListener(new ProgramsListItemClickListener(this));

        clickSound = MediaPlayer.create(this, R.raw.click);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        soundEnabled = defaultPrefs.getBoolean("sound", true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the search menu
        getMenuInflater().inflate(R.menu.searchmenu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) android.support.v4.j.ar.a(menu.findItem(R.id.searchwidget));
        // Only the searchable info depends on the search service; the view is configured and gets
        // its listener even when the service is null.
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        // Keeps the search field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        ProgramsSearchListener listener = new ProgramsSearchListener(this);
        searchView.setOnQueryTextListener(listener);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                b = true;
                break;
            default:
                // Items other than home fall through to the default handling, unlike the other
                // screens, which return true for everything.
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Read again here so a sound change made in Settings applies on return.
        soundEnabled = prefs.getBoolean("sound", true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The click player is released with its screen.
        if (clickSound != null)
            clickSound.release();
    }
}
