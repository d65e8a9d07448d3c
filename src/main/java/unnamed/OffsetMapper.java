package unnamed;

public interface OffsetMapper {
	/**
	 * Maps an offset and may emit code through the visitor.
	 */
	int mapOffset(int offset, BytecodeVisitor visitor);
}
