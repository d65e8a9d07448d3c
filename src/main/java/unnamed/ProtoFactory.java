/*
 * Wraps each given HelpZoneBinding in a new WrappedTarget and declares TargetPrimitive as both the
 * input and output class of the wrapping.
 */
package unnamed;

import java.util.logging.Logger;

public final class ProtoFactory implements WrapperFactory {

    public static final Logger logger = Logger.getLogger(ProtoFactory.class.getName());

    @Override
    public final Object create(HelpZoneBinding binding) {
        return new WrappedTarget(binding);
    }

    @Override
    public final Class getInputClass() {
        return TargetPrimitive.class;
    }

    @Override
    public final Class getOutputClass() {
        return TargetPrimitive.class;
    }

}
