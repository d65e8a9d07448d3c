package unnamed;

// Advice's method size handler of the instrumented method (MethodSizeHandler.ForInstrumentedMethod, protected in
// ByteBuddy) as a resolved dispatcher is bound with it; no caller uses a member.
public interface ExceptionTable {
}
