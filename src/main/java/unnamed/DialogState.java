/*
 * A plain mutable holder with no logic; the fields start as false, null and false.
 */
package unnamed;

/**
 * The state of a shown dialog: whether it shows, the result it waits to hand on, and whether it was
 * confirmed (DialogDismissHandler clears the first two on dismiss and reads the third).
 */
public final class DialogState {
    public boolean showing;
    public Object pendingResult;
    public boolean confirmed;
}
