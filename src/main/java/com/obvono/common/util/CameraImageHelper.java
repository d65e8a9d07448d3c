/*
 * Its activity uses it in three steps. createTempFileCaptureImage prepares a cache file and
 * launches the camera. The activity's result handler for requestCode then calls
 * getScaledAndRotatedBitmap, and dispose deletes the file. A failed step returns false or null and
 * leaves a message for the user in errorMessage. No later success clears that message, so read it
 * only right after a failure.
 */
package com.obvono.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import timber.log.Timber;

/**
 * Takes one picture with the device's camera app: the picture goes into a temporary file that the
 * camera writes through a FileProvider (authority), and comes back scaled to at most maxPixels a side
 * and turned upright. The activity gets the result under requestCode.
 */
public final class CameraImageHelper {
    public final Activity activity;
    public final String authority;
    public final int requestCode;
    public final int quality;
    public final int maxPixels;
    public File imageFile;
    public Uri imageUri;
    public String errorMessage;

    public CameraImageHelper(Activity activity, String authority, int requestCode, int quality, int maxPixels) {
        this.activity = activity;
        this.authority = authority;
        this.requestCode = requestCode;
        this.quality = quality;
        this.maxPixels = maxPixels;
    }

    /** Starts the camera app on a new temporary file; false (and an error message) when it cannot. */
    public final boolean createTempFileCaptureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No installed activity can handle the capture intent, so nothing is started.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            errorMessage = "No camera app was found on this device.";
            return false;
        }
        try {
            // The images subdirectory of the cache must be one that the FileProvider for authority
            // is set up to share. Otherwise getUriForFile throws IllegalArgumentException, which
            // is caught below.
            File directory = new File(activity.getCacheDir(), "images");
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("Cannot create " + directory);
            }
            // createTempFile creates the file empty, which is why a file the camera never wrote
            // shows up later as a length of 0.
            imageFile = File.createTempFile("capture", ".jpg", directory);
            imageUri = FileProvider.getUriForFile(activity, authority, imageFile);
        } catch (IOException | IllegalArgumentException e) {
            Timber.e(e, "Unable to create a file for the camera");
            errorMessage = "Unable to create a file for the picture.";
            // Clears any half-made file and uri, so a later read reports that there is no picture.
            dispose();
            return false;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The grants let the camera app write the picture through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /** The picture taken, scaled and turned upright; null (and an error message) when there is none. */
    public final Bitmap getScaledAndRotatedBitmap() {
        if (imageFile == null || !imageFile.isFile() || imageFile.length() == 0) {
            errorMessage = "The camera returned no picture.";
            return null;
        }
        try {
            // maxPixels bounds both the width and the height.
            Bitmap bitmap = ImageUtil.scaleAndRotateImageFromFile(activity, imageFile, maxPixels, maxPixels);
            if (bitmap == null) {
                errorMessage = "The picture could not be read.";
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            errorMessage = "The picture could not be read.";
            return null;
        }
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    /** Deletes the temporary file. */
    public final void dispose() {
        if (imageFile != null && imageFile.exists() && !imageFile.delete()) {
            Timber.w("Unable to delete %s", imageFile);
        }
        imageFile = null;
        imageUri = null;
    }
}
