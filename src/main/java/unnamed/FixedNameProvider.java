/*
 * NameProvider that ignores the method description and always returns the name given at
 * construction.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;

public final class FixedNameProvider implements NameProvider {
    public final String name;

    @Override
    public final String resolveName(MethodDescription plist) {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equality depends on the exact class and the name; a null name makes equals and hashCode
        // throw NullPointerException.
        Class otherClass = other.getClass();
        Class thisClass = FixedNameProvider.class;
        if (thisClass != otherClass) {
            return false;
        }
        FixedNameProvider provider = (FixedNameProvider) other;
        String otherName = provider.name;
        if (!this.name.equals(otherName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Class thisClass = FixedNameProvider.class;
        int classHash = thisClass.hashCode();
        int nameHash = this.name.hashCode();
        // Mixes in the class hash. For example, a class hash h and a name hash n give 31h + n, so
        // equal providers get equal hashes.
        return (classHash * 31) + nameHash;
    }

    public FixedNameProvider(String name) {
        this.name = name;
    }
}
