/*
 * Shows frequently asked questions as an expandable list in which each group is a question and its
 * single child is the answer. loadQuestions reads the question asset line by line. It then reads
 * one answer line per question from the answer asset and maps each question's text to a
 * one-element list. CircleListAdapter is built from that list and map. Expand, collapse and
 * child-click events go to listener classes that are given this activity.
 */
package app.java.programming;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Questions extends android.support.v7.a.u {

    // Views
    ExpandableListView expandableListView;

    // Adapter and Data
    CircleListAdapter adapter;
    /**
     * Group order comes from questionList; answerMap is keyed by the same question strings.
     */
    List questionList;
    HashMap answerMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tutorial_list);

        c().a(true);

        // Get the expandable list view
        expandableListView = (ExpandableListView)findViewById(R.id.lvExp);
        // Load questions and answers
        loadQuestions();
        // Initialise the adapter
        adapter = new CircleListAdapter(this, questionList, answerMap);
        expandableListView.setAdapter(adapter);
        // Remove default group indicator
        expandableListView.setGroupIndicator(null);
        // Group expand listener
        expandableListView.setOnGroupExpandListener(new QuestionsGroupExpandListener(this));
        // Group collapse listener
        expandableListView.setOnGroupCollapseListener(new QuestionsGroupCollapseListener(this));
        //child item click listener
        expandableListView.setOnChildClickListener(new QuestionsChildClickListener(this));
    }

    //Fetch questions and answers and store it into List and HashMap
    private void loadQuestions() {

        // Line N of the questions asset pairs with line N of the answers asset, so the two files
        // must stay in step line for line.
        questionList = new ArrayList<>();
        answerMap = new HashMap<>();

        BufferedReader questionReader = null;
        int questionCount = 0;

        try {
            questionReader = new BufferedReader(new InputStreamReader(getAssets()
                    .open("faq/questions.html")));
            // questionCount ends up equal to the number of lines read, for example 40 lines gives
            // 40 groups.
            String mLine = questionReader.readLine();
            while (mLine != null) {
                questionList.add(mLine);
                questionCount++;
                mLine = questionReader.readLine();
            }
            questionReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        BufferedReader answerReader = null;

        try {
            answerReader = new BufferedReader(new InputStreamReader(getAssets()
                    .open("faq/answers.html")));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // One answer line is read per question. If the answers asset has fewer lines, readLine
        // returns null for the rest and null is stored as their answer.
        for (int i = 0; i < questionCount; i++) {
            try {
                String mLine = answerReader.readLine();
                List<String> answers = new ArrayList<>();
                answers.add(mLine);
                // Keys are question text, so two identical question lines share one entry, and the
                // later answer replaces the earlier one for both.
                answerMap.put(questionList.get(i), answers);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            if (answerReader != null)
                answerReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.settingmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.settings:
                Intent intent = new Intent(this, Settings.class);

                startActivity(intent);
                break;
        }

        // Returns true for every item, handled or not.
        return true;
    }
}
