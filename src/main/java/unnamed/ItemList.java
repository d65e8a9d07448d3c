/*
 * Parameter list backed by one of three sources chosen by mode. Mode 0 uses a plain List of
 * ParameterInfo. Mode 1 uses a LoadedMethodView whose declared parameter types are wrapped on
 * demand. Mode 2 uses a LazyMethodView. Access, size, type conversion and completeness all switch
 * on mode, falling back to ParameterList where a mode adds nothing.
 */
package unnamed;

import java.util.List;

public final class ItemList extends ParameterList {
    public int mode;
    public final Object source;

    /**
     * Covers modes 0 and 1. In mode 2 the cast to LoadedMethodView fails, so mode 2 access goes
     * through get instead.
     */
    public final ParameterInfo getItemAt(int index) {
        switch (this.mode) {
            case 0:
                return (ParameterInfo)((List)this.source).get(index);
            default:
                LoadedMethodView method = (LoadedMethodView) this.source;
                // A new LoadedParameterView is built for the index on every call; nothing is
                // cached.
                return new LoadedParameterView(method, index, (ParameterType)(TypeElement)method.declaration.getParameterTypes().items.get(index));
        }
    }

    @Override
    public final Object get(int index) {
        switch (this.mode) {
            case 0:
                return this.getItemAt(index);
            case 1:
                return this.getItemAt(index);
            default:
                // Mode 2 creates a LazyParameterView from the method and index on each call.
                return new LazyParameterView((LazyMethodView) this.source, index);
        }
    }

    @Override
    public final GenericTypeList toTypeList() {
        switch (this.mode) {
            case 2:
                LazyMethodView method = (LazyMethodView) this.source;
                // Mode 2 resolves parameter types from the method's descriptors, type pool and
                // parameter annotation tokens through its signature resolution.
                return method.signatureResolution.resolveParameterTypes(method.parameterTypeDescriptors, method.declaringType.typePool, method.parameterAnnotationTokens, method);
            default:
                return super.toTypeList();
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((List)this.source).size();
            case 1:
                return ((LoadedMethodView) this.source).declaration.getParameterTypes().size();
            default:
                return ((LazyMethodView) this.source).parameterTypeDescriptors.size();
        }
    }

    @Override
    public final boolean isComplete() {
        boolean result;
        switch (this.mode) {
            case 2:
                result = false;
                // Mode 2 counts as complete only when every parameter has both a recorded name and
                // modifiers. With two parameters and parameterNames[1] null, the result is false.
                // A list with no parameters is complete.
                for (int i = 0; i < this.size(); ++i) {
                    LazyMethodView method = (LazyMethodView) this.source;
                    if (method.parameterNames[i] == null || method.parameterModifiers[i] == null) {
                        return result;
                    }
                }
                result = true;
                return result;
            default:
                return super.isComplete();
        }
    }

    public ItemList(LazyMethodView functional) {
        this(functional, 2);
    }

    public ItemList(List params) {
        super();
        this.mode = 0;
        this.source = params;
    }

    /**
     * The mode is stored as given, and the caller must pair it with a matching source type.
     */
    public ItemList(Identifiable owner, int mode) {
        super();
        this.mode = mode;
        this.source = owner;
    }
}
