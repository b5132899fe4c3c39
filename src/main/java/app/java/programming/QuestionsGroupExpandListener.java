/*
 * Group-expand handler for the questions list with an empty body, so expanding has no extra
 * effect.
 */
package app.java.programming;

class QuestionsGroupExpandListener implements android.widget.ExpandableListView.OnGroupExpandListener {
    final Questions questions;

    QuestionsGroupExpandListener(Questions questions)
    {
        this.questions = questions;
    }

    public void onGroupExpand(int i)
    {
    }
}
