package unnamed;

import net.bytebuddy.description.method.MethodDescription;

/**
 * Advice's resolved dispatcher of an inlined advice method (Dispatcher.Inlining.Resolved) as {@link b5} reads
 * it: its advice method a.
 */
public class InliningDispatcher {

    public final MethodDescription.InDefinedShape a;

    public InliningDispatcher(MethodDescription.InDefinedShape a) {
        this.a = a;
    }
}
