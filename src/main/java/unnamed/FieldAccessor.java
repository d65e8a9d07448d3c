/*
 * Binds a Byte Buddy advice parameter carrying the field-value annotation to a field of the
 * instrumented type. resolve finds the field by the given name or, when the name is empty, by the
 * property of the advised setter or getter. It then checks the static and constructor rules and
 * builds a read assignment between field and parameter type, plus a write assignment unless
 * read-only. Subclasses supply only the field lookup. Equality and hashing cover the binding
 * settings and the field name.
 */
package unnamed;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.ModifierReviewable;
import net.bytebuddy.description.field.FieldDescription;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.method.MethodList;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.scaffold.FieldLocator;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.matcher.ElementMatcher;
import net.bytebuddy.matcher.ElementMatchers;

public abstract class FieldAccessor implements Advice.OffsetMapping {
    public static final MethodDescription.InDefinedShape VALUE;
    public static final MethodDescription.InDefinedShape DECLARING_TYPE;
    public static final MethodDescription.InDefinedShape READ_ONLY;
    public static final MethodDescription.InDefinedShape TYPING;
    public final TypeDescription.Generic type;
    public final boolean readOnly;
    public final Assigner.Typing annotation;
    public final String name;

    static {
        // Looks up the annotation's four attribute methods once; getOnly throws if a name does not
        // match exactly one declared method.
        MethodList methods = TypeDescription.ForLoadedType.of(Advice.FieldValue.class).getDeclaredMethods();
        ElementMatcher valueMatcher = ElementMatchers.named("value");
        MethodList list = (MethodList) methods;
        VALUE = (MethodDescription.InDefinedShape) ((MethodList) list.filter(valueMatcher)).getOnly();
        DECLARING_TYPE = (MethodDescription.InDefinedShape) ((MethodList) list.filter(ElementMatchers.named("declaringType"))).getOnly();
        READ_ONLY = (MethodDescription.InDefinedShape) ((MethodList) list.filter(ElementMatchers.named("readOnly"))).getOnly();
        TYPING = (MethodDescription.InDefinedShape) ((MethodList) list.filter(ElementMatchers.named("typing"))).getOnly();
    }

    public FieldAccessor(TypeDescription.Generic type, boolean readOnly, Assigner.Typing annotation, String name) {
        this.type = type;
        this.readOnly = readOnly;
        this.annotation = annotation;
        this.name = name;
    }

    @Override
    public final Advice.OffsetMapping.Target resolve(TypeDescription config, MethodDescription method, Assigner resolver,
                                       Advice.ArgumentHandler context, Advice.OffsetMapping.Sort state) {
        FieldLocator registry = this.resolveField(config);
        String name = this.name;
        FieldLocator.Resolution lookup;
        if (name.equals("")) {
            // A setter here is any method named set... that takes one argument and returns void.
            ElementMatcher.Junction setterMatcher = ElementMatchers.nameStartsWith("set").and(ElementMatchers.takesArguments(1));
            ElementMatcher.Junction voidMatcher = ElementMatchers.is(TypeDescription.ForLoadedType.of(void.class));
            ElementMatcher returnMatcher = ElementMatchers.returns(voidMatcher);
            String property = null;
            if (setterMatcher.and(returnMatcher).matches(method)) {
                property = method.getName().substring(3);
            } else if (ElementMatchers.isGetter().matches(method)) {
                // getters drop "is" or "get"
                property = method.getName().substring(method.getName().startsWith("is") ? 2 : 3);
            }

            if (property != null) {
                // Only the first character is lowercased: setCount gives count, isReady gives
                // ready, and getURL gives uRL.
                lookup = registry.locate(Character.toLowerCase(property.charAt(0)) + property.substring(1));
            } else {
                // Methods that are neither setter nor getter get an unresolved result, which then
                // fails with the exception below.
                lookup = FieldLocator.Resolution.Illegal.INSTANCE;
            }
        } else {
            lookup = registry.locate(name);
        }

        if (!lookup.isResolved()) {
            // With an empty name, the message shows an empty field name and only the type.
            throw new IllegalStateException("Cannot locate field named " + name + " for " + config);
        }

        FieldDescription field = lookup.getField();
        ModifierReviewable.OfByteCodeElement fieldModifiers = field;
        // A static advised method has no instance to read a non-static field from.
        if (!fieldModifiers.isStatic() && method.isStatic()) {
            throw new IllegalStateException("Cannot read non-static field " + field + " from static method " + method);
        }
        // When the advice runs before the constructor call, as isPremature reports, only static
        // fields can be bound.
        if (state.isPremature(method) && !fieldModifiers.isStatic()) {
            throw new IllegalStateException("Cannot access non-static field before calling constructor: " + method);
        }

        TypeDescription.Generic fieldType = field.getType();
        TypeDescription.Generic type = this.type;
        Assigner.Typing annotation = this.annotation;
        // Conversion from the field's type to the parameter's type under the stored typing; an
        // invalid one means the types cannot be assigned.
        StackManipulation readInstruction = resolver.assign(fieldType, type, annotation);
        if (!readInstruction.isValid()) {
            throw new IllegalStateException("Cannot assign " + field + " to " + type);
        }

        Advice.OffsetMapping.Target.ForField binding;
        if (this.readOnly) {
            binding = new Advice.OffsetMapping.Target.ForField.ReadOnly(field, readInstruction);
        } else {
            // A writable binding also needs the reverse conversion, so writing the parameter back
            // stores a value of the field's type.
            StackManipulation writeInstruction = resolver.assign(type, field.getType(), annotation);
            if (!writeInstruction.isValid()) {
                throw new IllegalStateException("Cannot assign " + type + " to " + field);
            }
            binding = new Advice.OffsetMapping.Target.ForField.ReadWrite((FieldDescription) field.asDefined(), readInstruction, writeInstruction);
        }

        return binding;
    }

    public abstract FieldLocator resolveField(TypeDescription config);

    /**
     * Hash over class, type, read-only flag and typing, leaving the name to hashCode.
     */
    public final int computeHash() {
        int hash = this.getClass().hashCode() * 31;
        int typeHash = (HashUtils.mixHash(this.type, hash, 31) + (this.readOnly ? 1 : 0)) * 31;
        return this.annotation.hashCode() + typeHash;
    }

    /**
     * Compares class, read-only flag, typing and parameter type but not the name, which equals
     * adds.
     */
    public final boolean isSameBinding(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            FieldAccessor accessor = (FieldAccessor) other;
            if (this.readOnly != accessor.readOnly) {
                return false;
            } else if (!this.annotation.equals(accessor.annotation)) {
                return false;
            } else {
                return this.type.equals(accessor.type);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        // isSameBinding has already matched the classes, so the cast cannot fail when it returns
        // true; && skips it otherwise.
        return this.isSameBinding(other) && this.name.equals(((FieldAccessor) other).name);
    }

    @Override
    public int hashCode() {
        return this.computeHash() * 31 + this.name.hashCode();
    }
}
