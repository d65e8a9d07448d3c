/*
 * Random-access, sealable list base whose subclasses must implement index and limit setters.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRangeList extends ArrayListBase implements RandomAccess, Sealable {
    public abstract void setIndex(int index);

    public abstract void setLimit(long limit);
}
