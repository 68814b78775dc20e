package com.privovio.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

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

	/** The last frame drawn on the view's surface. */
	public static Bitmap frame(SurfaceView view) {
		return ((ShadowScreenSurfaceView) Shadow.extract(view)).holder.screen();
	}

	static class ScreenHolder implements SurfaceHolder {
		final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
		private Bitmap screen;

		synchronized Bitmap screen() {
			if (screen == null) {
				android.util.DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
				screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
			}
			return screen;
		}

		@Override public void addCallback(Callback callback) { callbacks.addIfAbsent(callback); }
		@Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) { }
		@Override public void setFixedSize(int width, int height) { }
		@Override public void setSizeFromLayout() { }
		@Override public void setFormat(int format) { }
		@Override public void setKeepScreenOn(boolean screenOn) { }
		@Override public Canvas lockCanvas() { return new Canvas(screen()); }
		@Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		@Override public void unlockCanvasAndPost(Canvas canvas) { }
		@Override public Rect getSurfaceFrame() { return new Rect(0, 0, screen().getWidth(), screen().getHeight()); }
		@Override public Surface getSurface() { return null; }
	}
}
