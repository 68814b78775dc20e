package com.privovio.host;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.global.MyActivityManger;
import com.privovio.global.SoundManager;
import com.privovio.sanguoweilue.LoadingActivity;
import com.privovio.sanguoweilue.WelActivity;
import com.privovio.sqlite.SqlService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the game on its host: an 800x480 landscape screen, SurfaceViews that draw, real pixels,
 * and media info for the sounds MediaPlayer plays (a device plays any raw sound). The game's
 * static state starts as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = ShadowScreenSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class HostTest {

	@Before
	public void newProcess() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		ConfigParams.clear();
		ConfigParams.pointTotal = 0;
		MyActivityManger.list.clear();
		for (Field table : ImageManager.class.getFields()) {
			ReflectionHelpers.setStaticField(table, null);
		}
		SoundManager.soundPoolMap = null;
		SoundManager.isplayBkMusic = true;
		SoundManager.isplayMusic = true;
		SoundManager.isplayBtMusic = true;
	}

	/**
	 * From the welcome menu into a stage: stage select stores it, loading loads it. Returns the
	 * loading screen once it has ended.
	 */
	protected static LoadingActivity load(int stage) {
		Robolectric.buildActivity(WelActivity.class).setup();
		SqlService sql = new SqlService(RuntimeEnvironment.getApplication());
		sql.updateStage(stage);
		ConfigParams.currStage = stage;
		sql.updateCurrStage(stage);
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		waitFor("loading ends", loading::isFinishing);
		return loading;
	}

	/** Opens the screen that the game started last, as the system does. */
	protected static <T extends Activity> T next(Class<T> expected) {
		return Robolectric.buildActivity(expected, assertStarted(expected)).setup().get();
	}

	/** The game has asked the system to open this screen last. */
	protected static Intent assertStarted(Class<? extends Activity> expected) {
		Intent intent = started();
		assertNotNull("no screen was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * A player's touch from one point to another, through the screen's window: a view that does
	 * not take the down event gets no more of the gesture, as on a device.
	 */
	protected static void swipe(Activity activity, int fromX, int toX, int y) {
		touch(activity, fromX, toX, y);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The touch alone, with nothing that it posts run yet. */
	protected static void touch(Activity activity, int fromX, int toX, int y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
	}

	protected static void tap(Activity activity, int x, int y) {
		swipe(activity, x, x, y);
	}

	/** A tap on the middle of a view. */
	protected static void tap(Activity activity, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		tap(activity, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
	}

	/**
	 * Waits, a bounded time, until the game has done what is checked. Android's clock moves on
	 * with the real time that passes meanwhile, as the game's loop and clock do.
	 */
	protected static void waitFor(String what, BooleanSupplier done) {
		long end = System.nanoTime() + 60_000_000_000L;
		while (!done.getAsBoolean()) {
			assertTrue("timed out waiting: " + what, System.nanoTime() < end);
			play(20);
		}
	}

	/** Lets the game run on for this many milliseconds. */
	protected static void play(long millis) {
		long start = System.nanoTime();
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		ShadowSystemClock.advanceBy(Duration.ofNanos(System.nanoTime() - start));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen that the game asked the system to open last, if any. */
	protected static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Presses a button of the dialog on screen; the dialog is gone afterwards. */
	protected static void answerDialog(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	protected static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
