/*
 * Collects one class field's data as symbol table indices while a visitor walks it. The
 * constructor records the name, descriptor, optional signature and constant value in the shared
 * SymbolTable. Later visit calls link annotation writers and extra attributes onto per-kind
 * chains, and visitEnd adds nothing.
 */
package unnamed;

public final class FieldWriter extends FieldVisitor {

    /** 符号表 */
    public final SymbolTable symbolTable;

    /** The access_flags field of the JVMS field_info structure. */
    public final int accessFlags;

    /** The name_index field of the JVMS field_info structure. */
    public final int nameIndex;

    /** The descriptor_index field of the JVMS field_info structure. */
    public final int descriptorIndex;

    /**
     * 签名属性
     */
    public int signatureIndex;

    /**
     * 常量属性
     */
    public int constantValueIndex;

    /**
     * 运行时可见注解
     */
    public AnnotationWriter runtimeVisibleAnnotations;

    /**
     * 运行时不可见注解
     */
    public AnnotationWriter runtimeInvisibleAnnotations;

    /**
     * 运行时可见类型注解
     */
    public AnnotationWriter runtimeVisibleTypeAnnotations;

    /**
     * 运行时不可见类型注解
     */
    public AnnotationWriter runtimeInvisibleTypeAnnotations;

    /**
     * 其它Attribute
     */
    public Attribute firstAttribute;

    /**
     * 构造
     * @param symbolTable 符号表
     * @param access 访问标志
     * @param name 字段名
     * @param descriptor 字段描述
     * @param signature 字段签名
     * @param constantValue 字段常量
     */
    public FieldWriter(
            final SymbolTable symbolTable,
            final int access,
            final String name,
            final String descriptor,
            final String signature,
            final Object constantValue) {
        // Passes the fixed API value and a null delegate up to FieldVisitor, so no other visitor
        // is forwarded to.
        super(589824, null);
        this.symbolTable = symbolTable;
        this.accessFlags = access;
        // The name and descriptor are stored as UTF-8 constant pool indices returned by the symbol
        // table, not as strings.
        this.nameIndex = symbolTable.addConstantUtf8(name);
        this.descriptorIndex = symbolTable.addConstantUtf8(descriptor);
        // signatureIndex stays 0 when no signature is given, and constantValueIndex below does the
        // same when the constant is null.
        if (signature != null) {
            this.signatureIndex = symbolTable.addConstantUtf8(signature);
        }
        if (constantValue != null) {
            // addConstant returns a symbol entry, and only its index is kept.
            this.constantValueIndex = symbolTable.addConstant(constantValue).index;
        }
    }

    @Override
    public AnnotationVisitor visitAnnotation(final String descriptor, final boolean visible) {
        // The current chain head is passed in and the returned writer replaces it, so each field
        // always refers to the most recently visited annotation of its kind.
        if (visible) {
            return runtimeVisibleAnnotations =
                    AnnotationWriter.newAnnotation(symbolTable, descriptor, runtimeVisibleAnnotations);
        } else {
            return runtimeInvisibleAnnotations =
                    AnnotationWriter.newAnnotation(symbolTable, descriptor, runtimeInvisibleAnnotations);
        }
    }

    @Override
    public AnnotationVisitor visitTypeAnnotation(
            final int typeRef, final TypePath typePath, final String descriptor, final boolean visible) {
        // Type annotations follow the same rule, with visible and invisible ones kept on separate
        // chains.
        if (visible) {
            return runtimeVisibleTypeAnnotations =
                    AnnotationWriter.newTypeAnnotation(
                            symbolTable,
                            typeRef,
                            typePath,
                            descriptor,
                            runtimeVisibleTypeAnnotations);
        } else {
            return runtimeInvisibleTypeAnnotations =
                    AnnotationWriter.newTypeAnnotation(
                            symbolTable,
                            typeRef,
                            typePath,
                            descriptor,
                            runtimeInvisibleTypeAnnotations);
        }
    }

    @Override
    public void visitAttribute(final Attribute attribute) {
        // Each attribute is pushed onto the front of the list, so the chain holds the attributes
        // in reverse order of visiting.
        attribute.nextAttribute = firstAttribute;
        firstAttribute = attribute;
    }

    @Override
    public void visitEnd() {
        // Nothing to do.
    }
}
