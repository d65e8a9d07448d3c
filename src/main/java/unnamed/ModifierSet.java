package unnamed;

/** The modifiers of a type of Config's type description model; no caller reads its members. */
public interface ModifierSet {
}
