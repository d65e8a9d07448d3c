/*
 * Single-method interface that maps a MappingSource to an Object.
 */
package unnamed;

public interface Mapper {
    Object map(MappingSource w);
}
