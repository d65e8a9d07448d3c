package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public abstract class WindowInsetsUtil {
    /**
     * Returns null while the view has no root window insets. Otherwise the result also carries
     * those root insets and the root view's bounds.
     */
    public static WindowInsetsCompat getRootInsets(View v) {
        WindowInsets insets = v.getRootWindowInsets();
        if (insets == null) {
            return null;
        } else {
            // Given the view, the compat copy takes the view's root insets and root view bounds.
            WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
            return compat;
        }
    }
}
