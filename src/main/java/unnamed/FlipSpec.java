package unnamed;

public final class FlipSpec extends TransformSpec {
  public final Instruction extraFilter;

  public FlipSpec(Field2 field, Instruction filter, Instruction extraFilter) {
    super(field, filter);
    this.extraFilter = extraFilter;
  }

  /**
   * Static fields need no receiver, so their part is a no-op. Otherwise the receiver load, the
   * flip and the sign are grouped.
   */
  @Override
  public final Instruction buildFlipFilter() {
    Instruction generalFilter;
    Field2 f = field;
    if (((ModifierHolder) f).isStatic()) {
      generalFilter = NoOpInstruction.INSTANCE;
    } else {
      Instruction[] parts = new Instruction[3];
      parts[0] = ArgSlot.loadReceiver();
      TypeInfo type = f.getType();
      FlipOp flip;
      // the flip variant depends on the stack size of the field's type
      switch (type.getStackSize().ordinal()) {
        // Only stack-size ordinals 1 and 2 have a flip variant; any other ordinal throws
        // IllegalArgumentException.
        case 1:
          flip = FlipOp.SINGLE_SINGLE;
          break;
        case 2:
          flip = FlipOp.SINGLE_DOUBLE;
          break;
        default:
          throw new IllegalArgumentException(HashUtils.concat("Cannot flip: ", type));
      }
      parts[1] = flip;
      parts[2] = Sign.SINGLE;
      generalFilter = new InstructionGroup(parts);
    }

    // Parts run in order: extraFilter, then the general filter, then the field type's instruction.
    return new InstructionGroup(
        extraFilter,
        generalFilter,
        TypeRegistry.forField(f).getInstruction()
    );
  }

  @Override
  public final Instruction forIndex(int index) {
    return new InstructionGroup(
        baseInstruction(),
        ConstantPool.intConstant(index),
        ValueType.INTEGER,
        buildFlipFilter()
    );
  }

  @Override
  public final boolean equals(Object o) {
    // super.equals is checked first, so a difference in the base fields returns false before the
    // class check.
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
    // Combines the two hashes, e.g. base 7 and extra 3 give 7 * 31 + 3 = 220.
    return result * 31 + extraFilter.hashCode();
  }
}
