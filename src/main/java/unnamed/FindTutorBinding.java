/*
 * Looks up the three views once in the constructor, so callers read fields instead of searching
 * the view tree.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvono.learningtools.gmat.R;

/** The views of the find-a-tutor search (fragment_find_tutor). */
public final class FindTutorBinding {
    public final LinearLayout root;
    public final AutoCompleteTextView searchView;
    public final EditText zipCodeInput;

    public FindTutorBinding(View root) {
        // The root is cast to LinearLayout, so the layout's top element must be one, or a
        // ClassCastException is thrown.
        this.root = (LinearLayout) root;
        this.searchView = (AutoCompleteTextView) root.findViewById(R.id.search_view);
        this.zipCodeInput = (EditText) root.findViewById(R.id.zip_code_input);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
