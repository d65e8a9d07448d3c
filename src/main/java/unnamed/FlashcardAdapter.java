/*
 * Binds each stack to a grid cell. ArrayAdapter inflates or reuses the row, then the stack's
 * display name is written into its text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvono.common.data.Problem;

import java.util.List;

/** The grid of the user's stacks: each cell shows the stack's name (row layout, its text view id or 0). */
public final class FlashcardAdapter extends ArrayAdapter<Problem> {
    public final int textViewId;

    public FlashcardAdapter(int layout, int textViewId, Context context, List<Problem> stacks) {
        super(context, layout, textViewId, stacks);
        this.textViewId = textViewId;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // With id 0 the row view itself must be the TextView; otherwise the id is looked up inside
        // the row.
        TextView text = (TextView) (textViewId == 0 ? view : view.findViewById(textViewId));
        // Replaces the text that ArrayAdapter set from toString with the stack's display name.
        text.setText(getItem(position).getDisplayName());
        return view;
    }
}
