/*
 * Declares the single call the rate flow makes to show its dialog, returning a boolean.
 */
package unnamed;

/** What shows the rate dialog (RateUsService). */
public interface DialogListener {
    boolean showRateDialog();
}
