package unnamed;

import android.content.Context;

/**
 * The image loading context that the flashcard editor's cards load their images with (through Glide,
 * FlashCardSide.loadImage); the object graph gives it (imageLoaderProvider).
 */
public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }
}
