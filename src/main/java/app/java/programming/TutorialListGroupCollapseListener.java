/*
 * Group-collapse handler for the tutorial list whose body is empty, so collapsing a topic does
 * nothing more.
 */
package app.java.programming;

class TutorialListGroupCollapseListener implements android.widget.ExpandableListView.OnGroupCollapseListener {
    final Tutorial_list tutorialList;

    TutorialListGroupCollapseListener(Tutorial_list tutorial_list)
    {
        tutorialList = tutorial_list;
    }

    public void onGroupCollapse(int i)
    {
    }
}
