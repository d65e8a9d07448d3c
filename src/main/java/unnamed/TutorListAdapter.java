/*
 * Adapts a list of tutors to rows showing each tutor's name and profile photo. Rows are inflated
 * through the owning fragment's inflater, and images are loaded with Glide bound to that fragment.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvono.common.data.Tutor;
import com.obvono.learningtools.gmat.R;

import java.util.List;

/** The rows of the tutor list: the tutor's photo and name (row_tutor). */
public final class TutorListAdapter extends ArrayAdapter<Tutor> {
    public final TutorListFragment fragment;

    public TutorListAdapter(Activity activity, List<Tutor> tutors, TutorListFragment fragment) {
        super(activity, R.layout.row_tutor, tutors);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is; the name text and the image load below are
        // set again for every position, so the previous tutor's name does not carry over.
        View row = convertView != null ? convertView
                : fragment.getLayoutInflater().inflate(R.layout.row_tutor, parent, false);
        Tutor tutor = getItem(position);
        ((TextView) row.findViewById(R.id.tutor_name)).setText(tutor.getDisplayName());
        Glide.with(fragment).load(tutor.getProfilePath()).into((ImageView) row.findViewById(R.id.tutor_image));
        return row;
    }
}
