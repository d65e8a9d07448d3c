package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * A handler that doesn't do anything.
 * Handler that does nothing and returns itself for every builder step, so the chain stays valid.
 */
public enum NoOpHandler implements Modifier, Chain, UnresolvedDispatcher, EnterDispatcher, ExitDispatcher, BoundDispatcher {
    /**
     * Single shared instance; every step is a no-op and binding returns itself.
     */
    INSTANCE;

    private NoOpHandler() {}

    @Override
    public final void apply(Context2 ctx, SignatureResolver input, Options output, Holder value, ReflectType type) {}

    @Override
    public final Chain bind(Instruction rule) {
        // Binding keeps the same no-op chain.
        return this;
    }

    @Override
    public final void begin(Context2 ctx) {}

    @Override
    public final void end(Context2 ctx) {}

    @Override
    public final void finish(Context2 ctx, SignatureResolver resolver, Options targetBuilder, Holder value, ReflectType type) {}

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
