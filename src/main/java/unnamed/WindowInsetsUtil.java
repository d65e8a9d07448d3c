package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtil {
    /**
     * Returns null while the view has no root window insets. Otherwise the result also carries
     * those root insets and the root view's bounds.
     */
    public static InsetsCompat getRootInsets(View v) {
        WindowInsets insets = v.getRootWindowInsets();
        if (insets == null) {
            return null;
        } else {
            InsetsCompat compat = InsetsCompat.toInsetsCompat(insets, null);
            compat.impl.setRootWindowInsets(compat);
            compat.impl.copyRootViewBounds(v.getRootView());
            return compat;
        }
    }
}
