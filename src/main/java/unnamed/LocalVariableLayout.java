/*
 * Remaps a method's local-variable offsets and indexes around reserved slots for a first type, a
 * second type and each value of a type map. Kind 0 copies this and every argument behind that
 * reserved region, and maps all locals past it. Other kinds leave the arguments in place and shift
 * only the locals after them. prepare emits the copying code and returns the stack size it needs.
 */
package unnamed;

import java.util.TreeMap;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.method.ParameterDescription;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.implementation.bytecode.StackSize;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Type;

public final class LocalVariableLayout extends ArgumentLayout {
  /**
   * 0 selects the copying layout; any other value selects the in-place layout.
   */
  public final int kind;

  public LocalVariableLayout(MethodDescription p,
      TypeDefinition t, TreeMap v, TypeDefinition r, int kind) {
    super(v, p, t, r);
    this.kind = kind;
  }

  @Override public final boolean copiesArguments() {
    switch (kind) {
      case 0:
        return true;
      default:
        return false;
    }
  }

  @Override public final int resolveOffset(int i) {
    switch (kind) {
      case 0:
        // The base is the method stack size plus both types' sizes plus the sizes of all map
        // values. For example, with method 3, first type 1, map values 2 and second type 0, offset
        // 4 maps to 10.
        return (((MethodDescription) method).getStackSize() + firstType.getStackSize().getSize()
            + StackSize.of(typeMap.values()) + ((TypeDefinition) secondType).getStackSize().getSize() + i);
      default:
        // With 3 argument slots and 3 reserved slots, offset 2 stays 2 and offset 3 becomes 6.
        return (i >= ((MethodDescription) method).getStackSize()) ? (i + firstType.getStackSize().getSize()
            + StackSize.of(typeMap.values()) + ((TypeDefinition) secondType).getStackSize().getSize())
            : i;
    }
  }

  @Override public final int resolveIndex(int i) {
    switch (kind) {
      case 0:
        // Counts variables rather than slots: this, each parameter, each non-void type and each
        // map entry.
        return (!((MethodDescription) method).isStatic() ? 1 : 0) + method.getParameters().size()
            + (!firstType.represents(void.class) ? 1 : 0) + typeMap.size()
            + (!((TypeDefinition) secondType).represents(void.class) ? 1 : 0) + i;
      default:
        // Indexes of this and of the parameters stay put; later indexes shift by the reserved
        // count.
        return (i >= method.getParameters().size() + (!((MethodDescription) method).isStatic() ? 1 : 0))
            ? (i + (!firstType.represents(void.class) ? 1 : 0) + typeMap.size()
            + (!((TypeDefinition) secondType).represents(void.class) ? 1 : 0)) : i;
    }
  }

  @Override public final int prepare(MethodVisitor visitor) {
    switch (kind) {
      case 0: {
        StackSize r;
        // The copy of this sits exactly at the reserved base, which is where resolveOffset(0) in
        // kind 0 points, and it needs one slot of stack.
        if (!((MethodDescription) method).isStatic()) {
          // ALOAD 0, then ASTORE into the copy slot
          visitor.visitVarInsn(25, 0);
          visitor.visitVarInsn(58, ((MethodDescription) method).getStackSize() + firstType.getStackSize().getSize()
              + StackSize.of(typeMap.values()) + ((TypeDefinition) secondType).getStackSize().getSize());
          r = StackSize.SINGLE;
        } else {
          r = StackSize.ZERO;
        }
        for (ParameterDescription p : (Iterable<ParameterDescription>) method.getParameters()) {
          // ASM's getOpcode picks the load and store variants that match the erased parameter
          // type.
          final Type pT = Type.getType(p.getType().asErasure().getDescriptor());

          // xLOAD the parameter, xSTORE it behind the reserved slots
          visitor.visitVarInsn(pT.getOpcode(21), p.getOffset());
          visitor.visitVarInsn(pT.getOpcode(54),
              p.getOffset() + ((MethodDescription) method).getStackSize() + firstType.getStackSize().getSize()
                  + StackSize.of(typeMap.values()) + ((TypeDefinition) secondType).getStackSize().getSize()
          );
          StackSize s = p.getType().getStackSize();
          // keeps the largest slot size seen so far
          int ordinal = r.ordinal();
          if (ordinal != 0) {
            if (ordinal != 1) {
              if (ordinal != 2) {
                throw new AssertionError();
              }
              continue;
            }
            int otherOrdinal = s.ordinal();
            if (otherOrdinal == 0 || otherOrdinal == 1) {
              continue;
            }
            if (otherOrdinal != 2) {
              throw new AssertionError();
            }
          }
          // For a static method taking an int then a long, r goes from ZERO to SINGLE to DOUBLE,
          // so 2 is returned.
          r = s;
        }
        return r.getSize();
      }
      default:
        // The in-place layout emits no code and needs no extra stack.
        return 0;
    }
  }

  @Override public final boolean equals(Object o) {
    // Kind and fields are ignored: any two instances compare equal, which matches the class-only
    // hashCode.
    switch (kind) {
      case 0:
        if (this != o) {
          if (o == null) return false;
          Class<?> clazz = o.getClass();
          if (LocalVariableLayout.class != clazz) return false;
        }
        return true;
      default:
        if (this != o) {
          if (o == null) return false;
          Class<?> clazz = o.getClass();
          if (LocalVariableLayout.class != clazz) return false;
        }
        return true;
    }
  }

  @Override public final int hashCode() {
    switch (kind) {
      case 0:
        return LocalVariableLayout.class.hashCode();
      default:
        return LocalVariableLayout.class.hashCode();
    }
  }
}
