/*
 * Binds the call-tutoring bar's button from an inflated view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.obvono.learningtools.gmat.R;

/** The call-to-book bar (call_tutoring_zone) of the tutor screens. */
public final class CallTutoringZoneBinding {
    public final View root;
    public final Button callTutoring;

    private CallTutoringZoneBinding(View root, Button callTutoring) {
        this.root = root;
        this.callTutoring = callTutoring;
    }

    public static CallTutoringZoneBinding bind(View root) {
        // findViewById returns null when root lacks the id, leaving callTutoring null; a view of
        // another type fails the cast with ClassCastException.
        return new CallTutoringZoneBinding(root, (Button) root.findViewById(R.id.call_tutoring));
    }
}
