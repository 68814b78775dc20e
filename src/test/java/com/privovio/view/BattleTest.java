/*
 * Plays whole battles through StartView's running loop. Each test loads a stage, opens
 * StartActivity with a drawing surface, waits for the start banner, and then taps the screen at
 * fixed 800x480 points as a player would. Waits run in real time with Android's clock following,
 * so spawns, walking and banners happen as in the game. Slow parts are skipped by setting kills,
 * city blood or positions directly. StartView is one shared instance read through getInstance, and
 * the After step clears its global flag so its loop stops before the next test.
 */
package com.privovio.view;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.global.SoundManager;
import com.privovio.host.HostTest;
import com.privovio.host.ShadowScreenSurfaceView;
import com.privovio.model.BlastGen;
import com.privovio.model.Hint;
import com.privovio.model.Model;
import com.privovio.modelsoldier.BladeSoldier;
import com.privovio.modelsoldier.GenEnemy1;
import com.privovio.modelsoldier.GenSoldier1;
import com.privovio.sanguoweilue.LoadingActivity;
import com.privovio.sanguoweilue.R;
import com.privovio.sanguoweilue.StageActivity;
import com.privovio.sanguoweilue.StartActivity;
import com.privovio.sanguoweilue.StoryActivity;
import com.privovio.sanguoweilue.WelActivity;
import com.privovio.sqlite.SqlService;
import com.privovio.tools.Pane;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The battle, played with taps on StartView as a player plays it (800x480). */
public class BattleTest extends HostTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SqlService sql = new SqlService(app);
	private ActivityController<StartActivity> controller;
	private StartActivity battle;
	private StartView view;

	/** The battle of the stage with its surface created, once the start banner has played. */
	private void playStage(int stage) {
		load(stage);
		// Takes the intent that loading started, so the later assertStarted calls see only what
		// the battle itself starts.
		started(); // the story or the battle; the battle is opened here
		// setup() takes the screen through resume and shows its window, so the shadow surface
		// calls surfaceCreated on the view.
		controller = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup();
		battle = controller.get();
		view = StartView.getInstance();
		waitFor("the start banner", view::isDrawStart);
	}

	/** The game has finished the battle screen; the system pauses and ends it. */
	private void finished() {
		// The game only finishes the screen; the controller then runs pause, stop and destroy as
		// the system would, so the screen's teardown has run before anything else is checked or
		// built.
		waitFor("the battle screen finishes", battle::isFinishing);
		controller.pause().stop().destroy();
	}

	@After
	public void stopLoop() {
		// The instance is null when a test failed before any battle was made.
		if (StartView.getInstance() != null) {
			StartView.getInstance().global = false;
		}
		// Gives the loop 200 ms to see global cleared before newProcess resets the static state
		// for the next test.
		play(200);
	}

	private void tapCell(int index) {
		Rect cell = ConfigParams.rect[index];
		tap(battle, cell.centerX(), cell.centerY());
	}

	/** The hint, which stays in menuList once a card menu closes. */
	private Hint hint() {
		return (Hint) view.getMenuList().get(0);
	}

	/** The last frame shows the image at (x, y): an opaque pixel of it is on screen. */
	private void assertDrawn(Bitmap image, int x, int y) {
		// Samples the image at one eighth of its width and half its height; for a 64x40 image that
		// is (8, 20). The sample must be fully opaque, with alpha 0xFF, so that blending cannot
		// change it on screen. The screen pixel at the same offset from (x, y) must then match it
		// exactly.
		int px = image.getWidth() / 8;
		int py = image.getHeight() / 2;
		assertEquals(0xFF, image.getPixel(px, py) >>> 24);
		assertEquals(image.getPixel(px, py), ShadowScreenSurfaceView.frame(view).getPixel(x + px, y + py));
	}

	// Card taps at 800x480, in the cards' own touch areas.
	private static final int[] BLADE_CARD = { 120, 108 };
	private static final int[] LANCE_CARD = { 40, 187 };
	private static final int[] FIRE_TRAP_CARD = { 40, 345 };
	private static final int[] UPGRADE = { 40, 170 };
	private static final int[] SELL = { 40, 238 };
	private static final int[] GENERAL_1 = { 40, 108 };
	private static final int[] GENERAL_2 = { 40, 184 };
	/**
	 * SKILL_0 shares GENERAL_2's point: the same spot is the second general in the buy menu and
	 * the first skill in a bought general's menu.
	 */
	private static final int[] SKILL_0 = { 40, 184 };

	private void tap(int[] at) {
		tap(battle, at[0], at[1]);
	}

	@Test
	public void loopDrawsTheStageAndSpawnsEnemiesThatWalkTheirLaneToTheCity() {
		playStage(1);
		assertDrawn(ImageManager.changjing[0], 0, 0);
		// Positions are fractions of 800x480 with integer division. The money sits at 800/14 = 57
		// and 480/13 = 36. The city is at 57*5 - 32 = 253. The enemy count is at 57*7 + 5 = 404
		// and 480/8 - 10 = 50. The stage label is at (650, 430).
		assertDrawn(ImageManager.money, 800 / 14, 480 / 13);
		assertDrawn(ImageManager.city, 800 / 14 * 5 - 32, 480 / 13);
		assertDrawn(ImageManager.enemynum, 800 / 14 * 7 + 5, 480 / 8 - 10);
		assertDrawn(ImageManager.stage[0], 800 - 150, 480 - 50);
		assertTrue(view.getEnemyList().isEmpty());

		waitFor("an enemy", () -> !view.getEnemyList().isEmpty());
		Model enemy = view.getEnemyList().get(0);
		float x = enemy.getLocationX();
		int line = enemy.getLine();
		// Waits until the enemy has moved more than 30 px left of where it was first seen, then
		// checks it kept its lane.
		waitFor("the enemy walks", () -> enemy.getLocationX() < x - 30);
		assertEquals(line, enemy.getLine());

		// Moving the enemy to x 100 brings it to the gate at once; the city then goes from 10 to 9
		// blood.
		enemy.setLocationX(100); // as if it had walked on to the city's gate
		waitFor("the enemy reaches the city", () -> view.getCityBlood() == 9);
		waitFor("its removal", () -> !view.getEnemyList().contains(enemy));
		play(300);
		// An enemy that reached the city is still counted as a kill once it is removed.
		assertEquals(1, view.getKillEnemyNum());
	}

	@Test
	public void cardsBuyWhatMoneyAllowsAndSoldiersFightOnTheirLane() {
		playStage(1);
		assertEquals(350, view.getMoney());
		for (int lane = 0; lane < 5; lane++) {
			// Clears the record of played sounds, so each lane checks its own purchase sound.
			shadowOf(SoundManager.sp).clearPlayed();
			tapCell(29 + lane * 10);
			// The Hint is filtered out because it stays in menuList after every menu closes.
			assertTrue(view.getMenuList().stream().filter(m -> !(m instanceof Hint)).count() == 11); // highlight and ten cards
			tap(BLADE_CARD);
			// ConfigParams.list holds used cells as their index in text. Lanes are ten indices
			// apart, so 29, 39, 49, 59 and 69 make one column across all five lanes.
			assertTrue(ConfigParams.list.contains((29 + lane * 10) + ""));
			assertTrue(shadowOf(SoundManager.sp).wasResourcePlayed(R.raw.shengji));
		}
		// Five blade soldiers at 50 each take 350 to 100; the lance at cell 28 then costs 70,
		// leaving 30.
		assertEquals(100, view.getMoney());
		tapCell(28);
		tap(LANCE_CARD);
		assertEquals(30, view.getMoney());

		// 30 is less than a blade costs, so nothing is placed, the cell stays free and the hint
		// shows message 2 instead.
		tapCell(38);
		tap(BLADE_CARD);
		assertEquals(30, view.getMoney());
		assertFalse(ConfigParams.list.contains("38"));
		assertEquals(2, hint().getNum());
		assertTrue(hint().isShow());
		// Six soldiers: the five blades and the lance.
		assertEquals(6, view.getSoldierList().size());

		waitFor("a blade soldier kills the first enemy", () -> view.getKillEnemyNum() == 1);
		assertEquals(10, view.getCityBlood());
		// The first kill pays a level-1 enemy's 1 * 10 + 20, so 30 becomes 60. City blood still at
		// 10 shows that no enemy got through first.
		assertEquals(30 + 1 * 10 + 20, view.getMoney());
	}

	@Test
	public void usedCellOffersUpgradeUpToLevelThreeAndSell() {
		playStage(1);
		tapCell(25);
		tap(BLADE_CARD);
		Model blade = view.getSoldierList().get(0);
		assertTrue(blade instanceof BladeSoldier);
		tapCell(25);
		// The blade costs 50, leaving 300. Each upgrade costs 50 more, so 300 becomes 250 and then
		// 200. A third upgrade at level 2 is refused, leaving level and money as they were and
		// showing hint 3.
		tap(UPGRADE);
		assertEquals(1, blade.getLevel());
		assertEquals(250, view.getMoney());
		tapCell(25);
		tap(UPGRADE);
		assertEquals(2, blade.getLevel());
		assertEquals(200, view.getMoney());
		tapCell(25);
		tap(UPGRADE);
		assertEquals(2, blade.getLevel());
		assertEquals(200, view.getMoney());
		assertEquals(3, hint().getNum());

		play(300); // the level shows on the next frame
		// The refund is read from getSoldierLevel after that frame, at 5 per level plus 20.
		int refund = blade.getSoldierLevel() * 5 + 20;
		tapCell(25);
		tap(SELL);
		assertFalse(view.getSoldierList().contains(blade));
		assertFalse(ConfigParams.list.contains("25"));
		assertEquals(200 + refund, view.getMoney());

		tapCell(35);
		tap(FIRE_TRAP_CARD);
		// The fire trap costs 30 and sells back for half, 15, so the money ends at 200 + refund -
		// 15.
		assertEquals(200 + refund - 30, view.getMoney());
		assertEquals(1, view.getWeaponList().size());
		tapCell(35);
		tap(SELL);
		assertTrue(view.getWeaponList().isEmpty());
		assertEquals(200 + refund - 15, view.getMoney());
	}

	@Test
	public void generalIsBoughtAtItsPaneAndItsSkillsCoolForFortySeconds() {
		playStage(4);
		// Stage 4 starts with 600. The enemy general is waited for first, so both generals are in
		// the list.
		assertEquals(600, view.getMoney());
		waitFor("the enemy general", () -> view.getGenList().stream().anyMatch(m -> m instanceof GenEnemy1));
		tapCell(41);
		tap(GENERAL_2);
		// The second general's card is refused: hint 0 shows and nothing is charged.
		assertEquals(0, hint().getNum());
		assertEquals(600, view.getMoney());

		tapCell(41);
		tap(GENERAL_1);
		// The first general costs 300, and from then on the view has a high soldier.
		assertEquals(300, view.getMoney());
		assertTrue(view.isHaveHighSoldier());
		Model general = view.getGenList().stream().filter(m -> m instanceof GenSoldier1).findFirst().get();

		tapCell(41);
		tap(SKILL_0);
		assertTrue(general.isAttack());
		assertEquals(1, general.getSkillNum());
		// The skill tap sets the general attacking with skill 1. The view's skill count turns to 1
		// once the loop casts it.
		waitFor("the skill is cast", () -> view.getSkillNum() == 1);

		tapCell(41);
		tap(SKILL_0);
		// A second cast within the cooldown is refused and shows hint 1.
		assertEquals(1, hint().getNum());
		assertTrue(hint().isShow());

		Pane.pane.setSkillTime(Pane.pane.getSkillTime() - 40000); // as if the 40 s had passed
		tapCell(41);
		tap(SKILL_0);
		assertTrue(general.isAttack());

		// At 40 kills the enemy general is expected to cast; its cast shows up as a BlastGen in
		// the weapon list.
		view.setKillEnemyNum(40);
		waitFor("the enemy general casts", () -> view.getWeaponList().stream().anyMatch(m -> m instanceof BlastGen));
	}

	@Test
	public void winUnlocksTheNextStageAndOffersMenuOrContinue() {
		playStage(1);
		// 50 kills win stage 1. Once the win banner has cleared global, progress must be stage 2
		// and currStage must have moved on to 2.
		view.setKillEnemyNum(50);
		waitFor("the win banner ends", () -> !view.global);
		play(300);
		assertEquals(2, sql.getStage());
		assertEquals(2, ConfigParams.currStage);
		// The win banner's buttons lie at y 340: x 357 opens the welcome menu and x 497 loads the
		// next stage.
		tap(battle, 357, 340);
		assertStarted(WelActivity.class);
		tap(battle, 497, 340);
		assertStarted(LoadingActivity.class);
		assertEquals(2, ConfigParams.currStage);
	}

	@Test
	public void winningStageFifteenUnlocksSixteenAndOpensStageSelect() {
		playStage(15);
		// 100 kills win stage 15. finished() waits for the battle to finish itself before the
		// started screen is checked.
		view.setKillEnemyNum(100);
		finished();
		assertEquals(16, sql.getStage());
		assertStarted(StageActivity.class);
	}

	@Test
	public void winningStageSixteenPlaysTheEpilogue() {
		playStage(16);
		// Stage 16 needs 140 kills. Its win opens the story at currStage 16, which is the
		// epilogue.
		view.setKillEnemyNum(140);
		finished();
		assertStarted(StoryActivity.class);
		assertEquals(16, ConfigParams.currStage);
	}

	@Test
	public void fallenCityLosesAndOpensStageSelect() {
		playStage(1);
		// With city blood at 1, the first enemy to reach the gate loses the battle; x 100 takes it
		// there at once.
		view.setCityBlood(1);
		waitFor("an enemy", () -> !view.getEnemyList().isEmpty());
		view.getEnemyList().get(0).setLocationX(100);
		// Uses peek so the intent stays queued for assertStarted below; progress must stay at
		// stage 1.
		waitFor("the lose banner ends", () -> shadowOf(app).peekNextStartedActivity() != null);
		assertFalse(view.global);
		assertStarted(StageActivity.class);
		assertEquals(1, sql.getStage());
	}

	@Test
	public void stopPausesBackOffersMenuOrRestartAndMusicIconFlipsSounds() {
		playStage(2);
		// (598, 77) is the music icon, and each tap flips isplayMusic.
		tap(battle, 598, 77);
		assertFalse(SoundManager.isplayMusic);
		tap(battle, 598, 77);
		assertTrue(SoundManager.isplayMusic);

		MediaPlayer music = ReflectionHelpers.getField(battle, "mp");
		// (720, 86) pauses: global clears and the player is released to END. (457, 274) resumes
		// with a new player that is playing.
		tap(battle, 720, 86);
		waitFor("the pause", () -> !view.global);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		tap(battle, 457, 274);
		assertTrue(view.global);
		music = ReflectionHelpers.getField(battle, "mp");
		assertTrue(music.isPlaying());

		pressBack(battle);
		waitFor("the back dialog", () -> !view.global);
		// In the back dialog, (100, 420) closes it and the battle carries on. (457, 220) restarts
		// the stage through loading and keeps currStage. (301, 220) goes to the welcome menu and
		// sets currStage to 0.
		tap(battle, 100, 420);
		assertTrue(view.global);
		assertFalse(view.isDrawBack());

		pressBack(battle);
		waitFor("the back dialog", () -> !view.global);
		tap(battle, 457, 220);
		assertStarted(LoadingActivity.class);
		assertEquals(2, ConfigParams.currStage);
		// Ends this battle screen before playStage builds the next one.
		finished();

		playStage(2);
		pressBack(battle);
		waitFor("the back dialog", () -> !view.global);
		tap(battle, 301, 220);
		assertStarted(WelActivity.class);
		assertEquals(0, ConfigParams.currStage);
		finished();
	}

	@Test
	public void leavingKeepsTheBattleAndReturningCarriesItOn() {
		playStage(2);
		tapCell(25);
		tap(BLADE_CARD);
		view.setCityBlood(7);
		view.setKillEnemyNum(3);
		StartView left = view;
		// Pausing stops the loop of this view. Resuming makes a new StartView that takes over the
		// money, city blood, kills and the very same soldier list, and replays the start banner.
		controller.pause();
		assertFalse(left.global);
		controller.resume();
		StartView back = StartView.getInstance();
		assertNotSame(left, back);
		assertTrue(back.global);
		assertEquals(left.getMoney(), back.getMoney());
		assertEquals(7, back.getCityBlood());
		assertEquals(3, back.getKillEnemyNum());
		assertSame(left.getSoldierList(), back.getSoldierList());
		assertTrue(back.isDrawStart());
		view = back;
		// Pixel (0, 0) turns non-zero once the new view's loop posts a frame.
		waitFor("the loop runs on", () -> ShadowScreenSurfaceView.frame(back).getPixel(0, 0) != 0);
	}

	@Test
	public void fourSecretCellsSetMoneyTo9999() {
		playStage(1);
		// Cells 11, 22 and 33 change nothing on their own; a tap on 69 after them sets the money
		// to 9999.
		tapCell(11);
		tapCell(22);
		tapCell(33);
		assertEquals(350, view.getMoney());
		tapCell(69);
		assertEquals(9999, view.getMoney());
	}

	@Test
	public void cityTapWithTooFewPointsOnlyShowsAToast() {
		playStage(1);
		// (289, 70) is the city. With pointTotal at 0 from newProcess, only the toast shows, and
		// the points and the city's 10 blood stay as they were.
		tap(battle, 289, 70);
		assertEquals("积分不足100，到\"推荐应用\"获取积分", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ConfigParams.pointTotal);
		assertEquals(10, view.getCityBlood());
	}
}
