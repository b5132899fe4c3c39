// Stand-in for the support library's SearchView.OnQueryTextListener (shrunk name gh).
package android.support.v7.widget;

public interface gh {

    /** Called when the query is submitted (onQueryTextSubmit). */
    boolean a(String query);

    /** Called on every change of the query text (onQueryTextChange). */
    boolean b(String newText);
}
