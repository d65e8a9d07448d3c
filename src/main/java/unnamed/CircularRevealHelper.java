/*
 * Draws a host view's content through the host, then an optional full-view scrim and an optional
 * overlay drawable centred on the reveal point, and keeps the reveal circle that drives it. A
 * radius of Float.MAX_VALUE marks a circle covering the whole view: setRevealInfo stores it when
 * the requested radius reaches the furthest corner, isRevealFilled treats it like having no
 * reveal, and getRevealInfo swaps it back for the real corner distance. Each setter invalidates
 * the view so the next draw picks up the change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;
import com.google.android.material.math.MathUtils;

public final class CircularRevealHelper {
    public final RevealHost host;
    public final View view;
    public final Paint scrimPaint;

    public RevealInfo revealInfo;
    public Drawable overlayDrawable;

    public CircularRevealHelper(final RevealHost host) {
        this.host = host;
        // The host must itself be a View; any other RevealHost fails here with ClassCastException.
        view = (View) host;
        // Views flagged as not drawing skip their own draw pass, so the flag is cleared to let
        // draw run.
        view.setWillNotDraw(false);
        new Path();
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Colour 0 has zero alpha, so no scrim is painted until setScrimColor supplies a visible
        // colour.
        scrimPaint.setColor(0);
    }


    public final void draw(final Canvas canvas) {
        final boolean revealInfoIsNull = !(revealInfo != null && revealInfo.radius != Float.MAX_VALUE);

        // There isn't a computable reveal region, so use the default drawing.
        if (revealInfoIsNull) {
            host.drawContent(canvas);
            if (Color.alpha(scrimPaint.getColor()) != 0) {
                canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
            }
        } else { // There is a computable reveal region.
            host.drawContent(canvas);
            // Draw scrim.
            if (Color.alpha(scrimPaint.getColor()) != 0) {
                canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
            }
        }

        // Draw overlay over the reveal region.
        boolean overlayDrawableShouldDraw = overlayDrawable != null
                && this.revealInfo != null;
        if (overlayDrawableShouldDraw) {
            final Rect bounds = overlayDrawable.getBounds();
            // Centres the overlay on the reveal point: with centre (100, 50) and 40x20 bounds
            // anchored at the origin, the canvas shifts by (80, 40).
            float translateX = revealInfo.centerX - bounds.width() / 2.0f;
            float translateY = revealInfo.centerY - bounds.height() / 2.0f;
            canvas.translate(translateX, translateY);
            overlayDrawable.draw(canvas);
            // Restores the canvas origin so drawing after this method is not offset.
            canvas.translate(-translateX, -translateY);
        }
    }

    public final RevealInfo getRevealInfo() {
        if (revealInfo == null) {
            return null;
        }
        // The sentinel replacement below works on this new object, so the stored reveal keeps its
        // marker.
        RevealInfo revealInfo = new RevealInfo(this.revealInfo);
        if (revealInfo.radius == Float.MAX_VALUE) {
            // Replaces the marker with the real corner distance: centre (0, 0) in a 300x400 view
            // gives 500.
            revealInfo.radius = MathUtils.distanceToFurthestCorner(
                    revealInfo.centerX, revealInfo.centerY, 0, 0, view.getWidth(), view.getHeight());
        }
        return revealInfo;
    }

    public final boolean isRevealFilled() {
        return host.isContentOpaque()
                && !(revealInfo != null && revealInfo.radius != Float.MAX_VALUE);
    }

    public final void setOverlayDrawable(final Drawable drawable) {
        overlayDrawable = drawable;
        view.invalidate();
    }


    public final void setScrimColor(final int color) {
        scrimPaint.setColor(color);
        view.invalidate();
    }

    public final void setRevealInfo(RevealInfo revealInfo) {
        if (revealInfo == null) {
            this.revealInfo = null;
        } else {
            if (this.revealInfo == null) {
                // The first set copies the argument; later sets overwrite the stored fields, so
                // the caller's object is never stored.
                this.revealInfo = new RevealInfo(revealInfo);
            } else {
                this.revealInfo.centerX = revealInfo.centerX;
                this.revealInfo.centerY = revealInfo.centerY;
                this.revealInfo.radius = revealInfo.radius;
            }
            // A radius reaching the furthest corner covers the whole view.
            if (revealInfo.radius + 0.0001f
                    >= MathUtils.distanceToFurthestCorner(
                            revealInfo.centerX, revealInfo.centerY, 0, 0, view.getWidth(), view.getHeight())) {
                // The 0.0001 slack absorbs float rounding; the test reads the argument's radius,
                // which the stored copy already holds.
                this.revealInfo.radius = Float.MAX_VALUE;
            }
        }
        view.invalidate();
    }

    public final int getScrimColor() {
        return scrimPaint.getColor();
    }
}
