/*
 * A callback with no arguments, called when the page reports back.
 */
package unnamed;

/**
 * Told by the answer page's bridge when the page reports back.
 */
public interface PageLoadListener {
    void onPageLoaded();
}
