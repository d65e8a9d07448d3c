package unnamed;

import java.util.List;

/**
 * A protobuf list field that can hand out a mutable copy of itself.
 */
public interface ProtoList {
    /** A mutable copy of this list with room for the given number of elements. */
    List withCapacity(int capacity);
}
