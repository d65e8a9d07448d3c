/*
 * Extends SessionCallback and declares nothing of its own.
 */
package unnamed;

public interface SessionListener extends SessionCallback {
}
