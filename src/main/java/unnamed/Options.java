package unnamed;

// Advice's method size handler of an advice method (MethodSizeHandler.ForAdvice, protected in ByteBuddy); no caller uses a member.
public interface Options {
}
