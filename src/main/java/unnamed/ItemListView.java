package unnamed;

import java.util.List;

/**
 * A list of the type model that builds copies of its own kind over other items (ByteBuddy's
 * filterable list).
 */
public interface ItemListView extends List {
}
