/*
 * Adapts the compat node provider to the platform AccessibilityNodeProvider by forwarding each
 * query and unwrapping the compat node it returns. The compat object is fixed at construction and
 * supplies every answer.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The platform node provider behind a NodeProviderCompat: forwards the platform's queries to it.
 */
public class NodeProviderBase extends AccessibilityNodeProvider {
    public final NodeProviderCompat compat;

    public NodeProviderBase(NodeProviderCompat compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null compat node means no node for that virtual view, so null is passed on rather than
        // unwrapped.
        AccessibilityNodeInfoCompat info = compat.createAccessibilityNodeInfo(virtualViewId);
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The action's result comes straight from the compat provider.
        return compat.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // Null when no virtual view holds the requested kind of focus.
        AccessibilityNodeInfoCompat info = compat.findFocus(focus);
        return info == null ? null : info.unwrap();
    }
}
