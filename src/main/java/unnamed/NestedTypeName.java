/*
 * Names a type nested inside a parent partial type name and turns it into a type token. The full
 * name joins the parent's name and this name with '$'; e.g. parent "a.Outer" and name "In/ner"
 * give "a.Outer$In.ner". Equality and hashing combine the nested name with the parent.
 */
package unnamed;

import java.util.List;

public final class NestedTypeName extends PartialTypeName {

    public final String name;
    public final PartialTypeName parent;

    public NestedTypeName(String nestedTypeName, PartialTypeName parentTypeName) {
        super(5);
        name = nestedTypeName;
        parent = parentTypeName;
    }

    @Override
    public int hashCode() {
        int result = NestedTypeName.class.hashCode() * 31;
        result = HashUtils.hash(name, result, 31);
        return result + parent.hashCode();
    }

    @Override
    public TypeToken toToken() {
        // Builds a generic token carrying the parameters and the parent's token when either this
        // name or the parent reports generic. Otherwise it builds a raw token from the joined
        // name.
        return isGeneric() || parent.isGeneric() ? new NestedGenericTypeToken(getName(), (List) parameters, parent.toToken()) : new RawTypeToken(getName());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (other == null || getClass() != other.getClass())
            return false;
        NestedTypeName nestedTypeName = (NestedTypeName) other;
        if (!name.equals(nestedTypeName.name))
            return false;
        else if (!parent.equals(nestedTypeName.parent))
            return false;
        return true;
    }

    @Override
    public String getName() {
        return parent.getName() + "$" + name.replace('/', '.');
    }

    @Override
    public boolean isGeneric() {
        return !((List) parameters).isEmpty() || !parent.isGeneric();
    }

}
