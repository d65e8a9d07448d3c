package unnamed;

/** The font a TypefaceRequest asks for; part of the request's equality. */
public interface FontSpec {
}
