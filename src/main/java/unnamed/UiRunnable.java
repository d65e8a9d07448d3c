/*
 * Runs a small job chosen by kind on whichever thread executes it, with target and value typed
 * according to kind. Only kind 19 does anything: it casts target to DrawerActivity and asks its
 * auth client to select the account named by value. Every other kind returns without doing
 * anything.
 */
package unnamed;

import com.obvono.learningtools.ui.activity.DrawerActivity;

/**
 * UI-thread work handed over from a background callback; kind picks the job and the types of
 * target and value. Kind 19: an account named value was added from a drawer screen (target), so the
 * screen asks for that registered account's token; the answer comes back through
 * AuthClient.Listener.onFoundRegisteredUserAccount.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public UiRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((DrawerActivity) target).authClient.selectAccount(true, (String) value);
                return;
            default:
                return;
        }
    }
}
