/*
 * Contract that receives a padding count of local variable slots.
 */
package unnamed;

// Advice's method size handler of an advice method (MethodSizeHandler.ForAdvice, protected in ByteBuddy): setType is
// its requireLocalVariableLengthPadding, the local variable slots an enter advice's discarded return value takes.
public interface Options {
    void setType(int padding);
}
