/*
 * Turns a HelpZoneBinding into one object through create, and reports its input and output
 * classes.
 */
package unnamed;

/** Tink's primitive wrapper role as ProtoFactory implements it: wraps a set of primitives into one. */
public interface WrapperFactory {

    Object create(HelpZoneBinding primitives);

    Class getInputClass();

    Class getOutputClass();
}
