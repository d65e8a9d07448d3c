package unnamed;

import java.util.List;

/**
 * A protobuf list field of strings.
 */
public interface LazyTextList {
    /** A read-only view of this list. */
    List unmodifiableView();
}
