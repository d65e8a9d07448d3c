/*
 * Holds the text and image state of one card side, tied to that side's text field and image view,
 * and updates those views when the side is cleared or its image reloaded. The image is either an
 * unsent bitmap, which takes precedence, or a stored URL with its id. An id of -1 means there is
 * no stored image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.obvono.common.ui.view.SvgImageView;

/**
 * One side of the card being edited (question or answer): its text, and its image as a new bitmap
 * (not uploaded yet) or as the stored image (id and URL). An empty image shows the camera icon.
 */
public final class FlashCardSide {
    public final FlashCardPairState owner;
    public final EditText editText;
    public final SvgImageView imageView;
    public String text = "";
    public Bitmap bitmap;
    public String imageUrl;
    /**
     * -1 means the side has no stored image; clearImage resets the id to it.
     */
    public long imageId = -1L;
    /**
     * Reset by clear; the editor sets it when the side is changed, for example when its image is
     * removed.
     */
    public boolean modified;

    public FlashCardSide(FlashCardPairState owner, EditText editText, SvgImageView imageView) {
        this.owner = owner;
        this.editText = editText;
        this.imageView = imageView;
    }

    public final String getText() {
        // The field is public and can be set to null, so readers call this to get an empty string
        // instead.
        return text == null ? "" : text;
    }

    /** A side is complete with a text or an image. */
    public final boolean isComplete() {
        // The text is trimmed, so text made only of spaces does not count.
        return !TextUtils.isEmpty(getText().trim()) || bitmap != null || imageUrl != null;
    }

    public final void clear() {
        text = "";
        modified = false;
        // The tag is set before setText, so the clear made by code carries the ignoreText marker
        // when the field's text changes.
        editText.setTag("ignoreText");
        editText.setText("");
        clearImage();
    }

    public final void clearImage() {
        bitmap = null;
        imageUrl = null;
        imageId = -1L;
        if (imageView != null) {
            imageView.setSvgName("camera.svg");
        }
    }

    /** Shows the new bitmap, else loads the stored image from its URL, else the camera icon. */
    public final void loadImage() {
        // A side may have no image view, so every image update checks for null first, as
        // clearImage does too.
        if (imageView == null) {
            return;
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (imageUrl != null) {
            Glide.with(owner.session.context).load(imageUrl).placeholder(owner.loadingDrawable).into(imageView);
        } else {
            imageView.setSvgName("camera.svg");
        }
    }
}
