/*
 * Checks battle rules by calling StartView and model methods directly on a battle screen that is
 * created but never resumed, so its loop does not run and every change comes from the test. Each
 * test loads a stage first, which fills the image and sound tables the models draw with. The tests
 * then set static ConfigParams fields that the code reads, such as currStage, i and pm. Results
 * are read through getters or, for private fields, through ReflectionHelpers.
 */
package com.privovio.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;

import com.privovio.global.ConfigParams;
import com.privovio.host.HostTest;
import com.privovio.model.Arrow;
import com.privovio.model.Model;
import com.privovio.modelcard.Gen1SoldierCard;
import com.privovio.modelcard.PaneMagic;
import com.privovio.modelsoldier.ArrowSoldier;
import com.privovio.modelsoldier.BladeSoldier;
import com.privovio.modelsoldier.EnemyFour;
import com.privovio.modelsoldier.EnemyOne;
import com.privovio.modelsoldier.EnemyThree;
import com.privovio.modelsoldier.EnemyTwo;
import com.privovio.modelsoldier.GenEnemy4;
import com.privovio.sanguoweilue.R;
import com.privovio.sanguoweilue.StartActivity;
import com.privovio.tools.Pane;
import com.privovio.tools.StrategyAddEnemy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the battle rests on, on a battle screen whose loop does not run. */
public class BattleRulesTest extends HostTest {

	private StartActivity created(int stage) {
		load(stage);
		// Stops at create(): without start and resume the loop stays idle, so frames are drawn
		// only by the tests' own draw().
		return Robolectric.buildActivity(StartActivity.class).create().get();
	}

	@Test
	public void eachStagePlaysItsOwnTrack() {
		StartActivity battle = created(4);
		int[][] tracks = { { 1, R.raw.music_battle2 }, { 6, R.raw.music_battle1 }, { 4, R.raw.survival },
				{ 8, R.raw.prologue }, { 12, R.raw.capture }, { 16, R.raw.battle } };
		for (int[] track : tracks) {
			// Sets the stage before startMusic, which is expected to pick the track from
			// ConfigParams.currStage. stopMusic ends each player before the next stage makes its
			// own.
			ConfigParams.currStage = track[0];
			battle.startMusic();
			MediaPlayer music = ReflectionHelpers.getField(battle, "mp");
			assertEquals("stage " + track[0], track[1], shadowOf(music).getSourceResId());
			battle.stopMusic();
		}
	}

