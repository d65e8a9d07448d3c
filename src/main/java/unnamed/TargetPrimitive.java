package unnamed;

/** The Tink primitive ProtoFactory takes in and hands out (the same class on both sides). */
public interface TargetPrimitive {
}
