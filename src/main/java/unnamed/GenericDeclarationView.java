/*
 * One accessor, getEnclosingSource, reports what encloses a declaration that may own type
 * variables.
 */
package unnamed;

/** A declaration that can own type variables in Config's type description model (ByteBuddy's type variable source): it names the declaration enclosing it. */
public interface GenericDeclarationView {
    EnclosingSource getEnclosingSource();
}
