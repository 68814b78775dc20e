/*
 * Drives the loading screen for several stages and the story screen that follows it, checking the
 * image tables, sound map and next screen that each stage leaves behind. The loading tests go
 * through HostTest.load, which stores the stage in the database and in ConfigParams before loading
 * starts. The story tests set ConfigParams.currStage and build the story screen directly. They
 * stop before its window is visible, so a touch or the later visible() call decides what opens
 * next.
 */
package com.privovio.sanguoweilue;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.global.SoundManager;
import com.privovio.host.HostTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import cn.domob.android.ads.DomobAdView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Loading a stage, and the story that opens a chapter. */
public class LoadingStoryTest extends HostTest {

	/** Every image table that is loaded has all its frames. */
	private static void assertNoEmptySlot() throws IllegalAccessException {
		// Walks every public field of ImageManager by reflection. A table the stage did not load
		// is still null and fails the Bitmap[] check, so only the loaded tables are scanned for
		// empty slots.
		for (Field field : ImageManager.class.getFields()) {
			if (field.get(null) instanceof Bitmap[]) {
				Bitmap[] table = (Bitmap[]) field.get(null);
				for (int i = 0; i < table.length; i++) {
					assertNotNull(field.getName() + "[" + i + "]", table[i]);
				}
			}
		}
	}

	@Test
	public void chapterStartLoadsItsTablesAndOpensTheStory() throws Exception {
		// Stage 9 opens a chapter, so loading must hand on to the story and not the battle, and
		// must fill the chapter's tables.
		LoadingActivity loading = load(9);
		assertTrue(((ViewGroup) loading.findViewById(R.id.adcontainer)).getChildAt(0) instanceof DomobAdView);
		assertStarted(StoryActivity.class);
		assertEquals(22, SoundManager.soundPoolMap.size());
		assertEquals(12, ImageManager.swordsoldier.length);
		// blade2soldier is expected to stay null, so loading fills only the tables the stage uses.
		assertNull(ImageManager.blade2soldier);
		assertNoEmptySlot();
	}

	@Test
	public void otherStageLoadsItsTablesAndOpensTheBattle() throws Exception {
		load(2);
		assertStarted(StartActivity.class);
		assertNotNull(ImageManager.enemy4);
		assertNull(ImageManager.swordsoldier);
		assertNoEmptySlot();
	}

	@Test
	public void backWhileLoadingOpensNoNextScreen() {
		Robolectric.buildActivity(WelActivity.class).setup();
		ConfigParams.currStage = 2;
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Back is pressed before loading has ended. Loading must still finish the screen, and
		// started() must then be null, so no story or battle follows.
		pressBack(loading);
		waitFor("loading ends", loading::isFinishing);
		assertNull(started());
	}

	/** The story screen as loading opens it, before its window shows. */
	private ActivityController<StoryActivity> story(int stage) {
		ConfigParams.currStage = stage;
		// Stops at resume without visible(), so the story's window has not shown yet and the fade
		// sequence can be observed from its start.
		return Robolectric.buildActivity(StoryActivity.class).create().start().resume();
	}

	@Test
	public void storyFadesInItsFourLinesOneAfterAnotherThenOpensTheBattle() {
		ActivityController<StoryActivity> shown = story(5);
		StoryActivity story = shown.get();
		int[] lines = { R.id.word1, R.id.word2, R.id.word3, R.id.word4 };
		// Before the window shows, only the first line has an animation; the later lines get
		// theirs one after another.
		assertNotNull(story.findViewById(R.id.word1).getAnimation());
		assertNull(story.findViewById(R.id.word2).getAnimation());
		// After visible(), every line's animation is expected to have ended, the fifth line is
		// never animated, and the battle has been opened.
		shown.visible();
		for (int line : lines) {
			assertTrue(story.findViewById(line).getAnimation().hasEnded());
		}
		assertNull(story.findViewById(R.id.word5).getAnimation());
		assertStarted(StartActivity.class);
		assertTrue(story.isFinishing());
	}

	@Test
	public void touchSkipsTheStoryButNotTheEpilogue() {
		StoryActivity story = story(1).get();
		touch(story, 400, 400, 240);
		assertStarted(StartActivity.class);
		assertTrue(story.isFinishing());

		// Stage 16 is the epilogue: a touch on it must start nothing, and only once its window
		// shows does it open the welcome menu.
		ActivityController<StoryActivity> epilogue = story(16);
		touch(epilogue.get(), 400, 400, 240);
		assertNull(started());
		epilogue.visible();
		assertStarted(WelActivity.class);
	}
}
