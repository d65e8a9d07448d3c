/*
 * Fans each page tap out to every registered listener, in list order.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Android" object of the question page: a tap on an answer calls answerSelected(index).
 */
public final class AnswerJsBridge {
    public final List<AnswerSelectListener> listeners = new ArrayList<>();

    @JavascriptInterface
    public void answerSelected(int index) {
        // Looping over a copy lets a listener add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (AnswerSelectListener listener : new ArrayList<>(listeners)) {
            listener.onAnswerSelectedJs(index);
        }
    }
}
