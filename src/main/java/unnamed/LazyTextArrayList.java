package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The mutable string list of a protobuf message.
 */
public final class LazyTextArrayList extends ArrayList implements LazyTextList {
    public LazyTextArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public final List unmodifiableView() {
        return new UnmodifiableTextList(this);
    }
}
