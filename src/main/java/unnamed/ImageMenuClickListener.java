package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.obvono.learningtools.ui.activity.FlashcardEditActivity;

/** The flashcard editor's image menu (kind 0): gallery, camera or remove. */
public final class ImageMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final FlashcardEditActivity activity;

    public ImageMenuClickListener(int kind, FlashcardEditActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FlashcardEditActivity.onImageMenuItemSelected(activity, item);
        return true;
    }
}
