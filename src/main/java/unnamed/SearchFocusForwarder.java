/*
 * Relays focus changes. When the search view's field K is non-null, it is called with hasFocus and
 * with the search view, not v, as the view whose focus changed.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * Forwards focus changes to the search view's own focus listener.
 */
public final class SearchFocusForwarder implements View.OnFocusChangeListener {
    public final SearchView searchView;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SearchView searchView = this.searchView;
        View.OnFocusChangeListener listener = searchView.K;
        if (listener != null) {
            listener.onFocusChange(searchView, hasFocus);
        }
    }

    public SearchFocusForwarder(SearchView view) {
        super();

        this.searchView = view;
    }
}
