/*
 * Holds only the context on which a receiver gets registered.
 */
package unnamed;

import android.content.Context;

/**
 * The host whose context a {@link DynamicModuleHolder} registers its receiver on.
 */
public class ReceiverHost {
    public final Context context;

    public ReceiverHost(Context context) {
        this.context = context;
    }
}
