package com.privovio.host;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part of a SurfaceView: a device hands out a canvas on the screen and calls
 * surfaceCreated once the view is shown, which Robolectric's own holder does not. Here the canvas
 * draws on a screen-sized bitmap, which a test or the start can read.
 */
@Implements(SurfaceView.class)
public class ShadowScreenSurfaceView extends ShadowSurfaceView {
	private final ScreenHolder holder = new ScreenHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	@Override
	protected void onAttachedToWindow() {
		for (SurfaceHolder.Callback callback : holder.callbacks) {
			callback.surfaceCreated(holder);
		}
	}

	/** The last frame posted on the surface of the screen's content, a SurfaceView. */
	public static Bitmap frame(Activity screen) {
		ViewGroup content = screen.findViewById(android.R.id.content);
		return frame((SurfaceView) content.getChildAt(0));
	}

	/** The last frame posted on the view's surface. */
	public static Bitmap frame(SurfaceView view) {
		return ((ShadowScreenSurfaceView) Shadow.extract(view)).holder.screen();
	}

	/** Double-buffered as a device's surface: a frame shows once it is posted whole. */
	static class ScreenHolder implements SurfaceHolder {
		final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
		private Bitmap back;
		private Bitmap front;

		synchronized Bitmap screen() {
			if (front == null) {
				DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
				back = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
				front = back.copy(Bitmap.Config.ARGB_8888, false);
			}
			return front;
		}

		@Override public void addCallback(Callback callback) { callbacks.addIfAbsent(callback); }
		@Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) { }
		@Override public void setFixedSize(int width, int height) { }
		@Override public void setSizeFromLayout() { }
		@Override public void setFormat(int format) { }
		@Override public void setKeepScreenOn(boolean screenOn) { }
		@Override public Canvas lockCanvas() { screen(); return new Canvas(back); }
		@Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		@Override public synchronized void unlockCanvasAndPost(Canvas canvas) { front = back.copy(Bitmap.Config.ARGB_8888, false); }
		@Override public Rect getSurfaceFrame() { return new Rect(0, 0, screen().getWidth(), screen().getHeight()); }
		@Override public Surface getSurface() { return null; }
	}
}
