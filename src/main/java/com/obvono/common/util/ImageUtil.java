/*
 * Turns text, drawables, SVG assets or strings, camera and gallery results, content URIs and URLs
 * into Android bitmaps and drawables. The SVG helpers render through loadSVG or loadSVGFromString
 * into a bitmap of the requested size. Their filtered variants then redraw that bitmap with a
 * SRC_IN colour filter, which tints every opaque pixel one colour. The URI helpers first decode
 * only the bounds and pick a power-of-two sample size. They then decode again from a newly opened
 * stream and may rotate by a MediaStore or EXIF orientation and scale exactly with getScaleFactor.
 */
package com.obvono.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.HashUtils;
import com.caverock.androidsvg.SVG;
import timber.log.Timber;

public class ImageUtil {

	/**
	 * getCameraResult appends the _ID of the newest MediaStore image to this prefix to form that
	 * image's content URI.
	 */
	private static final String CAMERA_URI_PREFIX = "content://media/external/images/media/";

	private ImageUtil() {
	}

	/**
	 * Sizes the bitmap from a StaticLayout, using its first line's width and the layout's full
	 * height. The 9999 px wrap width keeps ordinary strings on one line. The baseline is drawn one
	 * descent above the bottom edge, so descenders stay inside the bitmap.
	 */
	public static Bitmap createBitmapForStringWithFont(Context context, String str, String fontName, float fontSizePx, int color){
		TextPaint textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(color);
		textPaint.setTypeface(FontCache.getTypefaceForFont(context, fontName));
		textPaint.setTextSize(fontSizePx);
		Layout textLayout = new StaticLayout(str, textPaint, 9999, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.f, true);
		Bitmap b = Bitmap.createBitmap((int)textLayout.getLineWidth(0), (int)textLayout.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawText(str, 0, textLayout.getHeight()-textPaint.descent(), textPaint);
		return b;
	}
	
	/**
	 * Bounds are set to the intrinsic size so the drawable draws at its natural size without the
	 * caller sizing it; a null bitmap gives null.
	 */
	public static Drawable createDrawableForStringWithFont(Context context, String str, String fontName, float fontSizePx, int color){
		Bitmap b = createBitmapForStringWithFont(context, str, fontName, fontSizePx, color);
		Drawable d = null;
		if(b != null){
			d = new BitmapDrawable(context.getResources(), b);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		}
		return d;
	}	

	public static File createTempImageFile(Context context)
			throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		// createTempFile inserts a unique number between the JPEG_<time>_ prefix and .jpg, so two
		// calls in the same second still get separate files in the app's private files directory.
		String imageFileName = HashUtils.concat("JPEG_", timeStamp, "_");
		return File.createTempFile(imageFileName, ".jpg", context.getFilesDir());
	}

	/**
	 * A BitmapDrawable's own bitmap is returned as is, so drawing on the result changes that
	 * drawable's image. Any other drawable is rendered into a new ARGB_8888 bitmap.
	 */
	public static Bitmap drawableToBitmap(Drawable d) {
		if (d instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) d;
			if (bd.getBitmap() != null) {
				return bd.getBitmap();
			}
		}

		Bitmap b;
		// Drawables without an intrinsic size, such as a plain colour, report -1 here and get a
		// 1x1 bitmap holding whatever they draw.
		if (d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap
																// will be created of
																// 1x1 pixel
		} else {
			b = Bitmap.createBitmap(d.getIntrinsicWidth(),
					d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(b);
		// The drawable's bounds are changed to the bitmap size and stay that way after this method
		// returns.
		d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		d.draw(canvas);
		return b;
	}

	/**
	 * Prefers a bitmap in the "data" extra. Without one, it takes the most recent external
	 * MediaStore image by DATE_TAKEN and returns its content URI. If neither is found, the result
	 * holds a null bitmap and a null URI.
	 */
	public static CameraResult getCameraResult(ContentResolver cr, Intent data) {
		String[] projection = new String[]{
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATE_TAKEN
		};
	    if(data.getExtras() != null){
	    	Bitmap bitmap = (Bitmap) data.getExtras().get("data");
	    	if(bitmap != null) return new CameraResult(bitmap);
	    }
	    final Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
	                MediaStore.Images.Media.DATE_TAKEN + " DESC");
	    String thumbnailUri = null;
		if(cursor != null) {
			if(cursor.moveToFirst()){
		    	// Column 0 is _ID from the projection, so the URI is the prefix followed by the
		    	// row ID.
		    	thumbnailUri = CAMERA_URI_PREFIX + cursor.getInt(0);
		    }
		    cursor.close();
		}
	    if(thumbnailUri != null) return new CameraResult(Uri.parse(thumbnailUri));
		Timber.e("No content resolver cursor or thumbnail data in the extras from camera");
		return new CameraResult();
	}

