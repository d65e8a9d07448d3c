package unnamed;

// Advice's bound relocation handler (Dispatcher.RelocationHandler.Bound, protected in ByteBuddy) as an inlined advice
// is bound with it; no caller uses a member.
public interface Frame {
}
