/*
 * Two callbacks: an answer tapped by index, and the page finishing loading.
 */
package unnamed;

/** Told by the question page's JavaScript bridge (on a WebView thread). */
public interface AnswerSelectedListener {
    void onAnswerSelectedJs(int answerIndex);

    void onPageLoaded();
}
