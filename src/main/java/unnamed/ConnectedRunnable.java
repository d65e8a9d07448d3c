/*
 * Reloads the activity's subject by problemSubjectId through the activity's repository, which must
 * be a SubjectStore; only kind 0 puts up the indeterminate progress before the call.
 */
package unnamed;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.QuestionDayActivity;

/**
 * Run by QuestionDayActivity once connected: loads its subject from the subject store. Kind 0 (the
 * first load) shows the progress first; kind 1 follows a picked subject, whose loader already shows.
 */
public final class ConnectedRunnable implements Runnable {
    public final QuestionDayActivity activity;
    public final int kind;

    public ConnectedRunnable(QuestionDayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 skips the progress, not just 1.
        if (this.kind == 0) {
            this.activity.showIndeterminateProgress(R.string.progress_loading);
        }
        ((SubjectStore) this.activity.subjectRepository).loadSubject(this.activity.problemSubjectId);
    }
}
