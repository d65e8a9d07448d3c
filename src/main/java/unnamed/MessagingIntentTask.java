/*
 * Runs one of several tasks selected by kind. Kind 1 has the intent service handle an intent and
 * then completes a task completer. Every other kind is rebuilt as a UiTaskRunnable from the same
 * four values and run at once on the current thread. The three payload fields are untyped and cast
 * in run according to kind, so each kind needs specific types in owner, second and first.
 */
package unnamed;

import android.content.Intent;

import com.google.firebase.messaging.EnhancedIntentService;

/**
 * The messaging library's intent task (kind 1 of UiTaskRunnable): its EnhancedIntentService handles
 * the intent off the main thread and completes the task completer, R8-merged into UiTaskRunnable.
 * Moved out of UiTaskRunnable; the body is as it was there, the kind included (the other kinds go to
 * UiTaskRunnable). It waits for TaskCompleter (a library type under its R8 name), which no file in the
 * tree holds, and for EnhancedIntentService, whose library is not in the pom (c(Intent) is an R8 name).
 */
public final class MessagingIntentTask implements Runnable {
  public final int kind;
  public final Object owner;
  public final Object first;
  public final Object second;

  /**
   * Argument order differs from the field order: the second argument fills second and the third
   * fills first. Callers building kinds 1, 4 and the default kind must pass (owner, second, first,
   * kind) to match the casts in run().
   */
  public MessagingIntentTask(final Object owner, final Object second, final Object first, final int kind) {
    this.kind = kind;
    this.owner = owner;
    this.second = second;
    this.first = first;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 1:
        // For kind 1, owner must be the service, second the intent and first the completer, or a
        // cast throws ClassCastException before anything runs.
        final EnhancedIntentService intentService = (EnhancedIntentService) this.owner;
        final Intent intent = (Intent) this.second;
        final TaskCompleter taskCompleter = (TaskCompleter) this.first;
        // The finally block completes the task completer even when the service call throws.
        // Without it, a failure would leave anything waiting on that completer waiting forever.
        // The exception still propagates after completion.
        try {
          intentService.c(intent);
        } finally {
          taskCompleter.complete(null);
        }
        break;
      // The other kinds are UiTaskRunnable's.
      default:
        // The values go in the same order this class's constructor takes them.
        new UiTaskRunnable(this.owner, this.second, this.first, this.kind).run();
        break;
    }
  }
}
