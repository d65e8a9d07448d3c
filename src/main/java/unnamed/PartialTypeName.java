/*
 * Base for a type that is still being built while a generic signature is read. Subclasses supply
 * the name, the generic flag and the finished token, while the parameters list starts empty and
 * stays mutable so it can be filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * ByteBuddy's incomplete token of a type read from a generic signature (the type pool's
 * GenericTypeExtractor.IncompleteToken): the type arguments read so far, its name, and the token
 * it completes to.
 */
public abstract class PartialTypeName {
    public final int kind;
    public final List parameters = new ArrayList();

    public PartialTypeName(int kind) {
        this.kind = kind;
    }

    public abstract String getName();

    public abstract boolean isGeneric();

    public abstract TypeToken toToken();
}
