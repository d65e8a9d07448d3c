/*
 * Wraps a Byte Buddy StackManipulation and delegates resolve and isValid to it. It also carries a
 * lock object for callers that synchronize on getLock. Equality and hash use only the delegate, so
 * two handles over equal delegates compare equal while each keeps its own lock.
 */
package unnamed;

import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.implementation.Implementation;

public final class SharedRequestHandle implements LockableInstruction {
    public final Object lock;
    public final StackManipulation delegate;

    public SharedRequestHandle(StackManipulation delegate) {
        this.delegate = delegate;
        // A fresh lock per instance means handles never share a monitor, even when they are equal.
        this.lock = new Object();
    }

    @Override
    public final StackManipulation.Size resolve(MethodVisitor writer, Implementation.Context resolver) {
        StackManipulation delegate = this.delegate;
        return delegate.apply(writer, resolver);
    }

    @Override
    public final boolean isValid() {
        return this.delegate.isValid();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        Class otherClass = other.getClass();
        Class thisClass = SharedRequestHandle.class;
        if (thisClass != otherClass) {
            return false;
        }
        SharedRequestHandle handle = (SharedRequestHandle) other;
        StackManipulation otherDelegate = handle.delegate;
        StackManipulation ownDelegate = this.delegate;
        return ownDelegate.equals(otherDelegate);
    }

    @Override
    public final int hashCode() {
        // Class hash times 31 plus the delegate hash; a null delegate would throw here and in
        // equals.
        return SharedRequestHandle.class.hashCode() * 31 + this.delegate.hashCode();
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }
}
