package com.privovio.tools;

import android.content.Context;
import android.graphics.Bitmap;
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
	 * The bitmap scaled to exactly w x h. The source is left as it is.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	/**
	 * The bitmap scaled to the whole screen.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, Context context) {
		int[] wh = getDeviceInfo(context);
		return resizeBitmap(bitmap, wh[0], wh[1]);
	}
}
