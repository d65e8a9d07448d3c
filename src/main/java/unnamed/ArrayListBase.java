/*
 * Abstract list carrying a public mutability flag that starts true and is only stored here.
 */
package unnamed;

import java.util.AbstractList;

/**
 * Base of the shaded protobuf's list fields: a list that stays mutable until its message is made
 * immutable.
 */
public abstract class ArrayListBase extends AbstractList {
    public boolean isMutable = true;
}
