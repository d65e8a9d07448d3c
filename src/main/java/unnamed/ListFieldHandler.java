package unnamed;

import java.util.List;

/**
 * Reads and writes a message's list field at a given field offset.
 */
public abstract class ListFieldHandler {
    public abstract void makeImmutable(Object message, long fieldOffset);

    public abstract void mergeFrom(long fieldOffset, Object target, Object source);

    public abstract List getMutable(Object message, long fieldOffset);
}
