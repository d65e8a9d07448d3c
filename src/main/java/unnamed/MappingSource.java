package unnamed;

/**
 * What a Mapper maps from; it declares no members.
 */
public interface MappingSource {
}
