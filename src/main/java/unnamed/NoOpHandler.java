/*
 * A single enum value that satisfies six Byte Buddy advice interfaces at once while emitting
 * nothing. Every void method has an empty body. The bind, withInput, withContext and withOutput
 * steps ignore their arguments and hand back this same instance, typed as whatever each step
 * promises. The query methods give fixed answers: an empty header map, Config.VOID_TYPE, the
 * SIMPLE argument handler factory and ThrowableTypes.NONE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.ClassReader;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * A handler that doesn't do anything.
 * Handler that does nothing and returns itself for every builder step, so the chain stays valid.
 */
public enum NoOpHandler implements Modifier, Chain, UnresolvedDispatcher, EnterDispatcher, ExitDispatcher, BoundDispatcher {
    INSTANCE;

    private NoOpHandler() {}

    @Override
    public final void apply(MethodVisitor ctx, SignatureResolver input, Options output, Advice.StackMapFrameHandler.ForAdvice value, ReflectType type) {}

    @Override
    public final Chain bind(StackManipulation rule) {
        return this;
    }

    @Override
    public final void begin(MethodVisitor ctx) {}

    @Override
    public final void end(MethodVisitor ctx) {}

    @Override
    public final void finish(MethodVisitor ctx, SignatureResolver resolver, Options targetBuilder, Advice.StackMapFrameHandler.ForAdvice value, ReflectType type) {}

    @Override
    public final Map getHeaders() {
        // Collections.emptyMap is immutable, so a caller that tries to put into it gets
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }

    @Override
    public final TypeDescription getPaintConfig() {
        return Config.VOID_TYPE;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final EnterDispatcher withInput(ArrayList input, ClassReader manifest, UnresolvedDispatcher handler, Advice.PostProcessor.Factory logger) {
        return this;
    }

    @Override
    public final BoundDispatcher withContext(TypeDescription config, MethodDescription reportFrame, MethodVisitor frame, SignatureResolver metadataReader, Resolver writer, Advice.ArgumentHandler.ForInstrumentedMethod expandedFrames, ExceptionTable errorTable, Advice.StackMapFrameHandler.ForInstrumentedMethod labels, StackManipulation insnList, TaskListener listener) {
        return this;
    }

    @Override
    public final ExitDispatcher withOutput(ArrayList input, ClassReader manifest, UnresolvedDispatcher handler, Advice.PostProcessor.Factory logger) {
        return this;
    }
    @Override
    public final void apply() {
    }

    @Override
    public final Advice.ArgumentHandler.Factory getHandlerKind() {
        return Advice.ArgumentHandler.Factory.SIMPLE;
    }

    @Override
    public final boolean isDisabled() {
        // All three flags report false, so a caller testing them sees this handler as enabled, not
        // empty and not complete.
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
    public final TypeDescription getThrowable() {
        return ThrowableTypes.NONE;
    }

    @Override
    public final void prepare() {
    }
}
