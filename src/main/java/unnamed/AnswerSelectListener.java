/*
 * One callback taking the tapped answer's index in the page.
 */
package unnamed;

/**
 * Told when the question page reports a tap on an answer (by its index in the page).
 */
public interface AnswerSelectListener {
    void onAnswerSelectedJs(int index);
}
