package unnamed;

import net.bytebuddy.jar.asm.Opcodes;

/**
 * The ASM API level the app's class and method visitors are made with ({@code super(uo1.b, ...)}).
 */
public final class uo1 {
    public static final int b = Opcodes.ASM9;

    private uo1() {
    }
}
