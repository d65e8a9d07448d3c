package unnamed;

/** The declaration enclosing a type of Config's type description model; no caller reads its members. */
public interface EnclosingSource {
}
