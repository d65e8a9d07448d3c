/*
 * Wraps an accessibility node provider. The no-argument constructor builds a version-specific
 * bridge that points back at this object: NodeProviderApi26 on API 26 and above, NodeProviderBase
 * below. The other constructor wraps an existing platform provider. The three callbacks return
 * null or false by default, and subclasses can override them.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class NodeProviderCompat {
    public final Object provider;

    public NodeProviderCompat() {
        if (Build.VERSION.SDK_INT >= 26) {
            this.provider = new NodeProviderApi26(this);
        } else {
            this.provider = new NodeProviderBase(this);
        }
    }

    public NodeProviderCompat(AccessibilityNodeProvider provider2) {
        this.provider = provider2;
    }

    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }
}