	@Test
	public void enemiesLeftFollowTheStageInItsChapterAndStopAtZero() {
		created(4);
		StartView view = StartView.getInstance();
		// drawEnemyNum draws on the view's private canvas, which the loop would normally set, so
		// an off-screen 800x480 canvas is put there.
		ReflectionHelpers.setField(view, "canvas", new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
		view.setKillEnemyNum(10);
		int[] left = { 130, 40, 60, 90 };
		for (int stage = 5; stage <= 8; stage++) {
			ConfigParams.currStage = stage;
			view.drawEnemyNum();
			// left is indexed by stage % 4: stage 5 reads left[1] = 40, stage 6 reads 60, stage 7
			// reads 90, and stage 8 wraps to left[0] = 130. Each is the count expected after the
			// 10 kills set above.
			assertEquals("stage " + stage, left[stage % 4], (int) ReflectionHelpers.getField(view, "enemyNum"));
		}
		// 200 kills exceed every stage's count, and the number left must stop at 0 and not go
		// negative.
		view.setKillEnemyNum(200);
		view.drawEnemyNum();
		assertEquals(0, (int) ReflectionHelpers.getField(view, "enemyNum"));
	}

	@Test
	public void killingAnEnemyPaysItsLevelTimesTenPlusTwenty() {
		created(4);
		StartView view = StartView.getInstance();
		int money = view.getMoney();
		// Selects cell 25 through i and pm before the soldier is built, as a player's tap on that
		// cell would.
		ConfigParams.i = 25;
		ConfigParams.pm = new PaneMagic(ConfigParams.rect[25]);
		BladeSoldier blade = new BladeSoldier();
		blade.setHarm(true);
		view.getSoldierList().add(blade);
		EnemyThree enemy = new EnemyThree();
		enemy.setLine(0);
		Rect at = blade.getTouchArea();
		enemy.setTouchArea(new Rect(at.left, at.top, at.left + 133, at.bottom));
		enemy.setLife(1);
		view.checkCollisionEnemy(enemy, 0);
		assertTrue(!enemy.isLive());
		// EnemyThree pays as level 3: 3 * 10 + 20 = 50 is added to the money.
		assertEquals(money + 3 * 10 + 20, view.getMoney());
	}

	private void draw(Model model, int frames) {
		Canvas screen = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		for (int frame = 0; frame < frames; frame++) {
			// Each call draws one frame of the model onto the same off-screen canvas; the second
			// argument is left null.
			model.drawSelf(screen, null);
		}
	}

	@Test
	public void arrowThatMissesEveryEnemyEndsPastTheRightEdge() {
		created(4);
		// The arrow starts at x 770, 30 px from the 800 px edge. With no enemy in its way, one
		// frame must carry it past the edge and end it.
		Arrow arrow = new Arrow(770, 200, 0, 0);
		draw(arrow, 1);
		assertFalse(arrow.isLive());
	}

	@Test
	public void archerOnAQuietLineStepsThroughItsIdleFrames() {
		created(4);
		ConfigParams.i = 25;
		ConfigParams.pm = new PaneMagic(ConfigParams.rect[25]);
		ArrowSoldier archer = new ArrowSoldier();
		draw(archer, 7); // three frames of the entrance effect, then four idle ones
		// After seven frames, three entrance and four idle, the idle counter num must read 1.
		assertEquals(1, (int) ReflectionHelpers.getField(archer, "num"));
	}

	@Test
	public void burningEnemiesDieWhenTheDrainEmptiesTheirLife() {
		created(4);
		for (Model enemy : new Model[] { new EnemyTwo(), new EnemyThree(), new EnemyFour() }) {
			// State 1 is the burning state here. With life 1, a single frame's drain must kill
			// each of the three enemy types.
			enemy.setHaveState(1);
			enemy.setLife(1);
			draw(enemy, 1);
			assertFalse(enemy.getClass().getSimpleName(), enemy.isLive());
		}
	}

	@Test
	public void stageSixteenSkillsStayInTheirFramesAndKillsPay() {
		created(16);
		GenEnemy4 zhuge = new GenEnemy4();
		ReflectionHelpers.setField(zhuge, "frame", 3); // the last idle frame
		zhuge.setAttack(true);
		draw(zhuge, 1);
		// Attacking from the last idle frame must move frame to 2, inside the skill's frames.
		assertEquals(2, (int) ReflectionHelpers.getField(zhuge, "frame"));

		StartView view = StartView.getInstance();
		int money = view.getMoney();
		EnemyOne enemy = new EnemyOne();
		enemy.setLife(1);
		// With skill 3 and highHurt set, the enemy at life 1 must die within 20 frames. As a
		// level-1 enemy it pays 1 * 10 + 20 = 30.
		enemy.setHighSkill(3);
		enemy.setHighHurt(true);
		draw(enemy, 20);
		assertFalse(enemy.isLive());
		assertEquals(money + 1 * 10 + 20, view.getMoney());
	}

	@Test
	public void enemiesComeEveryFifteenthCallAndOnlyAsFarAsTheKillsAllow() {
		created(4);
		StartView view = StartView.getInstance();
		StrategyAddEnemy strategy = new StrategyAddEnemy();
		// Calls 1 to 14 add nothing; the 15th call adds the first enemy.
		for (int call = 1; call < 15; call++) {
			strategy.stage1_1(0);
		}
		assertEquals(0, view.getEnemyList().size());
		strategy.stage1_1(0);
		assertEquals(1, view.getEnemyList().size());
		// With the argument held at 0 kills, thirty more calls add no enemy. Raising it to 1 lets
		// the next fifteen calls add a second.
		for (int call = 0; call < 30; call++) {
			strategy.stage1_1(0);
		}
		assertEquals(1, view.getEnemyList().size());
		for (int call = 0; call < 15; call++) {
			strategy.stage1_1(1);
		}
		assertEquals(2, view.getEnemyList().size());
	}

	@Test
	public void cellsOutsideTheFieldAreRefusedAndCellFortyOneSellsGenerals() {
		created(4);
		Pane pane = new Pane();
		ConfigParams.currStage = 1;
		// isContain returns null for a point in a cell that cannot be used at stage 1, and the
		// cell's menu list for a cell that can.
		for (int refused : new int[] { 5, 15, 20, 30, 70, 21, 31, 41, 51, 61 }) {
			Rect cell = ConfigParams.rect[refused];
			assertNull("cell " + refused, pane.isContain(cell.centerX(), cell.centerY()));
		}
		for (int taken : new int[] { 22, 69, 71 }) {
			Rect cell = ConfigParams.rect[taken];
			assertNotNull("cell " + taken, pane.isContain(cell.centerX(), cell.centerY()));
		}
		// At stage 4, cell 41 is the general's pane, and the first entry of its menu is a general
		// card.
		ConfigParams.currStage = 4;
		Rect pane41 = ConfigParams.rect[41];
		assertTrue(pane.isContain(pane41.centerX(), pane41.centerY()).get(0) instanceof Gen1SoldierCard);
	}
}
