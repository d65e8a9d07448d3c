/*
 * Presents a HelpZoneBinding as a TargetPrimitive by holding it in one final field, set once at
 * construction and never replaced.
 */
package unnamed;

/** Tink's wrapped primitive as ProtoFactory makes it: one TargetPrimitive over the set of primitives it was given. */
public final class WrappedTarget implements TargetPrimitive {
    public final HelpZoneBinding primitives;

    public WrappedTarget(HelpZoneBinding primitives) {
        this.primitives = primitives;
    }
}
