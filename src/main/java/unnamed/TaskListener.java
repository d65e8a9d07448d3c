/*
 * Callback interface that is handed a bytecode MethodVisitor as its result.
 */
package unnamed;

import net.bytebuddy.jar.asm.MethodVisitor;

public interface TaskListener {

    void onResult(MethodVisitor result);

}
