/*
 * Wraps a Class as a z6 key with value equality, so two keys match only when both are ClassKey
 * instances wrapping equal types.
 */
package unnamed;

public final class ClassKey implements z6 {

    public final Class type;

    public ClassKey(Class type) {
        this.type = type;
    }

    @Override
    public Class a() {
        return type;
    }

    /**
     * Every call throws, naming the wrapped type and the object, so this key never yields a g9.
     */
    @Override
    public g9 c(jq1 object, vd optional, x6 lazy) {
        throw new IllegalStateException(
                "Usage of " + type + " is not allowed on " + object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ClassKey that = (ClassKey) o;

        return type.equals(that.type);
    }

    @Override
    public int hashCode() {
        // Mixes the runtime class hash with the type hash as 31 * classHash + typeHash, in step
        // with equals, which checks both class and type.
        int result = getClass().hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }
}
