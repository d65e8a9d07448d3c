/*
 * Holds the RelativeLayout root of a tutor details layout and an int kind, both fixed at
 * construction.
 */
package unnamed;

import android.widget.RelativeLayout;

/** The root of activity_tutor_details. */
public final class TutorDetailBinding {
    public final RelativeLayout root;
    public final int kind;

    public TutorDetailBinding(RelativeLayout root, int kind) {
        this.root = root;
        this.kind = kind;
    }
}
