/*
 * Sync callback for the debug screen, where kind picks one of two modes: kind 0 handles
 * problem-subject syncs, and any other value handles problem syncs. In both modes, errors and
 * unauthorised responses are shown as messages on the activity's UI thread. A successful subject
 * sync starts a background thread that runs a task for the subject against the activity's subject
 * store. A successful problem sync saves the problem's id and display name in preferences as the
 * debug screenshot target, then reports success.
 */
package unnamed;

import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.ui.activity.DebugActivity;

public final class DebugSyncCallback implements SyncCallback {
  public final int kind;
  public final DebugActivity activity;

  public DebugSyncCallback(DebugActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  /**
   * Progress updates are ignored in both modes.
   */
  @Override
  public final void onProgress(int p0) {
  }

  @Override
  public final void onError(Object resource, String errorMessage) {
    switch (kind) {
      case 0:
        ProblemSubject problemSubject = (ProblemSubject) resource;
        DebugActivity.showMessageOnUiThread(this.activity, errorMessage);
        break;
      default:
        Problem problem = (Problem) resource;
        DebugActivity.showMessageOnUiThread(this.activity, errorMessage);
        break;
    }
  }

  @Override
  public final void onSuccess(Object resource) {
    switch (kind) {
      case 0:
        ProblemSubject problemSubject = (ProblemSubject) resource;
        SubjectStore subjectStore = (SubjectStore) activity.subjectStore;
        // Rejects a null subject store before the thread is started.
        subjectStore.getClass();
        new Thread(new SubjectSyncTask(subjectStore, problemSubject, 1))
            .start();
        break;
      default:
        Problem problem = (Problem) resource;

        SubjectRepository userPrefs = activity.userPrefs;
        long longProp = problem.getProblemId();
        // Id and display name are written through separate editors, and each one is applied
        // asynchronously.
        userPrefs.prefs.edit().putLong("debugScreenshotsProblemId", longProp).apply();
        userPrefs = activity.userPrefs;
        String displayName = problem.getDisplayName();
        userPrefs.prefs.edit().putString("debugScreenshotsProblemDisplayName", displayName)
            .apply();

        DebugActivity.showMessageOnUiThread(this.activity, "screenshot data sync successful");
        break;
    }
  }

  @Override
  public final void onUnauthorized() {
    switch (kind) {
      case 0:
        DebugActivity.showMessageOnUiThread(this.activity,
            "Unauthorized [during problem subject data sync]");
        break;
      default:
        DebugActivity.showMessageOnUiThread(this.activity, "Unauthorized [during problem data sync]");
        break;
    }
  }
}
