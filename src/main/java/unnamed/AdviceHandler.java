package unnamed;

/** Writes the stack map frames of an advice method inlined into an instrumented method (ByteBuddy's frame handler for advice). */
public interface AdviceHandler {
}
