package unnamed;

/** The erasures of a type list's types ({@link AbstractTypeList#typeIterator()}, ByteBuddy's asErasures). */
public interface TypeIterator {
}
