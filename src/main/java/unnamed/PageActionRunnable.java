/*
 * Runs one of two actions on a ResultsFragment, chosen by the action code given at construction.
 * Code 0 handles a loaded page: it hides the progress dialog and, when the binding and its WebView
 * both exist, runs a script that scrolls to the after-title anchor. Any other code calls
 * shareResults(true).
 */
package unnamed;

import android.webkit.WebView;
import timber.log.Timber;

public final class PageActionRunnable implements Runnable {
    public final int action;
    public final ResultsFragment fragment;

    public PageActionRunnable(ResultsFragment report, int i) {
        this.action = i;
        this.fragment = report;
    }

    @Override
    public final void run() {
        int action = this.action;
        ResultsFragment report = this.fragment;
        switch (action) {
            case 0:
                int initialValue = ResultsFragment.initialValue;
                Timber.d("onPageLoaded", new Object[0]);
                report.hideProgressDialog();
                // Either the binding or its target may be null; in that case only the dialog is
                // hidden.
                if (report.binding != null) {
                    WebView webView = (WebView) report.binding.target;
                    if (webView != null) {
                        webView.loadUrl("javascript:scrollTo('after-title-anchor');");
                        return;
                    }
                    return;
                }
                return;
            default:
                initialValue = ResultsFragment.initialValue;
                report.shareResults(true);
                return;
        }
    }
}
