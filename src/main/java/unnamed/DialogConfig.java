package unnamed;

/**
 * The settings a dialog was shown with (see DialogShowListener, which ignores them).
 */
public class DialogConfig {
}
