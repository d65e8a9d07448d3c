package unnamed;

/**
 * Builds bindings that read, or read and write, a field named by the annotation or derived from
 * the method name.
 */
public abstract class FieldAccessor implements BindingFactory {
    public static final AnnotationMethod VALUE;
    public static final AnnotationMethod DECLARING_TYPE;
    public static final AnnotationMethod READ_ONLY;
    public static final AnnotationMethod TYPING;
    public final ReflectType type;
    public final boolean readOnly;
    public final AnnotationHolder annotation;
    public final String name;

    static {
        // Resolves the annotation's attribute methods once; getOnly assumes exactly one match for
        // each name.
        MethodList methods = TypeFactory.of(FieldValueAnnotation.class).getDeclaredMethods();
        Matcher valueMatcher = Matchers.named("value");
        FilterableList list = (FilterableList) methods;
        VALUE = (AnnotationMethod) ((FilterableList) list.filter(valueMatcher)).getOnly();
        DECLARING_TYPE = (AnnotationMethod) ((FilterableList) list.filter(Matchers.named("declaringType"))).getOnly();
        READ_ONLY = (AnnotationMethod) ((FilterableList) list.filter(Matchers.named("readOnly"))).getOnly();
        TYPING = (AnnotationMethod) ((FilterableList) list.filter(Matchers.named("typing"))).getOnly();
    }

    public FieldAccessor(ReflectType type, boolean readOnly, AnnotationHolder annotation, String name) {
        this.type = type;
        this.readOnly = readOnly;
        this.annotation = annotation;
        this.name = name;
    }

    @Override
    public final Binding createBinding(Config config, ParameterList2 method, Resolver resolver,
                                       InjectionContext context, ConstructionState state) {
        FieldRegistry registry = this.resolveField(config);
        String name = this.name;
        FieldLookup lookup;
        // An empty name means the field name comes from the setter or getter name.
        if (name.equals("")) {
            MatcherChain setterMatcher = Matchers.nameStartsWith("set").and(Matchers.takesArguments(1));
            MatcherChain voidMatcher = Matchers.is(Config.VOID);
            ParamMatcher returnMatcher = new ParamMatcher(voidMatcher);
            String property = null;
            if (setterMatcher.and(new MatcherAdapter(returnMatcher)).matches(method)) {
                // "setFoo" yields "Foo".
                property = method.getName().substring(3);
            } else if (Matchers.isGetter().matches(method)) {
                // getters drop "is" or "get"
                property = method.getName().substring(method.getName().startsWith("is") ? 2 : 3);
            }

            if (property != null) {
                // Lower-cases the first letter, so "Foo" becomes field "foo".
                lookup = registry.locate(Character.toLowerCase(property.charAt(0)) + property.substring(1));
            } else {
                // A method that is neither setter nor getter gets no field, and the check below
                // then throws.
                lookup = NoFieldLookup.INSTANCE;
            }
        } else {
            lookup = registry.locate(name);
        }

        if (!lookup.isResolved()) {
            throw new IllegalStateException("Cannot locate field named " + name + " for " + config);
        }

        FieldMember field = lookup.getField();
        ModifierHolder fieldModifiers = (ModifierHolder) field;
        // A static method has no instance, so it cannot reach an instance field.
        if (!fieldModifiers.isStatic() && ((ModifierHolder) method).isStatic()) {
            throw new IllegalStateException("Cannot read non-static field " + field + " from static method " + method);
        }
        // Before the constructor call no instance exists, so only static fields are allowed.
        if (state.isPremature(method) && !fieldModifiers.isStatic()) {
            throw new IllegalStateException("Cannot access non-static field before calling constructor: " + method);
        }

        ReflectType fieldType = field.getType();
        ReflectType type = this.type;
        AnnotationHolder annotation = this.annotation;
        // Read goes from field type to target type; write below goes the other way, and both must
        // be valid.
        Instruction readInstruction = resolver.resolve(fieldType, type, annotation);
        if (!readInstruction.isValid()) {
            throw new IllegalStateException("Cannot assign " + field + " to " + type);
        }

        FieldBinding binding;
        if (this.readOnly) {
            binding = new ReadBinding(field, readInstruction);
        } else {
            Instruction writeInstruction = resolver.resolve(type, field.getType(), annotation);
            if (!writeInstruction.isValid()) {
                throw new IllegalStateException("Cannot assign " + type + " to " + field);
            }
            // Writes use the defined form of the field.
            binding = new WriteBinding((FieldMember) field.asDefined(), readInstruction, writeInstruction);
        }

        return binding;
    }

    public abstract FieldRegistry resolveField(Config config);

    public final int computeHash() {
        // Hash over class, type, readOnly and annotation, matching isSameBinding; the name is
        // added in hashCode.
        int hash = this.getClass().hashCode() * 31;
        int typeHash = (HashUtils.mixHash(this.type, hash, 31) + (this.readOnly ? 1 : 0)) * 31;
        return this.annotation.hashCode() + typeHash;
    }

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
        // isSameBinding has already shown the classes match, so the cast is safe.
        return this.isSameBinding(other) && this.name.equals(((FieldAccessor) other).name);
    }

    @Override
    public int hashCode() {
        return this.computeHash() * 31 + this.name.hashCode();
    }
}
