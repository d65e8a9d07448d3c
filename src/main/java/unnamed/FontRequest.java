/*
 * A plain holder of two mutable public fields, name and title, with no behavior.
 */
package unnamed;

/**
 * The request a dialog was shown for, with its name and title (DialogDismissHandler); R8 merged it with
 * the font request FontLoader takes.
 */
public final class FontRequest {
    public Object name;
    public String title;
}
