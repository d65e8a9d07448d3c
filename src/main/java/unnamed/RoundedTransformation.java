/*
 * Glide transformation that redraws a bitmap through a shader onto a pooled ARGB_8888 bitmap of
 * the same size. The image is inset by margin on every side, and some corners are rounded by
 * radius. The switch value chooses the corner layout. Each case draws round rectangles for the
 * rounded corners and plain rectangles that fill the rest square. updateDiskCacheKey hashes
 * radius, margin, diameter and a cornerType entry, so different settings get separate cache
 * entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public final class RoundedTransformation implements Transformation {
    public final int margin;
    public final int radius;
    public final int diameter;

    /**
     * diameter is 2 × radius, so radius 8 gives 16. It sizes the round rectangle drawn for a
     * single corner or edge strip.
     */
    public RoundedTransformation(int radius, int margin) {
        this.radius = radius;
        this.diameter = radius * 2;
        this.margin = margin;
    }
    
    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        String str;
        // Glide's isValidDimensions accepts positive sizes or Target.SIZE_ORIGINAL
        // (Integer.MIN_VALUE); any other value reaches the throw.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot apply transformation on width: ");
            sb.append(outWidth);
            sb.append(" or height: ");
            sb.append(outHeight);
            str = " less than or equal to zero and not Target.SIZE_ORIGINAL";
            sb.append(str);
            throw new IllegalArgumentException(sb.toString());
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = (Bitmap) resource.get();
        // The output always matches the source bitmap's size. outWidth and outHeight only pass the
        // validity check above.
        if (outWidth == Integer.MIN_VALUE) {
            bitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            bitmap.getHeight();
        }
        context.getApplicationContext();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Glide's BitmapPool.get returns a bitmap whose pixels are all transparent, so the margin
        // band and the cut-off corners stay clear. setHasAlpha makes sure that alpha is honoured.
        Bitmap rounded = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        rounded.setHasAlpha(true);
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The CLAMP shader paints source pixels at their own coordinates, so each shape drawn
        // shows the matching part of the image.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: for a 100×80 bitmap with margin 4, drawing spans x from 4 to 96 and y from 4 to
        // 76.
        float inset = this.margin;
        float right = width - inset;
        float bottom = height - inset;
        // The switch index selects which corners are rounded.
        switch(ba2.y(1)) {
            case 0:
                // All four corners are rounded.
                canvas.drawRoundRect(new RectF(inset, inset, right, bottom), this.radius, this.radius, paint);
            break;
            case 1:
                // Only the top-left corner is rounded. The corner square is diameter wide, a strip
                // below it is radius wide, and the rest lies right of x = inset + radius. With
                // radius 8 and margin 4, the corner spans 4 to 20 and edge is 12.
                canvas.drawRoundRect(new RectF(inset, inset, this.diameter + inset, inset + this.diameter), this.radius, this.radius, paint);
                float edge = this.radius + inset;
                canvas.drawRect(new RectF(inset, edge, edge, bottom), paint);
                canvas.drawRect(new RectF(edge, inset, right, bottom), paint);
            break;
            case 2:
                // Only the top-right corner is rounded. Everything left of right − radius is
                // filled, plus the strip below the corner.
                canvas.drawRoundRect(new RectF(right - this.diameter, inset, right, this.diameter + inset), this.radius, this.radius, paint);
                float splitX = right - this.radius;
                canvas.drawRect(new RectF(inset, inset, splitX, bottom), paint);
                canvas.drawRect(new RectF(splitX, inset + this.radius, right, bottom), paint);
            break;
            case 3:
                // Only the bottom-left corner is rounded. The rectangles fill the area above the
                // corner and everything right of inset + radius.
                canvas.drawRoundRect(new RectF(inset, bottom - this.diameter, this.diameter + inset, bottom), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(inset, inset, inset + this.diameter, bottom - this.radius), paint);
                canvas.drawRect(new RectF(inset + this.radius, inset, right, bottom), paint);
            break;
            case 4:
                int cornerSize = this.diameter;
                // Only the bottom-right corner is rounded. The rectangles fill left of right −
                // radius and the strip above the corner.
                canvas.drawRoundRect(new RectF(right - cornerSize, bottom - cornerSize, right, bottom), this.radius, this.radius, paint);
                float innerRight = right - this.radius;
                canvas.drawRect(new RectF(inset, inset, innerRight, bottom), paint);
                canvas.drawRect(new RectF(innerRight, inset, right, bottom - this.radius), paint);
            break;
            case 5:
                // Both top corners are rounded by a full-width strip diameter tall. The rectangle
                // fills from inset + radius down.
                canvas.drawRoundRect(new RectF(inset, inset, right, this.diameter + inset), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(inset, this.radius + inset, right, bottom), paint);
            break;
            case 6:
                // Both bottom corners are rounded by a full-width strip at the bottom. The
                // rectangle fills everything above bottom − radius.
                canvas.drawRoundRect(new RectF(inset, bottom - this.diameter, right, bottom), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(inset, inset, right, bottom - this.radius), paint);
            break;
            case 7:
                // Both left corners are rounded by a full-height strip on the left. The rectangle
                // fills from inset + radius rightward.
                canvas.drawRoundRect(new RectF(inset, inset, inset + this.diameter, bottom), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(this.radius + inset, inset, right, bottom), paint);
            break;
            case 8:
                // Both right corners are rounded by a full-height strip on the right. The
                // rectangle fills left of right − radius.
                canvas.drawRoundRect(new RectF(right - this.diameter, inset, right, bottom), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(inset, inset, right - this.radius, bottom), paint);
            break;
            case 9:
                int cornerWidth = this.diameter;
                // The bottom and right strips round every corner except the top-left. The
                // rectangle squares off the top-left and fills the interior.
                canvas.drawRoundRect(new RectF(inset, bottom - cornerWidth, right, bottom), this.radius, this.radius, paint);
                canvas.drawRoundRect(new RectF(right - cornerWidth, inset, right, bottom), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(inset, inset, right - this.radius, bottom - this.radius), paint);
            break;
            case 10:
                // The left and bottom strips round every corner except the top-right, which the
                // rectangle keeps square.
                canvas.drawRoundRect(new RectF(inset, inset, this.diameter + inset, bottom), this.radius, this.radius, paint);
                canvas.drawRoundRect(new RectF(inset, bottom - this.diameter, right, bottom), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(this.radius + inset, inset, right, bottom - this.radius), paint);
            break;
            case 11:
                // The top and right strips round every corner except the bottom-left, which the
                // rectangle keeps square.
                canvas.drawRoundRect(new RectF(inset, inset, right, this.diameter + inset), this.radius, this.radius, paint);
                canvas.drawRoundRect(new RectF(right - this.diameter, inset, right, bottom), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(inset, this.radius + inset, right - this.radius, bottom), paint);
            break;
            case 12:
                float cornerEnd = this.diameter + inset;
                // The top and left strips round every corner except the bottom-right, which the
                // rectangle from innerStart keeps square.
                canvas.drawRoundRect(new RectF(inset, inset, right, cornerEnd), this.radius, this.radius, paint);
                canvas.drawRoundRect(new RectF(inset, inset, cornerEnd, bottom), this.radius, this.radius, paint);
                float innerStart = this.radius + inset;
                canvas.drawRect(new RectF(innerStart, innerStart, right, bottom), paint);
            break;
            case 13:
                int cornerExtent = this.diameter;
                // The top-left and bottom-right corners are rounded. The two rectangles square off
                // the bottom-left and top-right.
                canvas.drawRoundRect(new RectF(inset, inset, inset + cornerExtent, inset + cornerExtent), this.radius, this.radius, paint);
                float bottomCornerLeft = right - this.diameter;
                canvas.drawRoundRect(new RectF(bottomCornerLeft, bottom - this.diameter, right, bottom), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(inset, this.radius + inset, bottomCornerLeft, bottom), paint);
                canvas.drawRect(new RectF(inset + this.diameter, inset, right, bottom - this.radius), paint);
            break;
            case 14:
                // The top-right and bottom-left corners are rounded. The two rectangles square off
                // the top-left and bottom-right.
                canvas.drawRoundRect(new RectF(right - this.diameter, inset, right, this.diameter + inset), this.radius, this.radius, paint);
                canvas.drawRoundRect(new RectF(inset, bottom - this.diameter, this.diameter + inset, bottom), this.radius, this.radius, paint);
                canvas.drawRect(new RectF(inset, inset, right - this.radius, bottom - this.radius), paint);
                float innerEdge = this.radius + inset;
                canvas.drawRect(new RectF(innerEdge, innerEdge, right, bottom), paint);
            break;
            case 15:
            default:
                // Value 15 and any unknown value round all four corners, like case 0.
                canvas.drawRoundRect(new RectF(inset, inset, right, bottom), this.radius, this.radius, paint);
            break;
        }
        // The input resource is returned only when the new bitmap equals the source. Otherwise the
        // new bitmap is wrapped so it goes back to the pool when released.
        if (bitmap.equals(rounded)) {
            return resource;
        }
        return BitmapResource.obtain(rounded, bitmapPool);
    }
    
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Any field that changes the drawing must appear in this string, or a cached result made
        // with other settings would be reused.
        StringBuilder sb = new StringBuilder();
        sb.append("RoundedTransformation(radius=");
        sb.append(this.radius);
        sb.append(", margin=");
        sb.append(this.margin);
        sb.append(", diameter=");
        sb.append(this.diameter);
        sb.append(", cornerType=");
        sb.append(aw0.F(1));
        sb.append(')');
        messageDigest.update(sb.toString().getBytes());
    }
}
