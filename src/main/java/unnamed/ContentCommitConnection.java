/*
 * Wraps an input connection so that content commits reach a listener before the wrapped target. If
 * the listener returns true, the commit counts as handled and the target never sees it. Otherwise
 * the unchanged call passes through to the target.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * InputConnectionWrapper that offers committed content to a handler first.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final InputConnectionCompat.OnCommitContentListener commitHandler;

    public ContentCommitConnection(InputConnection target, InputConnectionCompat.OnCommitContentListener commitHandler) {
        // false makes the wrapper non-mutable, so setTarget cannot swap the target later.
        super(target, false);
        this.commitHandler = commitHandler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Below API 25, or for null content, the listener receives null instead of a wrapped
        // value.
        InputContentInfoCompat inputContentInfoCompat = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? InputContentInfoCompat.wrap(inputContentInfo) : null;
        if (commitHandler.onCommitContent(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }

}
