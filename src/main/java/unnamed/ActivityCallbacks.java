/*
 * Lets a fragment reach the ViewComponent its hosting screen built.
 */
package unnamed;

/** A screen that hands its fragments the screen component it built. */
public interface ActivityCallbacks {
    ViewComponent getComponent();
}
