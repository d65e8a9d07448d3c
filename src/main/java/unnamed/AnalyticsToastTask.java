/*
 * Runnable that chooses its action by kind: kind 9 shows the analytics toast for an event, and
 * every other kind is passed on unchanged to a new TaskRunnable built from the same kind, target
 * and argument.
 */
package unnamed;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.analytics.impl.RedshiftAnalyticsService;

/**
 * The analytics service's toast of an event (kind 9 of TaskRunnable): the main-thread action of its
 * deep-logging toast, compiled by R8 into TaskRunnable.
 * Moved out of TaskRunnable; the body is as it was there, the kind included (the other kinds go to
 * TaskRunnable). It waits for RedshiftAnalyticsService.showToastForEvent, the accessor of the toast
 * that the Kotlin service holds as its private sendToast, posting its own lambda.
 */
public final class AnalyticsToastTask implements Runnable
{
    /**
     * Selects the branch in run(): the kind of TaskRunnable. The kinds that this class does not hold
     * are handed to TaskRunnable.
     */
    public final int kind;
    /**
     * For kind 9 this must be the analytics service and argument must be the event; a wrong type
     * fails with ClassCastException when run, not when built.
     */
    public final Object target;
    public final Object argument;

    /**
     * Runs the action chosen by kind. Every branch returns after its work; none falls through to
     * the next case.
     */
    public final void run()
    {
        switch (kind)
        {
        case 9:
        {
            RedshiftAnalyticsService redshiftAnalyticsService = (RedshiftAnalyticsService)target;
            AnalyticsEvent analyticsEvent = (AnalyticsEvent)argument;
            RedshiftAnalyticsService.showToastForEvent(redshiftAnalyticsService, analyticsEvent);
            return;
        }
        // The other kinds are TaskRunnable's.
        default:
            // A new TaskRunnable is made on every run, so nothing is kept between runs here.
            new TaskRunnable(kind, target, argument).run();
            return;
        }
    }

    public AnalyticsToastTask(int kind, Object target, Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
