/*
 * Collects the parts of a Component: provided interfaces, dependencies, kind, flags, a factory and
 * registrations. The constructor seeds the provided set with the primary class and each secondary
 * class, and that set does not change afterwards. addDependency rejects any dependency on one of
 * those provided classes. build checks that a factory was set, then hands the Component copies of
 * the interface and dependency sets.
 */
package unnamed;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public final class ComponentBuilder {
    public String name;

    public final Object providedInterfaces;
    public final Object dependencies;

    public int kind = 0;
    public int flags = 0;

    /*
     * Required to build.
     */
    public Object factory;

    public Serializable registrations;

    public ComponentBuilder(Class primary, Class[] secondary) {
        name = null;
        providedInterfaces = new HashSet<Qualified>();
        dependencies = new HashSet<Dependency>();
        registrations = new HashSet<Class<?>>();

        ((HashSet) providedInterfaces).add(Qualified.unqualified(primary));
        // A null secondary class fails with NullPointerException, and classes added before it stay
        // in the set.
        for (Class cls : secondary) {
            if (cls == null) {
                throw new NullPointerException("Null interface");
            }
            ((Set) providedInterfaces).add(Qualified.unqualified(cls));
        }
    }

    public final void addDependency(Dependency dependency) {
        if (!!((Set) providedInterfaces).contains(dependency.dependencyType)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        ((Set) dependencies).add(dependency);
    }

    public final Component build() {
        // factory is the only required property; name stays null and kind and flags stay 0 unless
        // set.
        if (((ComponentFactory) factory != null ? 1 : 0) == 0) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        // The interface and dependency sets are copied, so later addDependency calls on this
        // builder leave a built Component unchanged; registrations is passed as it is.
        return new Component(
                name, new HashSet<>((Set) providedInterfaces), new HashSet<>((Set) dependencies),
                kind, flags, (ComponentFactory) factory, (Set) registrations);
    }
}
