/*
 * Sends web links to an external app through ACTION_VIEW and leaves all other loads to the
 * WebView.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client of the question pages (kind 0 the flashcard screen, 1 the lesson screen):
 * links open in the browser.
 */
public final class WebViewHandler extends WebViewClient {
    public final int kind;
    public final Object target;

    public WebViewHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only http and https are handed off; a null URL or another scheme, such as file, returns
        // false and loads in place.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Returning true stops the WebView from loading the URL itself.
            return true;
        }
        return false;
    }
}
