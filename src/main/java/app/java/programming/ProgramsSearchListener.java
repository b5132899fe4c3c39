/*
 * Search text callbacks a and b both filter the program list adapter by the given string and
 * return true, so the adapter must already be set.
 */
package app.java.programming;

import android.support.v7.widget.gh;

class ProgramsSearchListener implements gh {
    final Programs_list programsList;

    ProgramsSearchListener(Programs_list programs_list)
    {
        programsList = programs_list;
    }

    public boolean a(String s)
    {
        programsList.adapter.getFilter().filter(s);
        return true;
    }

    public boolean b(String s)
    {
        programsList.adapter.getFilter().filter(s);
        return true;
    }
}
