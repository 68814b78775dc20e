package com.privovio.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Screen size and bitmap scaling for the screens, which lay out everything from the screen's
 * pixel size.
 */
public class DeviceTools {

	/**
	 * Width and height of the screen in pixels, in that order.
	 */
	public static int[] getDeviceInfo(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	/**
	 * A new bitmap: the source scaled to exactly w x h. The source is left as it is, so callers
	 * may recycle it.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
		Bitmap resized = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		new Canvas(resized).drawBitmap(bitmap, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
		return resized;
	}

	/**
	 * The bitmap scaled to the whole screen.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, Context context) {
		int[] wh = getDeviceInfo(context);
		return resizeBitmap(bitmap, wh[0], wh[1]);
	}
}
