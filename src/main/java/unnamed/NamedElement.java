package unnamed;

/** A named element of Config's type description model; Config reads no member of it. */
public interface NamedElement {
}
