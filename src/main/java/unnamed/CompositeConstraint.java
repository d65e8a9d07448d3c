/*
 * Combines several Constraint objects into one Byte Buddy matcher that matches a type only when
 * every child's matcher matches it. The children are kept in the order given. Equality and hashing
 * follow that list, so two composites are equal only when they hold equal children in the same
 * order.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.matcher.ElementMatcher;
import net.bytebuddy.matcher.BooleanMatcher;
import java.util.Arrays;
import java.util.List;

public final class CompositeConstraint implements Constraint {
    public final List<Constraint> constraints;

    public CompositeConstraint(Constraint... constraints2) {
        // Arrays.asList keeps the varargs array as a fixed-size list; with no arguments the list
        // is empty and createMatcher returns the bare true matcher, which accepts every type.
        this.constraints = Arrays.asList(constraints2);
    }

    @Override
    public final ElementMatcher createMatcher(TypeDescription config) {
        // The chain starts from create(true) and each child matcher is joined with and().
        ElementMatcher.Junction result = BooleanMatcher.of(true);
        for (Constraint constraint : this.constraints) {
            result = result.and(constraint.createMatcher(config));
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CompositeConstraint.class != o.getClass()) {
            return false;
        }
        return this.constraints.equals(((CompositeConstraint) o).constraints);
    }

    @Override
    public final int hashCode() {
        return (CompositeConstraint.class.hashCode() * 31) + this.constraints.hashCode();
    }
}
