package com.privovio.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the asset images that LoadingActivity loads into ImageManager.
 */
public class BitmapUtil {

	/**
	 * Reads only the image's bounds and resets the stream, so getBitmapByPath can decode it
	 * afterwards.
	 */
	public static Options getOptions(InputStream is) throws IOException {
		Options options = new Options();
		options.inJustDecodeBounds = true;
		is.mark(Integer.MAX_VALUE);
		BitmapFactory.decodeStream(is, null, options);
		is.reset();
		options.inJustDecodeBounds = false;
		return options;
	}

	/**
	 * The image decoded from the stream, scaled to exactly w x h. The stream is closed.
	 */
	public static Bitmap getBitmapByPath(InputStream is, Options options, int w, int h) throws IOException {
		Bitmap source = BitmapFactory.decodeStream(is, null, options);
		is.close();
		Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, true);
		if (bitmap != source) {
			source.recycle();
		}
		return bitmap;
	}
}
