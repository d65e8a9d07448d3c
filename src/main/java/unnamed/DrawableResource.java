/*
 * Wraps an animated drawable as a cache resource. It reports the memory the drawable's frame
 * loader and decoder hold, hands out new drawables that share its constant state, and on recycle
 * returns the frames and decoder buffers to their pools. prepareToDraw, getSize and recycle all
 * reach the same objects through state.frameLoader and its decoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableResource(AnimatedDrawable animatedDrawable) {
        this.drawable = animatedDrawable;
    }

    /**
     * Passes the call to the first frame's Bitmap.prepareToDraw.
     */
    @Override
    public final void prepareToDraw() {
        ((AnimatedDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
    }

    @Override
    public final int getSize() {
        FrameLoader frameLoader = ((AnimatedDrawable) this.drawable).state.frameLoader;
        FrameDecoder decoder = (FrameDecoder) frameLoader.decoder;
        // Size is the raw data limit, plus the pixel bytes, plus four bytes for each int color,
        // plus the first frame's bitmap bytes. For example, a limit of 1000, 400 pixels and 256
        // colors give 1000 + 400 + 1024 = 2424, and the bitmap bytes are then added.
        int size = decoder.rawData.limit() + decoder.pixels.length;
        int size2 = decoder.colors.length * 4 + size;
        return BitmapUtils.byteSize(frameLoader.getFirstFrame().getWidth(), frameLoader.getFirstFrame().getHeight(),
                frameLoader.getFirstFrame().getConfig()) + size2;
    }

    @Override
    public final Class getResourceClass() {
        return AnimatedDrawable.class;
    }

    @Override
    public final void recycle() {
        // The animation is stopped and flagged as recycled before its frames are handed back, then
        // callbacks are cleared so no listener hears about later frames.
        AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.drawable;
        animatedDrawable.stop();
        animatedDrawable.isRecycled = true;
        FrameLoader frameLoader = animatedDrawable.state.frameLoader;
        frameLoader.callbacks.clear();
        Bitmap bitmap = frameLoader.firstFrame;
        if (bitmap != null) {
            frameLoader.bitmapPool.put(bitmap);
            frameLoader.firstFrame = null;
        }
        frameLoader.isRunning = false;
        FrameTarget currentTarget = frameLoader.currentTarget;
        TargetManager targetManager = frameLoader.targetManager;
        if (currentTarget != null) {
            targetManager.clear(currentTarget);
            frameLoader.currentTarget = null;
        }
        FrameTarget nextTarget = frameLoader.nextTarget;
        if (nextTarget != null) {
            targetManager.clear(nextTarget);
            frameLoader.nextTarget = null;
        }
        // The decoder's byte buffers go back to the byte pool as byte[] and its colors as int[].
        // Each is returned only when it exists and the pool in providers.third is present.
        FrameDecoder decoder = (FrameDecoder) frameLoader.decoder;
        decoder.header = null;
        byte[] pixels = decoder.pixels;
        Class cls = byte[].class;
        TripleHolder providers = decoder.providers;
        if (pixels != null) {
            BytePool bytePool = (BytePool) providers.third;
            if (bytePool != null) {
                bytePool.put(cls, pixels);
            }
        }
        int[] colors = decoder.colors;
        if (colors != null) {
            BytePool bytePool = (BytePool) providers.third;
            if (bytePool != null) {
                bytePool.put(int[].class, colors);
            }
        }
        // The previous image goes to the bitmap pool held in providers.second, and the decoder's
        // references are then dropped.
        Bitmap previousImage = decoder.previousImage;
        if (previousImage != null) {
            ((BitmapPool) providers.second).put(previousImage);
        }
        decoder.previousImage = null;
        decoder.rawData = null;
        decoder.savedPrevious = false;
        byte[] block = decoder.block;
        if (block != null) {
            BytePool bytePool = (BytePool) providers.third;
            if (bytePool != null) {
                bytePool.put(cls, block);
            }
        }
        byte[] workBuffer = decoder.workBuffer;
        if (workBuffer != null) {
            BytePool bytePool = (BytePool) providers.third;
            if (bytePool != null) {
                bytePool.put(cls, workBuffer);
            }
        }
        frameLoader.isCleared = true;
    }

    /**
     * Each call builds a new drawable from the shared constant state, so callers do not share one
     * Drawable instance.
     */
    @Override
    public final Object get() {
        return this.drawable.getConstantState().newDrawable();
    }
}
