package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Handler that does nothing and returns itself for every builder step, so the chain stays valid.
 */
public enum NoOpHandler implements UnresolvedDispatcher, EnterDispatcher, ExitDispatcher, BoundDispatcher {
    INSTANCE;

    @Override
    public final Map getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public final TypeHandle getPaintConfig() {
        return Config.DEFAULT;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final EnterDispatcher withInput(ArrayList input, ReaderSource manifest, UnresolvedDispatcher handler, ProcessorFactory logger) {
        return this;
    }

    @Override
    public final BoundDispatcher withContext(Config config, ParameterList2 reportFrame, Context2 frame, SignatureResolver metadataReader, Resolver writer, FrameExpansion expandedFrames, ExceptionTable errorTable, LabelSet labels, Instruction insnList, TaskListener listener) {
        return this;
    }

    @Override
    public final ExitDispatcher withOutput(ArrayList input, ReaderSource manifest, UnresolvedDispatcher handler, ProcessorFactory logger) {
        return this;
    }
    @Override
    public final void apply() {
    }

    @Override
    public final HandlerKind getHandlerKind() {
        // Reports itself as simple, neither disabled, empty nor complete.
        return HandlerKind.SIMPLE;
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isComplete() {
        return false;
    }

    @Override
    public final Config getThrowable() {
        return ThrowableTypes.NONE;
    }

    @Override
    public final void prepare() {
    }



}
