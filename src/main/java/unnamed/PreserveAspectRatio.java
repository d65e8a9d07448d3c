/*
 * Pairs an SVG alignment with a scaling code and compares both by value. It offers two shared
 * presets: no alignment with scaling 0, and centered alignment with scaling 1.
 */
package unnamed;

import com.caverock.androidsvg.PreserveAspectRatio.Alignment;

public final class PreserveAspectRatio {
    public final Alignment alignment;
    public final int scaling;
    public static final PreserveAspectRatio NONE;
    public static final PreserveAspectRatio CENTERED;

    static {
        NONE = new PreserveAspectRatio(Alignment.none, 0);
        CENTERED = new PreserveAspectRatio(Alignment.xMidYMid, 1);
    }

    public PreserveAspectRatio(final Alignment alignment, final int scaling) {
        this.alignment = alignment;
        this.scaling = scaling;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.getClass() != other.getClass()) {
            return false;
        }
        final PreserveAspectRatio otherObj = (PreserveAspectRatio) other;
        return this.alignment == otherObj.alignment && this.scaling == otherObj.scaling;
    }

    @Override
    public final String toString() {
        // Prints the alignment, a space, then the text HashUtils.describeScale gives for the
        // scaling code.
        return this.alignment + " " + HashUtils.describeScale(this.scaling);
    }
}
