package unnamed;

/** The FontSpec a TypefaceRequest is made with. */
public final class ConcreteFontSpec implements FontSpec {
}
