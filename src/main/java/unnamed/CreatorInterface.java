package unnamed;

/**
 * The remote creator a {@link DynamicModuleHolder} makes of the binder it loads; no file calls a
 * member of it.
 */
public interface CreatorInterface {
}
