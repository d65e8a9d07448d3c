package unnamed;

import java.io.InputStream;

/**
 * Builds loaders over an InputStream model, all sharing one byte pool.
 */
public final class InputStreamLoaderFactory implements ModelLoaderFactory {
    public final BytePool pool;

    public InputStreamLoaderFactory(BytePool pool) {
        this.pool = pool;
    }

    @Override
    public final ModelLoader build(Object value) {
        // Any model that isn't an InputStream throws ClassCastException here.
        return new ActionCallback((InputStream) value, pool);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }
}
