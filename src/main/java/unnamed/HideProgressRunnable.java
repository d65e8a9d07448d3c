package unnamed;

/**
 * Hides a fragment's progress dialog on the UI thread (kind 1: the sign-in view).
 */
public final class HideProgressRunnable implements Runnable {
    public final BaseFragment fragment;
    public final int kind;

    public HideProgressRunnable(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.hideProgressDialog();
    }
}
