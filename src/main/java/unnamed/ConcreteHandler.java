/*
 * Subclass of BaseHandler that passes all six constructor arguments straight to the superclass and
 * overrides onEvent with an empty body, so every Implementation.Context event it receives is
 * ignored; any other behaviour comes from BaseHandler.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.scaffold.TypeWriter;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.attribute.AnnotationValueFilter;
import net.bytebuddy.jar.asm.MethodVisitor;

public final class ConcreteHandler extends BaseHandler {

    public ConcreteHandler(MethodVisitor paramContext, TypeDescription paramConfig, TypeWriter.MethodPool.Record paramScheduler, AnnotationValueFilter.Factory paramCallbacks, boolean paramBoolean1,
            boolean paramBoolean2) {
        super(paramContext, paramConfig, paramScheduler, paramCallbacks, paramBoolean1, paramBoolean2);
    }

    @Override
    public final void onEvent(Implementation.Context event) {}
}
