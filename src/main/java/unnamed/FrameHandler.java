package unnamed;

import net.bytebuddy.description.method.MethodDescription;

/** Writes the stack map frames of an instrumented method, as ByteBuddy's frame handler of Advice for it. */
public interface FrameHandler {

    /** The frame handler of the given advice method inlined into this method. */
    AdviceHandler forAdvice(MethodDescription.InDefinedShape adviceMethod);

    /** The flags the class reader needs to read frames in the form this handler writes them. */
    int readerFlags();
}
