/*
 * Holds the views of the debug screen: the ScrollView root and one final Button field per debug
 * action. The constructor stores each argument in its own field and does no checks, so a null
 * passed for a button is kept as null. No listener is set here; the screen that builds the binding
 * wires each button, and getRoot gives it the view to show.
 */
package unnamed;

import android.widget.Button;
import android.widget.ScrollView;

/**
 * The views of the debug screen (layout activity_debug): its ScrollView root and its buttons.
 */
public final class ActivityDebugBinding {
    /**
     * The root that getRoot returns.
     */
    public final ScrollView rootView;
    public final Button btnClearRateUsState;
    public final Button btnLaunchRecommend;
    public final Button clearMru;
    public final Button forceCrash;
    public final Button forceUsageCount;
    public final Button raiseUnauth;
    public final Button resetAskUpgrade;
    public final Button resetHasShownQotdPrompt;
    public final Button resetLastProblemSubject;
    public final Button resetRated;
    public final Button screenshotPracticeTest;
    public final Button screenshotPracticeTestList;
    public final Button screenshotResults;
    public final Button screenshotSyncData;
    public final Button sendError;
    public final Button sendWarning;
    public final Button toggleMathRenderer;
    public final Button toggleQotdNotifyEveryMinute;
    public final Button toggleSyncUserFcAlways;
    public final Button toggleTimeout;
    public final Button triggerQotdNotification;
    public final Button viewLog;

    /**
     * Parameters come in the same order as the fields, alphabetical after the root. Since all of
     * them are Buttons, a call with two swapped would still compile and bind each name to the
     * wrong view, so a new button has to be added at its place in both lists.
     */
    public ActivityDebugBinding(ScrollView rootView,
            Button btnClearRateUsState,
            Button btnLaunchRecommend,
            Button clearMru,
            Button forceCrash,
            Button forceUsageCount,
            Button raiseUnauth,
            Button resetAskUpgrade,
            Button resetHasShownQotdPrompt,
            Button resetLastProblemSubject,
            Button resetRated,
            Button screenshotPracticeTest,
            Button screenshotPracticeTestList,
            Button screenshotResults,
            Button screenshotSyncData,
            Button sendError,
            Button sendWarning,
            Button toggleMathRenderer,
            Button toggleQotdNotifyEveryMinute,
            Button toggleSyncUserFcAlways,
            Button toggleTimeout,
            Button triggerQotdNotification,
            Button viewLog) {
        this.rootView = rootView;
        this.btnClearRateUsState = btnClearRateUsState;
        this.btnLaunchRecommend = btnLaunchRecommend;
        this.clearMru = clearMru;
        this.forceCrash = forceCrash;
        this.forceUsageCount = forceUsageCount;
        this.raiseUnauth = raiseUnauth;
        this.resetAskUpgrade = resetAskUpgrade;
        this.resetHasShownQotdPrompt = resetHasShownQotdPrompt;
        this.resetLastProblemSubject = resetLastProblemSubject;
        this.resetRated = resetRated;
        this.screenshotPracticeTest = screenshotPracticeTest;
        this.screenshotPracticeTestList = screenshotPracticeTestList;
        this.screenshotResults = screenshotResults;
        this.screenshotSyncData = screenshotSyncData;
        this.sendError = sendError;
        this.sendWarning = sendWarning;
        this.toggleMathRenderer = toggleMathRenderer;
        this.toggleQotdNotifyEveryMinute = toggleQotdNotifyEveryMinute;
        this.toggleSyncUserFcAlways = toggleSyncUserFcAlways;
        this.toggleTimeout = toggleTimeout;
        this.triggerQotdNotification = triggerQotdNotification;
        this.viewLog = viewLog;
    }

    /**
     * Returns the same ScrollView as rootView.
     */
    public ScrollView getRoot() {
        return rootView;
    }
}
