package unnamed;

/** The font family a TypefaceRequest asks in; part of the request's equality. */
public final class FontFamily {
}
