/*
 * Group-expand handler for the tutorial list whose body is empty, so expanding a topic does
 * nothing more.
 */
package app.java.programming;

class TutorialListGroupExpandListener implements android.widget.ExpandableListView.OnGroupExpandListener {
    final Tutorial_list tutorialList;

    TutorialListGroupExpandListener(Tutorial_list tutorial_list)
    {
        tutorialList = tutorial_list;
    }

    public void onGroupExpand(int i)
    {
    }
}
