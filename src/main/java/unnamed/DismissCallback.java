package unnamed;

/**
 * Told when a dialog is dismissed (DialogDismissHandler; DismissCallbackImpl is the one it calls).
 */
public interface DismissCallback {
}
