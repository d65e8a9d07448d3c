/*
 * Abstract base that leaves handleDismiss, its single hook, to each subclass.
 */
package unnamed;

/**
 * The dismiss callback DialogDismissHandler calls when the dialog's request has a name; what it does on
 * dismiss is its subclass's.
 */
public abstract class DismissCallbackImpl implements DismissCallback {
    public abstract void handleDismiss();
}
