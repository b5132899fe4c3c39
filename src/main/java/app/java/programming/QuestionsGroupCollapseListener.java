/*
 * Group-collapse handler for the questions list whose body is empty, so collapsing does nothing
 * more.
 */
package app.java.programming;

class QuestionsGroupCollapseListener implements android.widget.ExpandableListView.OnGroupCollapseListener {
    final Questions questions;

    QuestionsGroupCollapseListener(Questions questions)
    {
        this.questions = questions;
    }

    public void onGroupCollapse(int i)
    {
    }
}
