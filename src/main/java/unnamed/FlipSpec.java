/*
 * Tells Byte Buddy advice how to write to a field, with an extra filter run ahead of the store.
 * resolveWrite builds the store sequence, and resolveIncrement wraps that sequence around a read
 * and an integer add. Equality and hashing cover the extra filter on top of the parent's state.
 */
package unnamed;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.ModifierReviewable;
import net.bytebuddy.description.field.FieldDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.Addition;
import net.bytebuddy.implementation.bytecode.Removal;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.constant.IntegerConstant;
import net.bytebuddy.implementation.bytecode.member.FieldAccess;
import net.bytebuddy.implementation.bytecode.member.MethodVariableAccess;

public final class FlipSpec extends Advice.OffsetMapping.Target.ForField {
  /**
   * Runs first in every write sequence, ahead of the receiver handling and the field store.
   */
  public final StackManipulation extraFilter;

  public FlipSpec(FieldDescription field, StackManipulation filter, StackManipulation extraFilter) {
    super(field, filter);
    this.extraFilter = extraFilter;
  }

  @Override
  public final StackManipulation resolveWrite() {
    StackManipulation generalFilter;
    FieldDescription f = fieldDescription;
    // A static field store needs no receiver, so nothing is inserted between the filter and the
    // write.
    if (((ModifierReviewable.OfByteCodeElement) f).isStatic()) {
      generalFilter = StackManipulation.Trivial.INSTANCE;
    } else {
      StackManipulation[] parts = new StackManipulation[3];
      // For an instance field, the receiver is pushed, the flip matching the value's size is
      // applied and one slot is removed, so the field write finds its owner object with the value.
      parts[0] = MethodVariableAccess.loadThis();
      TypeDescription.Generic type = f.getType();
      FlipOp flip;
      // the flip variant depends on the stack size of the field's type
      switch (type.getStackSize().ordinal()) {
        case 1:
          flip = FlipOp.SINGLE_SINGLE;
          break;
        case 2:
          flip = FlipOp.SINGLE_DOUBLE;
          break;
        default:
          // A zero-size type such as void has no value to store and is rejected.
          throw new IllegalArgumentException(HashUtils.concat("Cannot flip: ", type));
      }
      parts[1] = flip;
      parts[2] = Removal.SINGLE;
      generalFilter = new StackManipulation.Compound(parts);
    }

    return new StackManipulation.Compound(
        extraFilter,
        generalFilter,
        FieldAccess.forField(f).write()
    );
  }

  @Override
  public final StackManipulation resolveIncrement(int index) {
    // The index argument is the amount added: reading 5 with index 3 pushes 5 and 3, adds them to
    // 8, then stores 8 through resolveWrite.
    return new StackManipulation.Compound(
        resolveRead(),
        IntegerConstant.forValue(index),
        Addition.INTEGER,
        resolveWrite()
    );
  }

  @Override
  public final boolean equals(Object o) {
    // The parent comparison runs first, so a mismatch in field or filter fails before the class
    // and extraFilter checks.
    if (!super.equals(o)) return false;
    if (this == o) return true;
    if (o == null) return false;
    if (FlipSpec.class != o.getClass()) return false;
    FlipSpec other = (FlipSpec) o;
    return extraFilter.equals(other.extraFilter);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Folds extraFilter into the parent's hash with factor 31, matching the fields that equals
    // compares.
    return result * 31 + extraFilter.hashCode();
  }
}
