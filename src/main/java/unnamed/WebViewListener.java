/*
 * Keeps every navigation inside the WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The question page's client (kind 2: a practice test) and the results page's (kind 3): the page stays in its WebView. */
public final class WebViewListener extends WebViewClient {
    public final int kind;
    public final Object host;

    public WebViewListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns false for every URL, including null and non-web schemes, so the WebView always
        // loads the URL itself.
        return false;
    }
}
