package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ReturnBinding extends BaseBinding {
    public final int kind;

    @Override
    public final Type returnType() {
        // Kind 0 reports void as its return type; every other kind uses the method's own return
        // type.
        switch(this.kind) {
            case 0:
                return Config.voidType;
            default:
                return this.method.getReturnType();
        }
    }

    @Override
    public final Result bind(Context2 ctx, SignatureResolver resolver, Resolver resolver2, Annotations options, Options reraise, Holder returnValue, Config position, ParameterList2 paramSite, Chain nextPropagation, Frame nextCaptureGuard) {
        switch(this.kind) {
            case 0:
                // Kind 0 sets the resolved return type on the options before the shared binding
                // runs.
                reraise.setType(this.method.getReturnType().resolve().type);
                return super.bind(ctx, resolver, resolver2, options, reraise, returnValue, position, paramSite, nextPropagation, nextCaptureGuard);
            default:
                return super.bind(ctx, resolver, resolver2, options, reraise, returnValue, position, paramSite, nextPropagation, nextCaptureGuard);
        }
    }

    public ReturnBinding(Key key, Scope scope, HashMap bindings, ArrayList t2, Type type, Modifiers modifiers, int kind) {
        super(key, scope, bindings, t2, type, modifiers);
        this.kind = kind;
    }
}
