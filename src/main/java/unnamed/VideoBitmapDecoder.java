/*
 * Glide decoder that takes one frame from a video file descriptor with MediaMetadataRetriever and
 * wraps it as a pooled bitmap resource. The TARGET_FRAME option picks the frame time and
 * FRAME_OPTION picks the seek mode. handles accepts every source and options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

public final class VideoBitmapDecoder implements ResourceDecoder {
    public static final Option TARGET_FRAME;
    public static final Option FRAME_OPTION;
    public static final ub2 DEFAULT_POOL;
    public final BitmapPool bitmapPool;
    public final ub2 pool;

    static {
        // -1 is the default frame, which lets the retriever return a frame of its own choosing.
        Long defaultFrame = -1L;
        y13 targetFrameValidator = new y13(0);
        TARGET_FRAME = Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", defaultFrame, targetFrameValidator);
        y13 frameOptionValidator = new y13(1);
        FRAME_OPTION = Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption", null, frameOptionValidator);
        DEFAULT_POOL = new ub2(7);
    }

    public VideoBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
        this.pool = DEFAULT_POOL;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        ParcelFileDescriptor source = (ParcelFileDescriptor) obj;
        long frameTime = ((Long) options.get(TARGET_FRAME)).longValue();
        // Any negative time other than -1 is rejected: -5 throws, while -1 passes.
        if (frameTime < 0 && frameTime != -1) {
            throw new IllegalArgumentException("Requested frame must be non-negative, or DEFAULT_FRAME, given: " + frameTime);
        }
        Integer frameOption = (Integer) options.get(FRAME_OPTION);
        this.pool.getClass();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frameAtTime;
        try {
            retriever.setDataSource(source.getFileDescriptor());
            if (frameTime == -1) {
                frameAtTime = retriever.getFrameAtTime();
            } else if (frameOption == null) {
                frameAtTime = retriever.getFrameAtTime(frameTime);
            } else {
                frameAtTime = retriever.getFrameAtTime(frameTime, frameOption.intValue());
            }
        } catch (RuntimeException th) {
            throw new IOException(th);
        } finally {
            retriever.release();
        }
        // The source is closed only after the retriever has been released.
        source.close();
        return BitmapResource.obtain(frameAtTime, this.bitmapPool);
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        return true;
    }
}
