/*
 * Opens the welcome menu, taps its buttons by screen position and checks the screens they lead to:
 * stage select with its locks and ad view, the option switches with the data reset, and the paged
 * help. Each screen is reached through next(), which builds the activity from the intent the
 * previous screen started last, so a tap that starts nothing or the wrong screen fails there.
 * Progress is read and written through an SqlService on the game's own application, so the values
 * written here are the ones the screens read.
 */
package com.privovio.sanguoweilue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.privovio.global.ConfigParams;
import com.privovio.global.SoundManager;
import com.privovio.host.HostTest;
import com.privovio.sqlite.SqlService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.domob.android.ads.DomobAdView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome menu's buttons open stage select, the options and the help. */
public class MenuScreensTest extends HostTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SqlService sql = new SqlService(app);

	/** Opens the welcome menu and taps its button in row 1 to 3. */
	private <T extends android.app.Activity> T fromMenu(int row, Class<T> screen) {
		WelActivity welcome = Robolectric.buildActivity(WelActivity.class).setup().get();
		// The tap y uses integer division on the 480 px height: 480/9 = 53, so row 1 gives 53 + 20
		// + 30 = 103, row 2 gives 176 and row 3 gives 249.
		tap(welcome, 400, 480 / 9 * row + row * 20 + 30);
		return next(screen);
	}

	@Test
	public void stageSelectUnlocksPlayableStagesAndOpensLoading() {
		// Launching the welcome menu writes the starting progress (WelcomeTest expects stage 1),
		// so updateStage afterwards sets progress to 3.
		Robolectric.buildActivity(WelActivity.class).setup();
		sql.updateStage(3);
		StageActivity stages = fromMenu(1, StageActivity.class);
		int[] locks = { R.id.suo1, R.id.suo2, R.id.suo3, R.id.suo4, R.id.suo5, R.id.suo6, R.id.suo7,
				R.id.suo8, R.id.suo9, R.id.suo10, R.id.suo11, R.id.suo12, R.id.suo13, R.id.suo14,
				R.id.suo15, R.id.suo16 };
		for (int i = 0; i < 16; i++) {
			// With progress at 3, stages 1 to 3 have no lock view, so findViewById returns null.
			// Stages 4 to 16 keep theirs. i is zero-based, so i >= 3 means stage 4 onward.
			assertEquals("lock on stage " + (i + 1), i >= 3, stages.findViewById(locks[i]) != null);
		}
		ViewGroup ads = stages.findViewById(R.id.adcontainer);
		assertTrue(ads.getChildAt(0) instanceof DomobAdView);

		// Stage 9 is still locked, so tapping it must start nothing and leave stage select open.
		tap(stages, stages.findViewById(R.id.stage9));
		assertNull(started());
		assertFalse(stages.isFinishing());

		tap(stages, stages.findViewById(R.id.stage2));
		assertEquals(2, ConfigParams.currStage);
		assertEquals(2, sql.getCurrStage());
		assertStarted(LoadingActivity.class);
		assertTrue(stages.isFinishing());
		// The player is read before the pause, because the pause is expected to release it to the
		// END state.
		MediaPlayer music = ReflectionHelpers.getField(stages, "mp");
		// Stage select was built by next() and no controller is kept, so the pause is sent through
		// Instrumentation.
		new Instrumentation().callActivityOnPause(stages);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	@Test
	public void backOnStageSelectReturnsToTheMenu() {
		StageActivity stages = fromMenu(1, StageActivity.class);
		pressBack(stages);
		assertTrue(stages.isFinishing());
		next(WelActivity.class);
	}

	@Test
	public void eachOptionSwitchFlipsItsFlagViewsAndPreference() {
		OptionsActivity options = fromMenu(2, OptionsActivity.class);
		SharedPreferences data = app.getSharedPreferences("data", 0);
		int[][] switches = { { R.id.musicbk, R.id.open1, R.id.close1 },
				{ R.id.yinxiao, R.id.open2, R.id.close2 }, { R.id.musivbt, R.id.open3, R.id.close3 } };
		String[] keys = { "isPlayMusic", "isPlayYinxiao", "isPlayMusicbt" };
		for (int i = 0; i < 3; i++) {
			View open = options.findViewById(switches[i][1]);
			View close = options.findViewById(switches[i][2]);
			assertEquals(View.VISIBLE, close.getVisibility());
			tap(options, options.findViewById(switches[i][0]));
			// Moves the main looper 300 ms ahead, so anything the switch posts with a delay has
			// run before the views and flags are checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			assertEquals(View.VISIBLE, open.getVisibility());
			assertEquals(View.INVISIBLE, close.getVisibility());
			// With a default of true, this check passes only if the switch actually wrote false.
			assertFalse(data.getBoolean(keys[i], true));
		}
		assertFalse(SoundManager.isplayBkMusic);
		assertFalse(SoundManager.isplayMusic);
		assertFalse(SoundManager.isplayBtMusic);

		// A second tap turns the sound-effect switch back on. The default of false makes the
		// preference check require a real write of true.
		tap(options, options.findViewById(R.id.yinxiao));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(SoundManager.isplayMusic);
		assertTrue(data.getBoolean("isPlayYinxiao", false));
		assertEquals(View.VISIBLE, options.findViewById(R.id.close2).getVisibility());
	}

	@Test
	public void dataDeleteAsksAndOnlyOkResetsProgress() {
		OptionsActivity options = fromMenu(2, OptionsActivity.class);
		sql.updateStage(5);
		sql.updateCurrStage(4);
		tap(options, options.findViewById(R.id.datadelete));
		// Negative must leave both progress values as written; positive then resets both to 1 and
		// shows the toast checked below.
		answerDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(5, sql.getStage());
		assertEquals(4, sql.getCurrStage());

		tap(options, options.findViewById(R.id.datadelete));
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, sql.getStage());
		assertEquals(1, sql.getCurrStage());
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpSwipesBetweenItsPagesAndGoesBack() {
		HelpActivity help = fromMenu(3, HelpActivity.class);
		ViewFlipper pages = help.findViewById(R.id.viewFlipper);
		assertEquals(0, pages.getDisplayedChild());
		// A swipe from x 600 to x 200 moves forward one page, and the reverse swipe moves back.
		// Both go through the window, so the flipper gets the whole gesture only if a view takes
		// the down event.
		swipe(help, 600, 200, 240);
		assertEquals(1, pages.getDisplayedChild());
		swipe(help, 200, 600, 240);
		assertEquals(0, pages.getDisplayedChild());

		// The help's back view and the back key must each finish help and start the welcome menu;
		// next() fails if either one starts another screen.
		tap(help, help.findViewById(R.id.helpback));
		assertTrue(help.isFinishing());
		assertNotNull(next(WelActivity.class));
		HelpActivity again = fromMenu(3, HelpActivity.class);
		pressBack(again);
		assertTrue(again.isFinishing());
		next(WelActivity.class);
	}
}
