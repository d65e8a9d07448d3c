/*
 * Wraps a field visitor so that every annotation on the field first passes the owning class
 * visitor's checker. A failing check throws before the annotation reaches the wrapped visitor.
 */
package unnamed;

import net.bytebuddy.jar.asm.AnnotationVisitor;
import net.bytebuddy.jar.asm.FieldVisitor;
import net.bytebuddy.utility.OpenedClassReader;

/**
 * ByteBuddy's field visitor of a validated class (ValidatingClassVisitor.ValidatingFieldVisitor): a field's
 * annotations are checked against the class's constraints before they are forwarded.
 */
public final class ValidatingFieldVisitor extends FieldVisitor {

    private final ValidatingClassVisitor owner;

    public ValidatingFieldVisitor(ValidatingClassVisitor owner, FieldVisitor fieldVisitor) {
        super(OpenedClassReader.ASM_API, fieldVisitor);
        this.owner = owner;
    }

    @Override
    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        // With VersionConstraint this throws for class file versions below 5, so nothing is
        // forwarded.
        owner.checker.assertAnnotations();
        return super.visitAnnotation(descriptor, visible);
    }
}
