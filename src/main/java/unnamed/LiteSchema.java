package unnamed;

/**
 * The lite schema of the shaded protobuf runtime, which {@link SchemaRegistry} always holds; its
 * callers only make it.
 */
public final class LiteSchema {
}
