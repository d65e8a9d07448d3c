/*
 * Glide rewinder factory for InputStream data: build wraps the value in an InputStreamRewinder
 * sharing one ArrayPool, and any non-InputStream value throws ClassCastException.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements DataRewinder.Factory {
    public final ArrayPool pool;

    public InputStreamLoaderFactory(ArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public final DataRewinder build(Object value) {
        return new InputStreamRewinder((InputStream) value, pool);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }
}
