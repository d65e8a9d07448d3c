/*
 * Request template that names a typeface by font family and font spec. createRequest binds it to a
 * component through a ComponentAdapter, with the default loader and a pass-through mapper.
 * Equality and hash cover both fields.
 */
package unnamed;

public final class TypefaceRequest extends RequestTemplate {
    public final FontSpec fontSpec;
    public final FontFamily fontFamily;

    public TypefaceRequest(FontFamily fontFamily, ConcreteFontSpec fontSpec) {
        this.fontFamily = fontFamily;
        // Stored as the wider FontSpec type, although the constructor accepts only a
        // ConcreteFontSpec.
        this.fontSpec = fontSpec;
    }

    @Override
    public final BoundRequest createRequest(RequestComponent context) {
        return new TypefaceBoundRequest(
                this,
                new ComponentAdapter(context),
                DefaultLoader.INSTANCE,
                PassThroughMapper.INSTANCE
        );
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
        Class thisClass = TypefaceRequest.class;
        if (thisClass != otherClass) {
            return false;
        }
        TypefaceRequest request = (TypefaceRequest) other;
        FontSpec otherSpec = request.fontSpec;
        FontSpec spec = this.fontSpec;
        // The spec is compared before the family; a null field throws NullPointerException here
        // and in hashCode.
        if (!spec.equals(otherSpec)) {
            return false;
        }
        FontFamily otherFamily = request.fontFamily;
        FontFamily family = this.fontFamily;
        return family.equals(otherFamily);
    }

    @Override
    public final int hashCode() {
        int classHash = TypefaceRequest.class
                .hashCode();
        // Folds in the order class, spec, family. With hashes c, s and f the result is (31c + s) *
        // 31 + f, so swapping the fields changes the hash.
        int result = (classHash * 31 + this.fontSpec.hashCode()) * 31 + this.fontFamily.hashCode();
        return result;
    }
}
