/*
 * Launches the welcome menu and checks what it sets up and draws: progress in the database, screen
 * size and sound flags in static state, the menu music, and pixels of the frame its SurfaceView
 * posted last. The pixel checks read ShadowScreenSurfaceView.frame, so they see only frames the
 * game has locked and posted. The other tests tap the menu at fixed points of the 800x480 screen.
 * They check the exit dialog against MyActivityManger's list of tracked screens.
 */
package com.privovio.sanguoweilue;

import android.app.AlertDialog;
import android.app.Application;
import android.media.MediaPlayer;

import com.privovio.global.ConfigParams;
import com.privovio.global.Devices;
import com.privovio.global.MyActivityManger;
import com.privovio.global.SoundManager;
import com.privovio.host.HostTest;
import com.privovio.host.ShadowScreenSurfaceView;
import com.privovio.sqlite.SqlService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome menu. */
public class WelcomeTest extends HostTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private WelActivity launch() {
		return Robolectric.buildActivity(WelActivity.class).setup().get();
	}

	@Test
	public void launchWritesProgressReadsScreenAndSoundsAndPlaysMusic() {
		// Turns two sound preferences off before launch. The checks below expect the menu to copy
		// them into SoundManager, while the background music flag stays true.
		app.getSharedPreferences("data", 0).edit().putBoolean("isPlayYinxiao", false)
				.putBoolean("isPlayMusicbt", false).commit();
		ActivityController<WelActivity> controller = Robolectric.buildActivity(WelActivity.class).setup();
		WelActivity welcome = controller.get();

		assertEquals(1, new SqlService(app).getStage());
		assertEquals(1, ConfigParams.currStage);
		assertEquals(800, ConfigParams.deviceWidth);
		assertEquals(480, ConfigParams.deviceHeight);
		assertSame(Devices.cun0, Devices.cun4);
		assertTrue(SoundManager.isplayBkMusic);
		assertFalse(SoundManager.isplayMusic);
		assertFalse(SoundManager.isplayBtMusic);
		MediaPlayer music = ReflectionHelpers.getField(welcome, "mp");
		assertEquals(R.raw.music_ui, shadowOf(music).getSourceResId());
		assertTrue(music.isPlaying());
		// the first button shows bkg_bt1 while progress is stage 1
		assertEquals(0xFF8B4513, ShadowScreenSurfaceView.frame(welcome).getPixel(290, 90));
		// Pausing is expected to release the menu music and leave the player in END.
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	@Test
	public void firstButtonShowsContinueOnceAStageIsUnlocked() {
		// The first launch writes the starting progress, and only then is stage 2 stored. A second
		// launch must draw a different pixel at the same point of the first button.
		launch();
		new SqlService(app).updateStage(2);
		assertEquals(0xFFA0522D, ShadowScreenSurfaceView.frame(launch()).getPixel(290, 90));
	}

	@Test
	public void fourthButtonOpensAboutAndNextPressClosesIt() {
		WelActivity welcome = launch();
		// Records the background pixel before the tap, so the check after closing compares against
		// the screen itself and not against a fixed colour.
		int background = ShadowScreenSurfaceView.frame(welcome).getPixel(200, 200);
		tap(welcome, 400, 310);
		assertEquals(0xFFF3E2B8, ShadowScreenSurfaceView.frame(welcome).getPixel(200, 200));
		// The next tap anywhere closes the about view, and neither tap may start a screen.
		tap(welcome, 400, 100);
		assertEquals(background, ShadowScreenSurfaceView.frame(welcome).getPixel(200, 200));
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backOpensExitDialogWhoseOkFinishesTrackedScreens() {
		WelActivity welcome = launch();
		// y 100 falls on the first button, whose row centre is at 103, and that button starts
		// stage select. next() builds it, so two screens are tracked.
		tap(welcome, 400, 100);
		StageActivity stages = next(StageActivity.class);
		pressBack(welcome);
		answerDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(welcome.isFinishing());
		// Cancel must leave both tracked screens, the menu and stage select, in the list.
		assertEquals(2, MyActivityManger.list.size());

		pressBack(welcome);
		// OK must finish every tracked screen, stage select included, and empty the list.
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(welcome.isFinishing());
		assertTrue(stages.isFinishing());
		assertTrue(MyActivityManger.list.isEmpty());
	}
}
