/*
 * One listener class serves the editor's six buttons, and each instance shows the hint for its own
 * button through the activity's shared showViewHint.
 */
package unnamed;

import android.view.View;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.FlashcardEditActivity;

/**
 * A long press on one of the flashcard editor's buttons shows what it does, by kind: 0 delete, 1 next,
 * 2 previous, 3 add, 4 exit, 5 save.
 */
public final class LongClickHintListener implements View.OnLongClickListener {
    public final int kind;
    public final FlashcardEditActivity activity;

    public LongClickHintListener(int kind, FlashcardEditActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind picks both the view the hint is anchored to and the hint text; any kind outside 0
        // to 4, such as 9 or -1, falls to the save hint.
        switch (kind) {
            case 0:
                FlashcardEditActivity.showViewHint(activity, R.id.flashcard_delete, R.string.hint_flash_delete_card);
                break;
            case 1:
                FlashcardEditActivity.showViewHint(activity, R.id.flashcard_next, R.string.hint_flash_next_card);
                break;
            case 2:
                FlashcardEditActivity.showViewHint(activity, R.id.flashcard_prev, R.string.hint_flash_previous_card);
                break;
            case 3:
                FlashcardEditActivity.showViewHint(activity, R.id.flashcard_add, R.string.hint_flash_add_card);
                break;
            case 4:
                FlashcardEditActivity.showViewHint(activity, R.id.exit, R.string.hint_flash_exit);
                break;
            default:
                FlashcardEditActivity.showViewHint(activity, R.id.flashcard_save, R.string.hint_flash_save_card);
        }
        // Returning true consumes the long press, so no further long-click handling, such as a
        // context menu, follows.
        return true;
    }
}
