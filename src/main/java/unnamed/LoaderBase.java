package unnamed;

/**
 * Base of the loaders handed to a bound request (see DefaultLoader, TypefaceRequest).
 */
public abstract class LoaderBase {
}
