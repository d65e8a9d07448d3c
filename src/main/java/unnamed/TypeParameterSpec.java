/*
 * Pairs a type variable's symbol with the list of its bound tokens; both are stored as given and
 * never reassigned.
 */
package unnamed;

import java.util.List;

/** ByteBuddy's type pool token of a formal type variable: its symbol and its bound tokens. */
public final class TypeParameterSpec {
    public final String descriptor;
    public final List signature;

    public TypeParameterSpec(String descriptor, List signature) {
        this.descriptor = descriptor;
        this.signature = signature;
    }
}
