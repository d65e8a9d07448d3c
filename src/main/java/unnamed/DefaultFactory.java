/*
 * An enum with one constant, so the default Factory is a single shared, serializable instance.
 */
package unnamed;

/**
 * The default {@link Factory}, one shared instance.
 */
public enum DefaultFactory implements Factory {
    INSTANCE
}
