/*
 * After every change, copies a text field's contents into the matching side of the card being
 * edited, then recolors the save button by whether unsaved changes exist.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.obvono.common.ui.view.SvgImageView;
import com.obvono.learningtools.ui.activity.FlashcardEditActivity;

/**
 * Keeps a side's text (0 question, 1 answer) as the user types; a change made by the editor itself (tag
 * "ignoreText") is skipped once. A side's "modified" flag is its image's (saveCard sends or deletes the
 * image of a modified side); a text change shows against the stored card in hasUnsavedChanges. The save button shows whether unsaved changes
 * exist.
 */
public final class CardTextWatcher implements TextWatcher {
    public final FlashcardEditActivity activity;
    public final int side;

    public CardTextWatcher(FlashcardEditActivity activity, int side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Side 0 reads the question field; any other value reads the answer field and, below, the
        // answer side.
        EditText field = (EditText) (side == 0 ? activity.binding.questionText : activity.binding.answerText);
        if ("ignoreText".equals(field.getTag())) {
            // The tag is cleared before returning so only the one change made by the editor is
            // skipped; the next keystroke is stored.
            field.setTag(null);
            return;
        }
        // Without a card state there is nothing to copy into, and the save button keeps its color.
        if (activity.cardState == null) {
            return;
        }
        FlashCardSide cardSide = side == 0 ? activity.cardState.questionSide : activity.cardState.answerSide;
        cardSide.text = s.toString();
        ((SvgImageView) activity.binding.saveButton).setSvgColor(
                activity.hasUnsavedChanges() ? activity.activeColor : activity.inactiveColor);
    }
}
