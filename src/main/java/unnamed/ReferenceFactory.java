/*
 * Lets the cache pick which Reference subtype holds each class.
 */
package unnamed;

import java.lang.ref.Reference;

/**
 * Wraps a cached class into the kind of reference a {@link WeakClassCache} keeps.
 */
public interface ReferenceFactory {

    Reference createReference(Class type);
}
