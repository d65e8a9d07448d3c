/*
 * One Runnable class whose run dispatches on kind and casts host to the type that kind expects, so
 * kind and host must be chosen together. A mismatched host throws ClassCastException when run.
 * Kinds not listed do nothing.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;

/**
 * A step run later on the UI thread, chosen by kind (the host): 9, 13, 18 run the list screen's
 * search again once its data has come (DiagnosticTestList, FlashcardConceptList,
 * PracticeTestList, through their ConceptListListener); 12, 15 tell the concept list screens that
 * their subjects were reloaded (onAfterLoad); 14 loads LearnConceptList's subject; 23 resumes the
 * practice test after the results could not be sent; 24 brings the tutor detail pane back to its
 * top; 25 shows the tutor list's selected row again; 21 reads the find-a-tutor subjects again (the retry
 * of an empty load).
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object host;

    public DelayedAction(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                // The list screens search again with their current searchString, so the filter is
                // applied to the newly arrived data.
                DiagnosticTestListDrawerActivity activity = (DiagnosticTestListDrawerActivity) ((ConceptListListener) this.host).host;
                activity.search(activity.searchString);
                return;
            }
            // Kinds 12 and 15 reach different callback types, but both call the activity's
            // onAfterLoad.
            case 12:
                ((SubjectSelectedCallback) this.host).activity.onAfterLoad();
                return;
            case 13: {
                FlashcardConceptListDrawerActivity activity = (FlashcardConceptListDrawerActivity) ((ConceptListListener) this.host).host;
                activity.search(activity.searchString);
                return;
            }
            case 14: {
                // Here host is the activity itself, whose subjectDataSource must be a
                // SubjectStore.
                LearnConceptListDrawerActivity activity = (LearnConceptListDrawerActivity) this.host;
                ((SubjectStore) activity.subjectDataSource).loadSubject(activity.problemSubjectId);
                return;
            }
            case 15:
                ((SubjectSelectionListener) this.host).activity.onAfterLoad();
                return;
            case 18: {
                PracticeTestListDrawerActivity activity = (PracticeTestListDrawerActivity) ((ConceptListListener) this.host).host;
                activity.search(activity.searchString);
                return;
            }
            case 23:
                // Kind 23 goes through the RespondentListener's target, which must be a
                // PracticeTestFragment.
                PracticeTestFragment.runResumeProgress((PracticeTestFragment) ((RespondentListener) this.host).target);
                return;
            case 21:
                ((FindTutorFragment) ((ResultSubscriber) this.host).owner).loadSubjects();
                return;
            case 24: {
                // The view is fetched when the action runs, then its root is scrolled to the
                // origin (0, 0).
                View view = ((Fragment) this.host).getView();
                view.scrollTo(0, 0);
                return;
            }
            case 25: {
                TutorListFragment fragment = (TutorListFragment) this.host;
                // Restores the list position saved in lastSelected.
                fragment.binding.listView.setSelection(fragment.lastSelected);
                return;
            }
            default:
        }
    }
}
