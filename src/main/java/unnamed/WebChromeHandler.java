/*
 * Writes each console message from the page to the debug log as source, line and text.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import timber.log.Timber;

/**
 * The chrome client of the question pages (kind 0 the flashcard screen, 1 the lesson screen):
 * the pages' console goes to the log.
 */
public final class WebChromeHandler extends WebChromeClient {
    public final int kind;
    public final Object target;

    public WebChromeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Timber.d("%s:%d %s", message.sourceId(), message.lineNumber(), message.message());
        // Returning true tells the WebView this client handled the message.
        return true;
    }
}
