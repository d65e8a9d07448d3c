/*
 * run passes the stored title id and message straight to showError, whatever kind holds. Because
 * showError shows a dialog, the runnable has to be run on the UI thread.
 */
package unnamed;

/**
 * Shows a sign-in error on the UI thread (kind 1: the sign-in view's error dialog, titled by the
 * message id).
 */
public final class ShowErrorRunnable implements Runnable {
    public final SignInFragment fragment;
    public final int messageId;
    public final String message;
    public final int kind;

    public ShowErrorRunnable(SignInFragment fragment, int messageId, String message, int kind) {
        this.fragment = fragment;
        this.messageId = messageId;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.showError(messageId, message);
    }
}
