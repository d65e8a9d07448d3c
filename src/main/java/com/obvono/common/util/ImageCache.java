/*
 * Keeps one process-wide cache of decoded resource bitmaps, keyed by resource ID and requested
 * size and held through weak references. The garbage collector may reclaim any bitmap that no
 * caller still holds, and getImage then decodes it again.
 */
package com.obvono.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ImageCache {

	private static ImageCache singleton;
	
	private Map<String,WeakReference<Bitmap>> images = new HashMap<String,WeakReference<Bitmap>>();
	
	public static ImageCache getInstance(){
		if(singleton == null) singleton = new ImageCache();
		return singleton;
	}
	
	private ImageCache(){};
	
	// returns the cached bitmap for this resource and size, decoding it again if it was collected
	public Bitmap getImage(Context context, int resId, int reqWidth, int reqHeight){
		// Both sizes are in the key, so one resource asked for at two sizes is decoded and cached
		// twice; e.g. id 5 at 64x32 gives r5w64h32.
		String cacheKey = "r" + resId + "w" + reqWidth + "h" + reqHeight;
		WeakReference<Bitmap> ref = images.get(cacheKey);
		if(ref != null){
			Bitmap fromRef = ref.get();
			if(fromRef != null) return fromRef;
		}
		System.gc();
		Bitmap bitmap = ContextUtil.decodeSampledBitmapFromResource(context, resId, reqWidth, reqHeight);
		ref = new WeakReference<Bitmap>(bitmap);
		images.put(cacheKey, ref);
		return bitmap;
	}
	
}
