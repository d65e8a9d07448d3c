package unnamed;

import net.bytebuddy.dynamic.scaffold.TypeInitializer;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.jar.asm.ClassVisitor;

public interface ResultListener {

    /**
     * Writes the type initializer into the class being written, in the implementation context
     * (ByteBuddy's TypeInitializer.Drain: deliver is its apply).
     */
    void deliver(ClassVisitor sender, TypeInitializer payload, Implementation.Context event);
}
