/*
 * Contract that maps an offset to another offset, given the method visitor being written.
 */
package unnamed;

import net.bytebuddy.jar.asm.MethodVisitor;

public interface OffsetMapper {
	int mapOffset(int offset, MethodVisitor visitor);
}
