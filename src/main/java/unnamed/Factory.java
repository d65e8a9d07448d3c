package unnamed;

/**
 * The factory a {@link FactoryProvider} gives.
 */
public interface Factory {
}
