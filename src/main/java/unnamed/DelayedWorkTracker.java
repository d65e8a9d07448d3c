/*
 * Holds the state for delayed work of a greedy WorkManager scheduler: the scheduler itself, the
 * RunnableScheduler it is given, and a pending-work map that starts empty.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
   public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
   public final GreedyScheduler scheduler;
   public final HashMap pendingWork;
   public final RunnableScheduler clock;

   public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler clock) {
      this.scheduler = scheduler;
      this.clock = clock;
      this.pendingWork = new HashMap();
   }
 }
