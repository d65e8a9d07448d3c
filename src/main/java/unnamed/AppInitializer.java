/*
 * Calls Bootstrap.ensureInitialized once, when this class is first initialized.
 */
package unnamed;

public final class AppInitializer implements Initializer {
	static {
	    Bootstrap.ensureInitialized();
	}
}
