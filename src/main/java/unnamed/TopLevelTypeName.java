/*
 * Turns a slash-separated internal name into a type token, which is generic when parameters were
 * collected.
 */
package unnamed;

import java.util.List;

/** ByteBuddy's incomplete token of a top-level class of a generic signature, by its internal name. */
public final class TopLevelTypeName extends PartialTypeName {
    public final String internalName;

    public TopLevelTypeName(String internalName) {
        super(4);
        this.internalName = internalName;
    }

    @Override
    public String getName() {
        // For example, java/util/Map becomes java.util.Map.
        return internalName.replace('/', '.');
    }

    @Override
    public boolean isGeneric() {
        return !((List) parameters).isEmpty();
    }

    @Override
    public TypeToken toToken() {
        // A generic token gets a null owner, as a top-level class has none.
        return isGeneric() ? new NestedGenericTypeToken(getName(), parameters, null) : new RawTypeToken(getName());
    }
}
