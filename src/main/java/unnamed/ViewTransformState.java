/*
 * Captures a view's translation, scale and rotation values at construction as an immutable
 * snapshot that compares by value. Later changes to the view do not alter a snapshot already
 * taken.
 */
package unnamed;

import android.view.View;

public final class ViewTransformState {
    public final float translationX;
    public final float translationY;
    public final float translationZ;
    public final float scaleX;
    public final float scaleY;
    public final float rotationX;
    public final float rotationY;
    public final float rotation;

    public ViewTransformState(final View view) {
        this.translationX = view.getTranslationX();
        this.translationY = view.getTranslationY();
        this.translationZ = view.getTranslationZ();
        this.scaleX = view.getScaleX();
        this.scaleY = view.getScaleY();
        this.rotationX = view.getRotationX();
        this.rotationY = view.getRotationY();
        this.rotation = view.getRotation();
    }

    @Override
    public final boolean equals(final Object o) {
        // instanceof also rejects null, so no separate null check is needed.
        if (!(o instanceof ViewTransformState)) {
            return false;
        }
        final ViewTransformState viewTransformState = (ViewTransformState) o;

        // Float == treats 0.0f and -0.0f as equal, which the zero handling in hashCode matches.
        return viewTransformState.translationX == this.translationX
                && viewTransformState.translationY == this.translationY
                && viewTransformState.translationZ == this.translationZ
                && viewTransformState.scaleX == this.scaleX && viewTransformState.scaleY == this.scaleY
                && viewTransformState.rotationX == this.rotationX
                && viewTransformState.rotationY == this.rotationY && viewTransformState.rotation == this.rotation;
    }

    @Override
    public final int hashCode() {
        // zero values (including -0.0f) hash as 0 so equal states hash alike
        int result = 0;
        // Example: translationX 2.0f with every other value zero gives floatToIntBits(2.0f) times
        // 31 to the seventh power, and an all-zero state hashes to 0.
        result = result * 31 + (this.translationX != 0.0F ? Float.floatToIntBits(this.translationX) : 0);
        result = result * 31 + (this.translationY != 0.0F ? Float.floatToIntBits(this.translationY) : 0);
        result = result * 31 + (this.translationZ != 0.0F ? Float.floatToIntBits(this.translationZ) : 0);
        result = result * 31 + (this.scaleX != 0.0F ? Float.floatToIntBits(this.scaleX) : 0);
        result = result * 31 + (this.scaleY != 0.0F ? Float.floatToIntBits(this.scaleY) : 0);
        result = result * 31 + (this.rotationX != 0.0F ? Float.floatToIntBits(this.rotationX) : 0);
        result = result * 31 + (this.rotationY != 0.0F ? Float.floatToIntBits(this.rotationY) : 0);
        result = result * 31 + (this.rotation != 0.0F ? Float.floatToIntBits(this.rotation) : 0);
        return result;
    }
}
