// Stand-in for the support library's SearchView: the platform android.widget.SearchView, taking
// the shrunk listener gh.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls listener.a(text) on submit and listener.b(text) on every text change. */
    public void setOnQueryTextListener(final gh listener) {
        if (listener == null) {
            super.setOnQueryTextListener((OnQueryTextListener) null);
            return;
        }
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.b(newText);
            }
        });
    }
}
