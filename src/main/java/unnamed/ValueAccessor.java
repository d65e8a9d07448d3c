package unnamed;

/** What ClassFactory.createAccessor gives for a class. */
public interface ValueAccessor {
}
