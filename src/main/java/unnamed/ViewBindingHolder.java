/*
 * Bundles the flashcard editor's views into one holder whose fields are all final and set once
 * from the constructor, so a caller can look the views up once and pass them around. The
 * constructor takes the views in field order and does no lookup or null check, so a null argument
 * stays null in its field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvono.common.ui.view.SvgImageView;

/**
 * The views of the flashcard editor (activity_flashcard_edit), looked up once by FlashcardEditActivity.
 */
public final class ViewBindingHolder {
    public final RelativeLayout root;
    public final TextView subtitle;
    public final SvgImageView answerImage;
    public final EditText answerText;
    public final View closeDivider;
    public final SvgImageView exitButton;
    public final SvgImageView addButton;
    public final SvgImageView deleteButton;
    public final SvgImageView nextButton;
    public final SvgImageView previousButton;
    public final SvgImageView saveButton;
    public final SvgImageView questionImage;
    public final EditText questionText;
    public final RelativeLayout zoneButtons;

    public ViewBindingHolder(RelativeLayout root, TextView subtitle, SvgImageView answerImage, EditText answerText,
                             View closeDivider, SvgImageView exitButton, SvgImageView addButton, SvgImageView deleteButton,
                             SvgImageView nextButton, SvgImageView previousButton, SvgImageView saveButton,
                             SvgImageView questionImage, EditText questionText, RelativeLayout zoneButtons) {
        this.root = root;
        this.subtitle = subtitle;
        this.answerImage = answerImage;
        this.answerText = answerText;
        this.closeDivider = closeDivider;
        this.exitButton = exitButton;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.saveButton = saveButton;
        this.questionImage = questionImage;
        this.questionText = questionText;
        this.zoneButtons = zoneButtons;
    }
}
