/*
 * Relays taps from the page's script to Java listeners. Only methods marked JavascriptInterface
 * are visible to the page.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Android" object of the answer page: the page calls bodyClicked() on a tap.
 */
public final class ExplanationJsBridge {
    public final List<PageLoadListener> listeners = new ArrayList<>();

    @JavascriptInterface
    public void bodyClicked() {
        // Loops over a copy, so a listener may add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (PageLoadListener listener : new ArrayList<>(listeners)) {
            listener.onPageLoaded();
        }
    }
}
