/*
 * Rejects only the abstract access flag (0x400); the interface and generic arguments never cause a
 * failure.
 */
package unnamed;

/**
 * ByteBuddy's constraint of a record (ValidatingClassVisitor's Constraint.ForRecord): a record class is
 * never abstract.
 */
public enum RecordConstraint implements ClassFileCheck {
    INSTANCE;

    @Override
    public void assertType(int modifiers, boolean definesInterfaces, boolean isGeneric) {
        if ((modifiers & 0x400) != 0) throw new IllegalStateException("Cannot define a record class as abstract");
    }
}