	public static Uri getGalleryUri(Intent data) {
		return data == null ? null : data.getData();
	}
	
	/**
	 * Reads the MediaStore ORIENTATION column for the URI. A missing cursor, or any row count
	 * other than one, yields 0, meaning no rotation.
	 */
	public static int getImageOrientation(Context context, Uri uri) {
		String[] projection = new String[] {
				MediaStore.Images.Media.ORIENTATION
		};
		
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		
		if (cursor == null) {
			return 0;
		} else if (cursor.getCount() != 1) {
			cursor.close();
			return 0;
		}
		
		cursor.moveToFirst();
		int result = cursor.getInt(0);
		cursor.close();
		return result;
	}
	
	/**
	 * A missing tag reads as 1. Any other EXIF value, such as the mirrored ones, and an unreadable
	 * file leave the result at 0.
	 */
	public static int getOrientationFromExif(String path) {
		// only EXIF orientations 1, 3, 6 and 8 are mapped (0, 180, 90, 270)
		int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int o = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case 1: orientation = 0; break;
                case 3: orientation = 180; break;
                case 6: orientation = 90; break;
                case 8: orientation = 270; break;
            }            
        } catch (IOException e) {
            // cannot access file
        }
        return orientation;
	}
	
	/**
	 * Multiplies red, green and blue by gamma and clamps each to 0..255, leaving alpha unchanged.
	 * E.g. with gamma 1.5, red 200 becomes 300 and is clamped to 255, while green 100 becomes 150.
	 * A gamma below 1 darkens the colour.
	 */
	public static int getTweakedColor(int color, float gamma) {
		int a = Color.alpha(color);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		r = Math.max(Math.min(255, (int)((float)r * gamma)), 0);
		g = Math.max(Math.min(255, (int)((float)g * gamma)), 0);
		b = Math.max(Math.min(255, (int)((float)b * gamma)), 0);
		int tweakedColor = Color.argb(a, r, g, b);
		return tweakedColor;
	}

	/**
	 * This and the single-size overloads below pass size as both width and height.
	 */
	public static Bitmap loadSVG(Context c, String asset, int size) {
		return loadSVG(c, asset, size, size);
	}
	public static Drawable loadSVGDrawable(Context c, String asset, int size) {
		return loadSVGDrawable(c, asset, size, size);
	}
	public static Drawable loadSVGDrawableFiltered(Context c, int color, String asset, int size) {
		return loadSVGDrawableFiltered(c, color, asset, size, size);
	}

	public static Bitmap loadSVGFiltered(Context c, int color, String asset, int size) {
		return loadSVGFiltered(c, color, asset, size, size);
	}

	public static Bitmap loadSVGFromString(String svgText, int width, int height) {
		try {
			// getBytes encodes the SVG text with the platform default charset.
			ByteArrayInputStream stringStream = new ByteArrayInputStream(svgText.getBytes());
			SVG svgDocument = SVG.getFromInputStream(stringStream);
			// The root is stretched to 100% width and height so the SVG fills the bitmap of the
			// requested size; an empty document throws IllegalArgumentException.
			svgDocument.setDocumentWidth("100%");
			svgDocument.setDocumentHeight("100%");
			Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			svgDocument.renderToCanvas(canvas);
			return bmp;
		} catch (Exception e) {
			// Any parse or render failure is printed, and the caller gets null.
			e.printStackTrace();
			return null;
		}

	}

	public static Bitmap loadSVGFromString(String svgText, int size) {
		return loadSVGFromString(svgText, size, size);
	}
	
	/**
	 * Renders the SVG, then redraws it through a SRC_IN filter. The filter keeps each pixel's
	 * alpha but replaces its colour with the given one, so the shape becomes a flat tint. Returns
	 * null if rendering failed.
	 */
	public static Bitmap loadSVGFromStringFiltered(String svgText, int color, int width, int height) {
		Bitmap bmp = loadSVGFromString(svgText, width, height);
		if (bmp != null) {
			Paint paint = new Paint();
			PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
			paint.setColorFilter(colorFilter);
	
			Bitmap mutableBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
			Canvas canvas = new Canvas(mutableBitmap);
			canvas.drawBitmap(bmp, 0, 0, paint);
			return mutableBitmap;
		}
		return null;
	}

	/**
	 * Rotates by the URI's MediaStore orientation with filtering. An orientation of 0, including
	 * when none can be read, returns the same bitmap instance.
	 */
	public static Bitmap rotateImageToOriginalOrientation(Context context, Uri uri, Bitmap image) {
		if (image == null) return null;
		int orientation = getImageOrientation(context, uri);
		if (orientation != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(orientation);
			Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
			return resizedBitmap;
		} else {
			return image;
		}
	}

	/**
	 * Streams the response body to path in 8 KB chunks and returns whether the byte count equals
	 * Content-Length. When the server sends no length, getContentLength is -1 and the result is
	 * false. An error status makes getInputStream throw IOException. Both streams are closed on
	 * every exit, and an existing file at path is overwritten.
	 */
	public static boolean saveUrlImageToFile(String url, String path) throws IOException {
		URL imageUrl = new URL(url);
		HttpURLConnection urlConnection = (HttpURLConnection) imageUrl.openConnection();
		urlConnection.connect();
		File file = new File(path);
		FileOutputStream fileOutput = new FileOutputStream(file);
		try {
			InputStream inputStream = urlConnection.getInputStream();
			try {
				int totalSize = urlConnection.getContentLength();
				int downloadedSize = 0;
				byte[] buffer = new byte[8192];
				int bufferLength = 0;
				while ((bufferLength = inputStream.read(buffer)) > 0) {
					fileOutput.write(buffer, 0, bufferLength);
					downloadedSize += bufferLength;
				}
				return downloadedSize == totalSize;
			} finally {
				inputStream.close();
			}
		} finally {
			fileOutput.close();
		}
	}

	/**
	 * Takes the rotation from the file's EXIF data, whereas the next overload reads it from
	 * MediaStore.
	 */
	public static Bitmap scaleAndRotateImageFromFile(Context context, File file, int maxWidth, int maxHeight) throws FileNotFoundException {
		return scaleAndRotateImageFromUri(context, Uri.fromFile(file), maxWidth, maxHeight, getOrientationFromExif(file.getAbsolutePath()));
	}

	/**
	 * Reads the rotation from MediaStore through getImageOrientation, then passes it to the
	 * five-argument overload.
	 */
	public static Bitmap scaleAndRotateImageFromUri(Context context, Uri uri, int maxWidth, int maxHeight) throws FileNotFoundException {
		int orientation = getImageOrientation(context, uri);
		return scaleAndRotateImageFromUri(context, uri, maxWidth, maxHeight, orientation);
	}

	/**
	 * Fits the image inside the box while keeping its aspect ratio, and can enlarge as well as
	 * shrink. E.g. 100x50 into 400x400 gives min(4, 8) = 4 and a 400x200 result.
	 */
	public static Bitmap scaleDown(Bitmap original, float maxImageWidth, float maxImageHeight, boolean filter) {
		if (original == null) {
			return null;
		}
		float ratio = getScaleFactor(original.getWidth(), original.getHeight(), maxImageWidth, maxImageHeight);
		int width = Math.round(original.getWidth() * ratio);
		int height = Math.round(original.getHeight() * ratio);
		return Bitmap.createScaledBitmap(original, width, height, filter);
	}

	/**
	 * Halves width, then height, while each stays at or above maxPixels, and doubles the sample
	 * size after each full round. E.g. 2000x1600 with 500 goes to 1000/800 (factor 2), then to
	 * 500/400, where height falls below 500 and the loop stops. The factor stays 2, so about
	 * 1000x800 is decoded. An image with either side at or below maxPixels is decoded at full
	 * size.
	 */
	public static Bitmap scaleImageFromUri(Context context, Uri uri, int maxPixels) throws FileNotFoundException {
		int scaleFactor = 1;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This pass only fills outWidth and outHeight. It consumes the stream, so every later
		// decode opens the URI again.
		decodeAndClose(context.getContentResolver().openInputStream(uri), options);
		int photoWidth = options.outWidth;
		int photoHeight = options.outHeight;
		if (photoWidth > maxPixels && photoHeight > maxPixels) {
			while (true) {
				photoWidth = photoWidth / 2;
				if (photoWidth < maxPixels) {
					break;
				}
				photoHeight = photoHeight / 2;
				if (photoHeight < maxPixels) {
					break;
				}
				scaleFactor = scaleFactor * 2;
			}
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inSampleSize = scaleFactor;
			return decodeAndClose(context.getContentResolver().openInputStream(uri), bmOptions);
		} else {
			return decodeAndClose(context.getContentResolver().openInputStream(uri), null);
		}
	}

	/**
	 * Closes the stream after decoding, even when decoding throws; errors from close are ignored.
	 */
	private static Bitmap decodeAndClose(InputStream in, BitmapFactory.Options opts) {
		try {
			return BitmapFactory.decodeStream(in, null, opts);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Parses the asset and closes its stream before rendering, then stretches the root to 100% so
	 * the drawing fills the width x height bitmap. Any failure, such as a missing asset or invalid
	 * SVG, is printed and gives null.
	 */
	public static Bitmap loadSVG(Context c, String asset, int width, int height) {
		try {
			AssetManager am = c.getAssets();
			InputStream in = am.open(asset);
			SVG svgDocument;
			try {
				svgDocument = SVG.getFromInputStream(in);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					// Swallow the exception.
				}
			}
			svgDocument.setDocumentWidth("100%");
			svgDocument.setDocumentHeight("100%");
			Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			svgDocument.renderToCanvas(canvas);

			return bmp;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	public static Drawable loadSVGDrawable(Context c, String asset, int width, int height) {
		Bitmap bmp = loadSVG(c, asset, width, height);
		if (bmp != null) {
			Drawable drawable = new BitmapDrawable(c.getResources(), bmp);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		} else {
			return null;
		}
	}
	
	/**
	 * Tints the rendered asset with SRC_IN and wraps the result in a drawable whose bounds match
	 * its intrinsic size; null if rendering failed.
	 */
	public static Drawable loadSVGDrawableFiltered(Context c, int color, String asset, int width, int height) {
		Bitmap bmp = loadSVG(c, asset, width, height);
		if (bmp != null) {
			Paint paint = new Paint();
			PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
			paint.setColorFilter(colorFilter);

			Bitmap mutableBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth() - 1, bmp.getHeight() - 1);
			Canvas canvas = new Canvas(mutableBitmap);
			canvas.drawBitmap(bmp, 0, 0, paint);

			Drawable drawable = new BitmapDrawable(c.getResources(), mutableBitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		} else {
			return null;
		}
	}

	/**
	 * SRC_IN keeps the SVG's alpha and replaces its colours with the given one, giving a
	 * single-colour silhouette.
	 */
	public static Bitmap loadSVGFiltered(Context c, int color, String asset, int width, int height) {
		Bitmap bmp = loadSVG(c, asset, width, height);
		if (bmp != null) {
			Paint paint = new Paint();
			PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
			paint.setColorFilter(colorFilter);

			Bitmap mutableBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
			Canvas canvas = new Canvas(mutableBitmap);
			canvas.drawBitmap(bmp, 0, 0, paint);

			return mutableBitmap;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the smaller of the two fit ratios, so both sides stay within their maximum. A zero
	 * side contributes 1, e.g. 0x200 into 100x100 gives min(1, 0.5) = 0.5.
	 */
	private static float getScaleFactor(float width, float height, float maxImageWidth, float maxImageHeight) {
		float widthScale = 1.0f;
		float heightScale = 1.0f;

		if (width != 0) {
			widthScale = maxImageWidth / width;
		}
		if (height != 0) {
			heightScale = maxImageHeight / height;
		}

		return Math.min(widthScale, heightScale);
	}

	/**
	 * Works in three stages: a bounds-only decode, a power-of-two subsampled decode, then rotation
	 * followed by an exact scale. An image already within both limits is decoded whole and
	 * returned without rotation.
	 */
	public static Bitmap scaleAndRotateImageFromUri(Context context, Uri uri, int maxWidth, int maxHeight, int orientation)
			throws FileNotFoundException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream true_size_stream = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(true_size_stream, null, options);
		if (true_size_stream != null) {
			try {
				true_size_stream.close();
			} catch (IOException e) {
			}
		}
		Timber.d("scaleAndRotate:decodebounds w:%d h:%d mw:%d mh:%d", options.outWidth, options.outHeight, maxWidth, maxHeight);
		int width = options.outWidth;
		int height = options.outHeight;

		InputStream full_size_stream = null;
		
		// catch for device image need, but don't scale it if not needed
		if (width <= maxWidth && height <= maxHeight) {
			full_size_stream = context.getContentResolver().openInputStream(uri);
			Bitmap fullSizeBitmap = null;
			fullSizeBitmap = BitmapFactory.decodeStream(full_size_stream);
			if (full_size_stream != null) {
				try {
					full_size_stream.close();
				} catch (IOException e) {
				}
			}
			return fullSizeBitmap;
		}
		
		// get max scalefactor from the bounds we found
		int scaleFactor = 1;
		// Halves width, then height, and stops as soon as one falls below its limit, so the sample
		// size keeps both decoded sides at or above their limits. E.g. 4000x3000 into 1024x768
		// gives 2000/1500 (factor 2), then width 1000 < 1024 stops the loop, and 2000x1500 is
		// decoded.
		while (true) {
			width = width / 2;
			if (width < maxWidth) {
				break;
			}
			height = height / 2;
			if (height < maxHeight) {
				break;
			}
			scaleFactor = scaleFactor * 2;
		}

		Bitmap myBitmap = null;

		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inJustDecodeBounds = false;

		try {
			full_size_stream = context.getContentResolver().openInputStream(uri);
			if (full_size_stream != null) {
				try {
					myBitmap = BitmapFactory.decodeStream(full_size_stream, null, bmOptions);

					// Rotation comes before the exact scale, so the limits are checked against the
					// rotated width and height.
					if (orientation != 0) {
						Matrix matrix = new Matrix();
						matrix.postRotate(orientation);
						Bitmap resizedBitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, true);
						myBitmap = resizedBitmap;
						Timber.d("scaleAndRotate:orient w:%d h:%d mw:%d mh:%d", myBitmap.getWidth(), myBitmap.getHeight(), maxWidth,
								maxHeight);
					}
					Timber.d("scaleAndRotate:decodesample w:%d h:%d mw:%d mh:%d", bmOptions.outWidth, bmOptions.outHeight, maxWidth, maxHeight);

					// Continuing the example, 2000x1500 gets min(0.512, 0.512) = 0.512 and becomes
					// 1024x768. The intermediate bitmap is recycled once the scaled one exists.
					if (myBitmap.getWidth() > maxWidth || myBitmap.getHeight() > maxHeight) {
						float scale = getScaleFactor(myBitmap.getWidth(), myBitmap.getHeight(), maxWidth, maxHeight);
						Timber.d("scaleAndRotate:scalefactor f:%f", scale);
						Matrix matrix = new Matrix();
						matrix.postScale(scale, scale);
						Bitmap tmp = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, false);
						myBitmap.recycle();
						myBitmap = tmp;
						Timber.d("scaleAndRotate:scaled w:%d h:%d mw:%d mh:%d", myBitmap.getWidth(), myBitmap.getHeight(), maxWidth,
								maxHeight);
					}
				} catch (Exception e) {
					// Any failure here, including a null decode result, is only logged, and the
					// bitmap reached so far, or null, is returned.
					Timber.e("Unable to get image orientation, skipping rotation");
				}
			}
		} catch (Exception e) {
			Timber.e("Unable to get image orientation, skipping rotation");
		} finally {
			// This close covers every path after the second open of the URI.
			if (full_size_stream != null) {
				try {
					full_size_stream.close();
				} catch (IOException e) {
					Timber.e("Unable to close input stream");
				}
			}
		}
		return myBitmap;
	}

	/**
	 * Holds either a bitmap or a content URI, never both; the no-argument form means nothing was
	 * found.
	 */
	public static class CameraResult {
		private final Uri uri;
		private final Bitmap bitmap;

		public CameraResult() {
			uri = null;
			bitmap = null;
		}

		public CameraResult(Uri uri) {
			this.uri = uri;
			bitmap = null;
		}

		public CameraResult(Bitmap bitmap) {
			uri = null;
			this.bitmap = bitmap;
		}

		public Bitmap getBitmap() {
			return bitmap;
		}

		public Uri getUri() {
			return uri;
		}
	}
}
