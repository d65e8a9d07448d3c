package unnamed;

/**
 * Implementation of a field access property.
 */
public enum FieldAccessFactory implements AccessorFactory {
    INSTANCE;

    public static final Key valueKey;
    public static final Key readOnlyKey;
    public static final Key typingKey;
    public static final Key optionalKey;

    static {
        MemberList annotationMembers = TypeFactory.forClass(FieldAnnotation.class).describe();
        NameMatcher valueMatcher = Columns.matcher("value");
        FilterableMemberList members = (FilterableMemberList) annotationMembers;
        valueKey = (Key) ((FilterableMemberList) (MemberList) members.member(valueMatcher)).resolve();
        readOnlyKey = (Key) ((FilterableMemberList) (MemberList) members.member(Columns.matcher("readOnly"))).resolve();
        typingKey = (Key) ((FilterableMemberList) (MemberList) members.member(Columns.matcher("typing"))).resolve();
        optionalKey = (Key) ((FilterableMemberList) (MemberList) members.member(Columns.matcher("optional"))).resolve();
    }

    private FieldAccessFactory() {}

    @Override
    public final Accessor create(FieldDescriptor descriptor, Values properties, FieldAccessRequest request) {
        boolean writable = request.writable;
        Key readOnlyKey = FieldAccessFactory.readOnlyKey;
        // Writable access is allowed only when readOnly resolves true; otherwise creation throws.
        if (writable && !((Boolean) ((ResolvedValue) properties.get(readOnlyKey)).as(Boolean.class))) {
            throw new IllegalStateException("Cannot define writable field access for " + descriptor + " when using delegation");
        }

        return new FieldAccessor(descriptor.getType(), (Boolean) ((ResolvedValue) properties.get(readOnlyKey)).as(Boolean.class),
                (Converter) properties.get(typingKey).get(FieldAnnotation.class.getClassLoader()).get(Converter.class),
                (Integer) ((ResolvedValue) properties.get(valueKey)).as(Integer.class),
                (Boolean) ((ResolvedValue) properties.get(optionalKey)).as(Boolean.class));
    }

    @Override
    public final Class annotationType() {
        return FieldAnnotation.class;
    }
}
