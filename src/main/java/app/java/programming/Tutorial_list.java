/*
 * Shows the tutorial table of contents as an expandable list of 13 chapter headings, each with its
 * numbered sections as children. loadTopics builds the heading list and a map from heading text to
 * section list, and CircleListAdapter receives both. Group order comes from the list and each
 * group's children from the map. Child clicks go to TutorialListChildClickListener, which is
 * handed this activity and the click sound player created here. The sound preference is read on
 * create and refreshed in onResume, and the player is released in onDestroy.
 */
package app.java.programming;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tutorial_list extends android.support.v7.a.u {

    // Views
    ExpandableListView expandableListView;

    // Adapter & Data
    CircleListAdapter adapter;
    /**
     * topicList fixes group order; topicMap is keyed by the same heading strings and holds each
     * heading's sections.
     */
    List topicList;
    HashMap topicMap;

    boolean soundEnabled;
    MediaPlayer clickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tutorial_list);

        c().a(true);

        // Create new click sound instance
        clickSound = MediaPlayer.create(this, R.raw.click);
        // Read once here and again in onResume, so a change made in Settings is picked up on
        // return.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        soundEnabled = prefs.getBoolean("sound", true);
        // Get the expandable list view
        expandableListView = (ExpandableListView)findViewById(R.id.lvExp);
        // Load topics and subtopics
        loadTopics();
        // Initialise adapter and set them on the expandable list view
        adapter = new CircleListAdapter(this, topicList, topicMap);
        // The adapter gets the list and map after loadTopics has filled them; building it earlier
        // would give it null data.
        expandableListView.setAdapter(adapter);
        // Remove default indicator
        expandableListView.setGroupIndicator(null);
        // Add group expand listener
        expandableListView.setOnGroupExpandListener(new TutorialListGroupExpandListener(this));
        // Group collapse listener
        expandableListView.setOnGroupCollapseListener(new TutorialListGroupCollapseListener(this));
        // child item click listener
        expandableListView.setOnChildClickListener(new TutorialListChildClickListener(this,
                clickSound));
    }

    // Loads the topics and subtopics
    private void loadTopics() {
        // Fresh collections on each call, so calling loadTopics again rebuilds rather than
        // appends.
        topicList = new ArrayList<>();
        topicMap = new HashMap<>();

        // Adding headers
        topicList.add("Introduction");
        topicList.add("Setup & Basic program");
        topicList.add("Variables & Data types");
        topicList.add("Operators & Expressions");
        topicList.add("Flow Control");
        topicList.add("Classes, Objects & Methods");
        topicList.add("Arrays, String & Vector");
        topicList.add("Interfaces");
        topicList.add("Packages");
        topicList.add("Multithreaded Programming");
        topicList.add("Errors & Exceptions");
        topicList.add("Applets");
        topicList.add("File Management");

        // Section prefixes follow heading position plus one, for example the "6.x" sections belong
        // to index 5, "Classes, Objects & Methods".
        List<String> introduction = new ArrayList<>();
        introduction.add("1.1 Introduction");
        introduction.add("1.2 Features");
        introduction.add("1.3 Pros and Cons");

        List<String> basic = new ArrayList<>();
        basic.add("2.1 Environment Setup");
        basic.add("2.2 First Program");

        List<String> variable = new ArrayList<>();
        variable.add("3.1 Variables");
        variable.add("3.2 Data type");
        variable.add("3.3 Variable scope");
        variable.add("3.4 Typecasting");

        List<String> operator = new ArrayList<>();
        operator.add("4.1 Operators");
        operator.add("4.2 Expression");
        operator.add("4.3 Operator precedence");

        List<String> control = new ArrayList<>();
        control.add("5.1 If statement");
        control.add("5.2 Switch statement");
        control.add("5.3 While loop");
        control.add("5.4 Do While loop");
        control.add("5.5 For loop");

        // The largest group, ten sections, numbered 6.1 to 6.10.
        List<String> classes = new ArrayList<>();
        classes.add("6.1 Classes basics");
        classes.add("6.2 Class Objects");
        classes.add("6.3 Constructors");
        classes.add("6.4 Method Overloading");
        classes.add("6.5 Method Overriding");
        classes.add("6.6 Static keyword");
        classes.add("6.7 Inheritance");
        classes.add("6.8 Types of Inheritance");
        classes.add("6.9 Final keyword");
        classes.add("6.10 Abstraction");

        List<String> arrays = new ArrayList<>();
        arrays.add("7.1 Arrays");
        arrays.add("7.2 String");
        arrays.add("7.3 Vectors");
        arrays.add("7.4 Wrapper Class");

        List<String> interfaces = new ArrayList<>();
        interfaces.add("8.1 Defining Interfaces");
        interfaces.add("8.2 Extending Interfaces");
        interfaces.add("8.3 Implementing Interfaces");
        interfaces.add("8.4 Accessing Interface");

        List<String> packages = new ArrayList<>();
        packages.add("9.1 Introduction to packages");
        packages.add("9.2 Java API package");
        packages.add("9.3 System packages");

        List<String> threads = new ArrayList<>();
        threads.add("10.1 Creating thread");
        threads.add("10.2 Stopping & blocking");
        threads.add("10.3 Life Cycle");
        threads.add("10.4 Exception & priority");
        threads.add("10.5 Synchronization");
        threads.add("10.6 Runnable Interface");

        List<String> exceptions = new ArrayList<>();
        exceptions.add("11.1 Exceptions");
        exceptions.add("11.2 Try Catch");
        exceptions.add("11.3 Custom Exception");

        List<String> applets = new ArrayList<>();
        applets.add("12.1 Introduction");
        applets.add("12.2 Life Cycle");
        applets.add("12.3 Creating an Executable Applet");
        applets.add("12.4 Designing a Web Page");
        applets.add("12.5 Running an Applet");

        List<String> files = new ArrayList<>();
        files.add("13.1 Stream Classes");
        files.add("13.2 Byte Stream");
        files.add("13.3 Character Stream");
        files.add("13.4 Standard Streams");
        files.add("13.5 File");
        files.add("13.6 Directory");

        // Each list is paired with a heading by index, so inserting or removing a heading above
        // shifts every later pairing. For example, a new heading at index 1 would receive the
        // setup sections and leave "Setup & Basic program" with none.
        topicMap.put(topicList.get(0), introduction);
        topicMap.put(topicList.get(1), basic);
        topicMap.put(topicList.get(2), variable);
        topicMap.put(topicList.get(3), operator);
        topicMap.put(topicList.get(4), control);
        topicMap.put(topicList.get(5), classes);
        topicMap.put(topicList.get(6), arrays);
        topicMap.put(topicList.get(7), interfaces);
        topicMap.put(topicList.get(8), packages);
        topicMap.put(topicList.get(9), threads);
        topicMap.put(topicList.get(10), exceptions);
        topicMap.put(topicList.get(11), applets);
        // Index 12 is the last of the 13 headings. A heading added without a matching put here
        // would have no entry in the map.
        topicMap.put(topicList.get(12), files);


    }

    @Override
   protected void onResume() {
        super.onResume();

        // Check for sound settings
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Picks up a sound change made in Settings when the screen returns.
        soundEnabled = prefs.getBoolean("sound", true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.settingmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;

        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.settings:
                intent = new Intent(this, Settings.class);

                startActivity(intent);
                break;
        }

        // Returns true for every item, handled or not.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The click player is released with its screen.
        if (clickSound != null)
            clickSound.release();
    }
}
