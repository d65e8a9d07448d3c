/*
 * Binds each ProblemRespondent in the list to a row_test_taken view, reusing recycled rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvono.common.data.ProblemRespondent;
import com.obvono.learningtools.gmat.R;

import java.text.DateFormat;
import java.util.List;

/** The rows of the tests taken (row_test_taken): the test's name, when it was taken, the score. */
public final class TestTakenAdapter extends ArrayAdapter {
    /**
     * Medium date with short time, in the default locale; one instance serves the whole adapter.
     */
    public final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    public TestTakenAdapter(Context context, List tests) {
        super(context, R.layout.row_test_taken, tests);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every text view is set below, so no values from an
        // old row stay.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.row_test_taken, parent, false);
        // Items must be ProblemRespondents. A missing problem or date shows an empty string, and
        // the score is rounded to the nearest whole number, so 72.5 shows 73.
        ProblemRespondent test = (ProblemRespondent) getItem(position);
        ((TextView) row.findViewById(R.id.test_name)).setText(
                test.getProblem() == null ? "" : test.getProblem().getDisplayName());
        ((TextView) row.findViewById(R.id.test_date)).setText(
                test.getUpdatedAt() == null ? "" : dateFormat.format(test.getUpdatedAt().getTime()));
        ((TextView) row.findViewById(R.id.test_score)).setText(
                getContext().getString(R.string.test_taken_score, Math.round(test.getScore())));
        return row;
    }
}
