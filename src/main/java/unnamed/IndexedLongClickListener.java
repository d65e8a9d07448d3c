package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvono.learningtools.ui.activity.DebugActivity;

/**
 * A long press whose kind picks the action. Kind 6: the device information line of the About
 * dialog (target) opens the debug screen, which nothing else opens.
 */
public final class IndexedLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public IndexedLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        if (kind == 6) {
            AboutDialogFragment host = (AboutDialogFragment) target;
            host.startActivity(new Intent(host.getContext(), DebugActivity.class));
            return true;
        }
        return false;
    }
}
