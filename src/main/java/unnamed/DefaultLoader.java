/*
 * Stateless LoaderBase subclass shared through a single INSTANCE.
 */
package unnamed;

public final class DefaultLoader extends LoaderBase {
    public static final DefaultLoader INSTANCE = new DefaultLoader();
}
