/*
 * Reacts to a dialog being dismissed by resetting the shared DialogState and then, if a callback
 * was supplied, notifying it. The state is cleared first on every dismissal, so showing is false
 * and no pending result remains even when there is no callback. The callback runs only if the
 * request's name is a non-empty string.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final DialogState state;
    public final DismissCallback callback;
    public final FontRequest request;

    public DialogDismissHandler(DialogState state, DismissCallback callback, FontRequest request) {
        super();
        this.state = state;
        this.callback = callback;
        this.request = request;
    }

    @Override // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        DialogState state = this.state;
        state.showing = false;
        state.pendingResult = null;
        DismissCallback callback = this.callback;
        if (callback != null) {
            String name;
            String title;
            DismissCallbackImpl impl;
            // Confirmed or not, the same name check decides whether handleDismiss runs.
            if (state.confirmed) {
                name = (String) this.request.name;
                title = this.request.title;
                // The callback must be a DismissCallbackImpl; any other implementation throws
                // ClassCastException here.
                impl = (DismissCallbackImpl) callback;
                if (StringUtils.isNotEmpty(name)) {
                    impl.handleDismiss();
                }

                return;
            }

            name = (String) this.request.name;
            title = this.request.title;
            impl = (DismissCallbackImpl) callback;
            if (StringUtils.isNotEmpty(name)) {
                impl.handleDismiss();
            }
        }
    }
}
