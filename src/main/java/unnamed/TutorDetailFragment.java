/*
 * Inflates the tutor detail layout and fills it from a Tutor: name, interests, statement, one line
 * per degree, one line per score and a photo loaded with Glide. onCreateView shows the shared
 * current tutor at once only when the host activity has no detail_fragment container; otherwise
 * the host must call showTutor. showTutor records the tutor even before the view exists but fills
 * nothing until root is set, and at the end it reports the display name to a PresenterHolder host.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvono.common.data.Degree;
import com.obvono.common.data.Score;
import com.obvono.common.data.Tutor;
import com.obvono.learningtools.LearningToolsApplication;

import com.obvono.learningtools.gmat.R;

/**
 * One tutor's details, from the tutor the list put in LearningToolsApplication.currentTutor: in
 * TutorDetailActivity, or beside the list on large screens (TutorListActivity calls showTutor).
 */
public class TutorDetailFragment extends BaseFragment {
    /**
     * Null until onCreateView runs; showTutor checks it to know whether there are views to fill.
     */
    public View root;
    public Tutor tutor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_tutor_detail, container, false);
        // In its own activity the fragment shows the tutor at once; beside the list it waits for a tap.
        if (getActivity().findViewById(R.id.detail_fragment) == null) {
            if (LearningToolsApplication.currentTutor != null) {
                showTutor(LearningToolsApplication.currentTutor);
            }
        }
        return root;
    }

    public void showTutor(Tutor tutor) {
        this.tutor = tutor;
        if (root == null) {
            // Called before onCreateView, this only stores the tutor; onCreateView reads
            // LearningToolsApplication.currentTutor, not this field.
            return;
        }
        ((TextView) root.findViewById(R.id.tutor_name)).setText(tutor.getDisplayName());
        ((TextView) root.findViewById(R.id.tutor_interests)).setText(tutor.getInterests());
        ((TextView) root.findViewById(R.id.tutor_statement)).setText(tutor.getPersonalStatement());
        StringBuilder degrees = new StringBuilder();
        if (tutor.getDegrees() != null) {
            for (Degree degree : tutor.getDegrees()) {
                // The separator goes before every entry except the first, so two degrees give
                // "type, name - college\ntype, name - college" with no trailing newline, and a
                // null list leaves the text empty.
                degrees.append(degrees.length() > 0 ? "\n" : "").append(degree.getDegreeType()).append(", ")
                        .append(degree.getName()).append(" - ").append(degree.getCollege());
            }
        }
        ((TextView) root.findViewById(R.id.tutor_degrees)).setText(degrees);
        StringBuilder scores = new StringBuilder();
        if (tutor.getScores() != null) {
            for (Score score : tutor.getScores()) {
                // Scores are rounded with Math.round, so 712.6 shows as 713 and 712.4 as 712;
                // lines are joined the same way as the degrees.
                scores.append(scores.length() > 0 ? "\n" : "").append(score.getName()).append(": ")
                        .append(Math.round(score.getScore()));
            }
        }
        ((TextView) root.findViewById(R.id.tutor_scores)).setText(scores);
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(tutor.getProfilePath()).into((ImageView) root.findViewById(R.id.tutor_image));
        // The host shows the tutor's name as its subtitle.
        if (getActivity() instanceof PresenterHolder) {
            ((PresenterHolder) getActivity()).onResult(2, tutor.getDisplayName());
        }
    }
}
