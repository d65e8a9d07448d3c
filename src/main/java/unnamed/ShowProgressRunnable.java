/*
 * run casts the stored Fragment to BaseFragment and calls showProgressDialog with the message id;
 * kind is not consulted, and a fragment of another class throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Shows a fragment's progress dialog with a message on the UI thread (kind 4: the sign-in view).
 */
public final class ShowProgressRunnable implements Runnable {
    public final int messageId;
    public final Fragment fragment;
    public final int kind;

    public ShowProgressRunnable(int messageId, Fragment fragment, int kind) {
        this.messageId = messageId;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((BaseFragment) fragment).showProgressDialog(messageId);
    }
}
