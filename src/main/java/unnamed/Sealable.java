package unnamed;

/**
 * Marks a protobuf list field that its message can seal (see {@link ArrayListBase#isMutable}).
 */
public interface Sealable {
}
