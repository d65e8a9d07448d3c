/*
 * An ArrayAdapter of subjects whose closed and drop-down rows both pass through label, which
 * replaces the row text with the subject's name.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvono.common.data.ProblemSubject;

/** The problem subjects of a subject spinner, shown by name; selectedId is the subject in use. */
public final class SubjectSpinnerAdapter extends ArrayAdapter<ProblemSubject> {
    /**
     * Starts at -1, the id the spinner controller gives its placeholder row.
     */
    public long selectedId = -1L;

    public SubjectSpinnerAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The cast holds for the two stock Android layouts set in the constructor, whose root view is
     * a TextView.
     */
    private View label(View view, int position) {
        ((TextView) view).setText(getItem(position).getSubject());
        return view;
    }
}
