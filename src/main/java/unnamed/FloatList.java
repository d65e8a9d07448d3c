/*
 * Declares an abstract, random-access, sealable list of floats whose subclasses supply addFloat.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatList
        extends ArrayListBase
        implements RandomAccess, Sealable
{
    public abstract void addFloat(float k);
}
