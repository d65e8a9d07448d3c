/*
 * Describes one dependency for Firebase's component system as a value: the qualified type plus
 * integer codes for kind and injection style. Equality and hashing use all three, and toString
 * renders them as readable labels.
 */
package unnamed;

import com.google.firebase.components.Qualified;

public final class Dependency {
    public final Qualified dependencyType;
    public final int type;
    public final int injection;


    /**
     * Shortcut for a required (type 1), direct (injection 0) dependency on an unqualified class.
     */
    public static Dependency of(Class dependencyClass) {
        return new Dependency(1, 0, dependencyClass);
    }

    public Dependency(int type, int injection, Class dependencyClass) {
        this(Qualified.unqualified(dependencyClass), type, injection);
    }

    public Dependency(Qualified dependencyType, int type, int injection) {
        this.dependencyType = dependencyType;
        this.type = type;
        this.injection = injection;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Dependency)) {
            return false;
        } else {
            Dependency dependency = (Dependency) other;
            return this.dependencyType.equals(dependency.dependencyType) && this.type == dependency.type && this.injection == dependency.injection;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.dependencyType.hashCode();
        // Mixes the three fields with the multiplier 1000003; since * binds tighter than ^, this
        // is ((h ^ 1000003) * 1000003 ^ type) * 1000003, then XOR injection, all in wrapping int
        // arithmetic.
        return (((hash ^ 1000003) * 1000003) ^ this.type) * 1000003 ^ this.injection;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("Dependency{anInterface=")).append(this.dependencyType).append(", type=");
        String label;
        // Any type code other than 1 or 0 is labelled set, while an unknown injection code below
        // throws AssertionError instead.
        if (this.type == 1) {
            label = "required";
        } else if (this.type == 0) {
            label = "optional";
        } else {
            label = "set";
        }

        StringBuilder injectionBuilder = builder.append(label).append(", injection=");
        switch (this.injection) {
            case 0:
                label = "direct";
                break;
            case 1:
                label = "provider";
                break;
            case 2:
                label = "deferred";
                break;
            default:
                throw new AssertionError("Unsupported injection: " + this.injection);
        }

        return injectionBuilder.append(label).append("}").toString();
    }
}
