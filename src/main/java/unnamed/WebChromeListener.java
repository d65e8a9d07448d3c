/*
 * Logs the page's console output at debug level, with the text first, then the source and line.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import timber.log.Timber;

/** The chrome client of the question page (kind 2: a practice test) and the results page (kind 3): logs the page's console. */
public final class WebChromeListener extends WebChromeClient {
    public final int kind;
    public final Object host;

    public WebChromeListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Timber.d("question page: %s (%s:%d)", message.message(), message.sourceId(), message.lineNumber());
        // Returning true marks the message as handled by this client.
        return true;
    }
}
