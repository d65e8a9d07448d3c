package unnamed;

/**
 * Type of the classes whose loading starts the bootstrap (AppInitializer); it declares no members.
 */
public interface Initializer {
}
