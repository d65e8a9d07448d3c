/*
 * Serves an annotation from a pooled type and a map of property names to values. getValue resolves
 * one property from the bindings, then the declared default, then a missing value. prepare turns
 * the bindings into a loadable annotation of a matching class. Both first check that the property
 * or class belongs to the held type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationDescription;
import net.bytebuddy.description.annotation.AnnotationValue;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.pool.TypePool;

import static net.bytebuddy.matcher.ElementMatchers.is;

/**
 * A class found in a type pool together with the values bound to it by name (ByteBuddy's lazy
 * annotation description of a pooled type): the bindings are the annotation's values by property name.
 */
public final class BoundClassType extends AnnotationDescription.AbstractBase {
    public final TypePool typePool;
    public final TypeDescription type;
    public final Map bindings;

    public BoundClassType(TypePool typePool, TypeDescription type, Map bindings) {
        this.typePool = typePool;
        this.type = type;
        this.bindings = bindings;
    }

    @Override
    public TypeDescription getAnnotationType() {
        return type;
    }

    /**
     * The bound value of the property, else the property's default, else a missing value.
     */
    @Override
    public AnnotationValue<?, ?> getValue(MethodDescription.InDefinedShape property) {
        if (!property.getDeclaringType().asErasure().equals(type)) {
            throw new IllegalArgumentException(property + " is not declared by " + type);
        }
        AnnotationValue<?, ?> value = (AnnotationValue<?, ?>) bindings.get(property.getName());
        if (value != null) {
            return value.filter(property);
        }
        // getOnly requires the property to be declared exactly once on the type; a bound entry
        // always wins over the default.
        value = type.getDeclaredMethods().filter(is(property)).getOnly().getDefaultValue();
        // When a property is neither bound nor defaulted, a missing-value placeholder under its
        // name is returned rather than null.
        return value == null ? new AnnotationValue.ForMissingValue<Void, Void>(type, property.getName()) : value;
    }

    @Override
    public <T extends Annotation> AnnotationDescription.Loadable<T> prepare(Class<T> annotationType) {
        if (!type.represents(annotationType)) {
            throw new IllegalArgumentException(annotationType + " does not represent " + type);
        }
        // The proxy uses the annotation class's loader. The raw bindings map is cast to values by
        // name without a check, so it must hold only annotation values.
        return AnnotationDescription.ForLoadedAnnotation.of(AnnotationDescription.AnnotationInvocationHandler.of(
                annotationType.getClassLoader(), annotationType, (Map<String, ? extends AnnotationValue<?, ?>>) bindings));
    }
}
