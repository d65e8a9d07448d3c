package unnamed;

import android.webkit.JavascriptInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The question page's "Android" object: the page reports the answer chosen and that it has loaded. */
public final class JsBridge {
    public final List<AnswerSelectedListener> listeners = new CopyOnWriteArrayList<>();

    @JavascriptInterface
    public void answerSelected(int answerIndex) {
        for (AnswerSelectedListener listener : listeners) {
            listener.onAnswerSelectedJs(answerIndex);
        }
    }

    @JavascriptInterface
    public void pageLoaded() {
        for (AnswerSelectedListener listener : listeners) {
            listener.onPageLoaded();
        }
    }
}
