/*
 * Draws one edge of a shape into a ShapePath, either as a straight line or with a circular cradle
 * cut into it between two rounded corners. The constructor fixes the margin, corner radius and
 * vertical offset, while cradleWidth and horizontalOffset are public fields read on every
 * setOffset call, so changes to them show on the next draw.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

public final class CradleShape extends EntityTableAdapter {

    public float cradleMargin;
    public float cornerRadius;
    public float verticalOffset;
    /**
     * Starts at zero, so setOffset draws a plain line until a caller assigns a width.
     */
    public float cradleWidth;
    public float horizontalOffset;

    public CradleShape(float cradleMargin, float cornerRadius, float verticalOffset) {
        super(17);
        this.cradleMargin = cradleMargin;
        this.cornerRadius = cornerRadius;
        this.verticalOffset = verticalOffset;
        // Zero is accepted; only a negative offset throws.
        if (verticalOffset < 0.0F) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        } else {
            this.horizontalOffset = 0.0F;
        }
    }

    @Override
    public final void setOffset(float width, float density, ShapePath output) {
        float cradleWidth = this.cradleWidth;
        // Without a cradle the edge is a straight line.
        if (cradleWidth == 0.0F) {
            output.lineTo(width, 0.0F);
        } else {
            // Radius of the cutout is half of the width plus a margin on each side, e.g. margin 4
            // and width 56 give (8 + 56) / 2 = 32.
            float cradleRadius = (this.cradleMargin * 2.0F + cradleWidth) / 2.0F;
            float cornerRadius = this.cornerRadius * density;
            float centerX = width / 2.0F + this.horizontalOffset;
            float smallY = HtmlUtil.interpolate(1.0F, density, cradleRadius, this.verticalOffset * density);
            // When smallY reaches the cradle radius no cutout is drawn and the edge stays
            // straight.
            if (smallY / cradleRadius >= 1.0F) {
                output.lineTo(width, 0.0F);
            } else {
                float outerRadius = cradleRadius + cornerRadius;
                float horizontalDistance = smallY + cornerRadius;
                // With cradleRadius 32, cornerRadius 8 and smallY 0: outer radius 40, distance 8,
                // acrossWidth = sqrt(1600 - 64) ≈ 39.2, so acute = atan(39.2 / 8) ≈ 78.5 degrees
                // and obtuse ≈ 11.5.
                float acrossWidth = (float) Math.sqrt(outerRadius * outerRadius - horizontalDistance * horizontalDistance);
                float leftBoundary = centerX - acrossWidth;
                float rightBoundary = centerX + acrossWidth;
                float acute = (float) Math.toDegrees(Math.atan(acrossWidth / horizontalDistance));
                float obtuse = 90.0F - acute;
                // Left rounded corner, the cradle arc, then the right rounded corner.
                output.lineTo(leftBoundary - cornerRadius, 0.0F);
                output.addArc(leftBoundary - cornerRadius, 0.0F, leftBoundary + cornerRadius, cornerRadius * 2, 270.0F, acute);
                // The cradle circle is shifted up by smallY; its arc starts at 180 - obtuse and
                // sweeps obtuse * 2 - 180, a negative sweep (about -157 degrees in the example)
                // that passes through the bottom of the circle.
                output.addArc(centerX - cradleRadius, -cradleRadius - smallY, centerX + cradleRadius, cradleRadius - smallY, 180.0F - obtuse, obtuse * 2.0F - 180.0F);
                output.addArc(rightBoundary - cornerRadius, 0.0F, rightBoundary + cornerRadius, cornerRadius * 2, 270.0F - acute, acute);
                output.lineTo(width, 0.0F);
            }
        }
    }

}
