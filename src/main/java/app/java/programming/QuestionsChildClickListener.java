/*
 * Consumes every child click in the questions list by returning true, with no other action; the
 * stored activity is not used.
 */
package app.java.programming;

import android.view.View;
import android.widget.ExpandableListView;

class QuestionsChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {
    final Questions questions;

    QuestionsChildClickListener(Questions questions)
    {
        this.questions = questions;
    }

    public boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l)
    {
        return true;
    }
}
