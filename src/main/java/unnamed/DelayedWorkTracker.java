package unnamed;

import java.util.HashMap;

/**
 * Holds work waiting to run later, keyed in pendingWork, together with the scheduler and the clock
 * used for the delay.
 */
public final class DelayedWorkTracker {
   public static final String TAG = WorkLogger.tagWithPrefix("DelayedWorkTracker");
   public final WorkScheduler scheduler;
   public final HashMap pendingWork;
   public final ActionCallback clock;

   public DelayedWorkTracker(WorkScheduler scheduler, ActionCallback clock) {
      this.scheduler = scheduler;
      this.clock = clock;
      this.pendingWork = new HashMap();
   }
 }
