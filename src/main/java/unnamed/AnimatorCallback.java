/*
 * Animation listener whose kind picks the work done around slide transitions on three study
 * screens. At start, kind 0 and the default clear the question web views and kind 2 stops speech.
 * At end, kinds 0, 2 and the default load the next content and animate the view's translationX
 * back to 0. Kind 2 may chain a kind 1 callback onto that return animation so the new question is
 * spoken once it ends. The target's runtime type must match the kind, since each branch casts it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obvono.common.api.VolleyApi;
import com.obvono.common.util.WebViewUtil;
import com.obvono.learningtools.ui.activity.FlashcardConceptActivity;
import com.obvono.learningtools.ui.activity.FlashcardPracticeActivity;
import com.obvono.learningtools.ui.activity.LearnConceptActivity;

final public class AnimatorCallback implements Animator.AnimatorListener {
    /**
     * Selects the branch in both callbacks: 0 flashcard concept, 1 speech after return, 2
     * flashcard practice, any other value learn concept.
     */
    public final int kind;
    /**
     * Screen the listener acts on; for kind 1 it is instead the kind 2 callback, whose own target
     * is the practice screen.
     */
    public final Object target;

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // Both question and answer views are cleared to an empty HTML document loaded
                // against the legacy base URL.
                FlashcardConceptActivity activity = (FlashcardConceptActivity) this.target;

                ((WebView) activity.binding.questionWebView).loadDataWithBaseURL(WebViewUtil.getMixedContentFriendlyBaseUrl(VolleyApi.getLegacyUrl()), "<!DOCTYPE html><html></html>", "text/html", "utf-8", (String) null);
                ((WebView) activity.binding.answerWebView).loadDataWithBaseURL(WebViewUtil.getMixedContentFriendlyBaseUrl(VolleyApi.getLegacyUrl()), "<!DOCTYPE html><html></html>", "text/html", "utf-8", (String) null);
                break;

            // Kind 1 does nothing at start; it acts only when its animation ends.
            case 1:
                break;

            case 2:
                FlashcardPracticeActivity practiceActivity = (FlashcardPracticeActivity) this.target;
                // Speech is stopped only when it is enabled and an engine exists; a null engine is
                // skipped.
                if (practiceActivity.speechEnabled) {
                    TextToSpeech tts = practiceActivity.textToSpeech;

                    if (tts != null) {
                        tts.stop();
                    }
                }
                break;

            default:
                ((WebView) ((LearnConceptActivity) this.target).viewBinding.questionWebView).loadDataWithBaseURL(WebViewUtil.getMixedContentFriendlyBaseUrl(VolleyApi.getLegacyUrl()), "<!DOCTYPE html><html></html>", "text/html", "utf-8", null);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                FlashcardConceptActivity activity = (FlashcardConceptActivity) this.target;

                // The next question is fetched first; the single-value animator then runs from the
                // flipper's current translationX to 0.
                FlashcardConceptActivity.fetchCurrentQuestion(activity);
                ViewFlipper flipper = (ViewFlipper) activity.binding.viewFlipper;
                float[] values = {0.0f};
                ObjectAnimator.ofFloat(flipper, "translationX", values).start();
                break;
            }
            case 1: {
                // The target is the case 2 callback that registered this one.
                FlashcardPracticeActivity practiceActivity = (FlashcardPracticeActivity) ((AnimatorCallback) this.target).target;
                String text = ((TextView) practiceActivity.views.questionView).getText().toString();

                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so any speech still queued is dropped
                // before the question text is read.
                practiceActivity.textToSpeech.speak(text, 0, null);
                break;
            }
            case 2: {
                FlashcardPracticeActivity activity = (FlashcardPracticeActivity) this.target;
                activity.showCard();

                ViewFlipper flipper = (ViewFlipper) activity.views.flipper;
                float[] values = {0.0f};
                ObjectAnimator anim = ObjectAnimator.ofFloat(flipper, "translationX", values);

                // The speaking listener is attached only when speech is on and the engine is
                // non-null, because kind 1 calls speak without checking.
                if (activity.speechEnabled && activity.textToSpeech != null) {
                    // Passing this makes the new callback's target the current one, which kind 1
                    // unwraps to reach the practice screen.
                    AnimatorCallback listener = new AnimatorCallback(1, this);
                    anim.addListener(listener);
                }

                anim.start();
                break;
            }
            default: {
                LearnConceptActivity conceptActivity = (LearnConceptActivity) this.target;

                LearnConceptActivity.loadQuestion(conceptActivity);
                WebView webView = (WebView) conceptActivity.viewBinding.questionWebView;
                float[] values = {0.0f};
                ObjectAnimator.ofFloat(webView, "translationX", values).start();
                break;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    public AnimatorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
