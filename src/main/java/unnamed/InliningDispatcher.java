package unnamed;

import net.bytebuddy.description.method.MethodDescription;

/**
 * Advice's resolved dispatcher of an inlined advice method (Dispatcher.Inlining.Resolved) as {@link AdviceMethodInliner} reads
 * it: its advice method.
 */
public class InliningDispatcher {

    public final MethodDescription.InDefinedShape adviceMethod;

    public InliningDispatcher(MethodDescription.InDefinedShape adviceMethod) {
        this.adviceMethod = adviceMethod;
    }
}
