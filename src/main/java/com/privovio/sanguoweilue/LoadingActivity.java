/*
 * Shows a looping loading animation and a banner ad while a worker thread fills the shared
 * SoundManager and ImageManager caches, then opens the next screen. onCreate builds the views and
 * starts that thread last. run() posts the animation start to the screen's thread, loads sounds,
 * then loads images through initNeed, initThings, initMySoldier and initEnemySoldier. It then
 * waits one second and picks StoryActivity or StartActivity from ConfigParams.currStage. Each
 * image set is decoded only while its guarding ImageManager field is null, many only for certain
 * stage numbers, and most array sets go through decoImage, which maps a string key to its target
 * array. The begingame flag is set on create and start and cleared by the back or home key, and it
 * decides whether any next screen is launched before the activity finishes.
 */
package com.privovio.sanguoweilue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.domob.android.ads.DomobAdEventListener;
import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobAdView;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.global.MyActivityManger;
import com.privovio.global.SoundManager;
import com.privovio.tools.BitmapUtil;
import com.privovio.tools.DeviceTools;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The activity is its own Runnable, so new Thread(this) in onCreate runs the loading work in run()
 * on a separate thread.
 */
public class LoadingActivity extends Activity implements Runnable {
	/**
	 * Holds the view from R.id.iv whose background is the frame animation; run() posts to it to
	 * reach the screen's thread.
	 */
	private ImageView iv;
	/**
	 * Taken from iv's background after setBackgroundResource, so R.drawable.loading must inflate
	 * to an AnimationDrawable or the cast in onCreate throws.
	 */
	private AnimationDrawable animationDrawable;
	/**
	 * True lets run() start the next screen once loading ends; onKeyDown clears it for back or
	 * home, and onStart sets it again, so whichever of these ran last before the check in run()
	 * decides.
	 */
	private boolean begingame;
	/**
	 * Default frame width in pixels for most soldier and enemy sets, set in onCreate before the
	 * loader thread starts, so the init methods always see the computed value rather than 0.
	 */
	private int soldierImageWidth = 0;
	/**
	 * One fifth of the device height: on a 720-pixel-high screen, 720 / 5 = 144. Used as the
	 * height of regular soldiers and of every enemy set.
	 */
	private int soldierImageHeight = 0;
	/**
	 * One sixth of the device height, the shorter frame height (720 / 6 = 120) used by the lance
	 * attack, second archer and second blade sets.
	 */
	private int soldierImageHeight1 = 0;


	/**
	 * Layout that receives the banner view as a child at the end of onCreate.
	 */
	RelativeLayout mAdContainer;
	/**
	 * Banner built with ConfigParams.DUOMENG and the size string "320x50", given targeting values
	 * and a logging listener before it is attached.
	 */
	DomobAdView mAdview320x50;
	/**
	 * Builds the screen, computes frame sizes and registers the activity, then starts the loader
	 * thread. The thread is started last because run() uses iv, animationDrawable and the frame
	 * sizes, and all of them must be assigned first; starting it earlier could hand the worker
	 * null fields or zero sizes. Integer division truncates: a 1000-pixel-wide screen gives 1000 /
	 * 6 = 166.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.activity_loading);
		soldierImageWidth = ConfigParams.deviceWidth / 6;// 一个士兵图片的宽度为屏幕宽度的六分之一
		// Example for a 1280-pixel-high screen: 1280 / 5 = 256 here, and 1280 / 6 = 213
		// (truncated) on the next line.
		soldierImageHeight = ConfigParams.deviceHeight / 5;
		soldierImageHeight1 = ConfigParams.deviceHeight / 6;
		
		iv = findViewById(R.id.iv);
		// Setting the background first makes getBackground return the inflated loading drawable
		// that the next line casts.
		iv.setBackgroundResource(R.drawable.loading);
		animationDrawable = (AnimationDrawable)iv.getBackground();
		// Adds this activity to the shared MyActivityManger.list; no code in this class removes it
		// again.
		MyActivityManger.list.add(this);
		// Set here as well as in onStart so a fresh activity begins with the next screen allowed.
		begingame = true;
		
		// Must resolve to the RelativeLayout in activity_loading, since addView is called on it
		// further down.
		mAdContainer = findViewById(R.id.adcontainer);
        //创建 320x50 尺寸广告
        mAdview320x50 = new DomobAdView(this, ConfigParams.DUOMENG, "320x50");
        // Keyword and targeting values are applied to the view before the listener is set and
        // before it is attached to the layout.
        mAdview320x50.setKeyword("game");
		mAdview320x50.setUserGender("male");//添加性别基本定向；各个选项请查阅DomobAdView.java
		mAdview320x50.setUserBirthdayStr("2000-08-08");//添加生日基本定向
		mAdview320x50.setUserPostcode("123456");

		
        //广告条事件监听器
        //可以使用此监听器监听广告条事件
        mAdview320x50.setAdEventListener(new DomobAdEventListener() {
			// Each listener callback only writes one line to the log under a single tag; none of
			// them touches begingame or the loader thread, so ad events do not change when or
			// whether the next screen opens.
			public void onDomobAdOverlayPresented(DomobAdView adView) {
				Log.i("DomobSDKDemo", "overlayPresented");
			}

			public void onDomobAdReturned(DomobAdView adView) {
				Log.i("DomobSDKDemo", "onDomobAdReturned");
			}

			public void onDomobAdOverlayDismissed(DomobAdView adView) {
				Log.i("DomobSDKDemo", "Overrided be dismissed");
			}

			@Override
			public void onDomobAdClicked(DomobAdView arg0) {
				Log.i("DomobSDKDemo", "onDomobAdClicked");

			}

			// A failed ad load is only logged; the error code passed in arg1 is not read.
			@Override
			public void onDomobAdFailed(DomobAdView arg0, DomobAdManager.ErrorCode arg1) {
				Log.i("DomobSDKDemo", "onDomobAdFailed");
			}

			@Override
			public void onDomobLeaveApplication(DomobAdView arg0) {
				Log.i("DomobSDKDemo", "onDomobLeaveApplication");
			}
		});
		
        // Adds the banner to the container, which makes it part of the visible layout on the
        // screen's thread.
        mAdContainer.addView(mAdview320x50);
		
		// Starts loading on a plain worker thread with this activity as its Runnable; all decoding
		// in run() stays off the screen's thread, and only the animation start is posted back to
		// it.
		new Thread(this).start();
	}

	/**
	 * Re-allows the next screen each time the activity becomes visible, undoing an earlier back or
	 * home press; the loader thread reads the flag only once, after loading and the one-second
	 * wait.
	 */
	@Override
	protected void onStart() {
		begingame = true;
		super.onStart();
	}
	/**
	 * Loader body on the worker thread: sounds, then images, then a fixed one-second pause, then
	 * the choice of next screen, then finish(). Each step blocks the next, so the pause counts
	 * from the end of loading, not from its start.
	 */
	@Override
	public void run() {
		// The animation is started, on the screen's thread, before any loading so its frames play
		// while the work below runs.
		iv.post(new Runnable() {
			@Override
			public void run() {
				// Runs on the screen's thread once the post above is handled, while the worker
				// goes on decoding.
				animationDrawable.start();
			}
		});
		// Runs before the images so the sound table is filled by the time the next screen opens;
		// it returns at once if the table already exists.
		initSound();//初始化音效
		// Decodes the bitmaps for ConfigParams.currStage, which must already hold the stage about
		// to be played when this thread starts.
		initConfigAndImage();//初始化图片
		try {
			// Keeps the loading screen up one more second after decoding ends, even when
			// everything was cached and the init calls returned at once.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			// An interrupt only cuts the pause short; the stack trace is printed and the screen
			// choice below still runs.
			e.printStackTrace();
		}
		// Example: currStage 5 gives 5 % 4 = 1, so the story screen opens; currStage 6 gives 2 and
		// goes to the start screen. Java's % keeps the sign, so a zero or negative stage never
		// yields 1 and takes the second branch while begingame is true.
		if (ConfigParams.currStage % 4 == 1 && begingame) {//每4关开始一个新的篇章时（第1、5、9、13关）播放片头剧情
			// The intent uses this activity as its context and is started from the worker thread;
			// only the target class differs between the two branches.
			Intent intent = new Intent(this, StoryActivity.class);
			startActivity(intent);
		} else if (begingame){
			Intent intent = new Intent(this, StartActivity.class);
			startActivity(intent);
		}
		// Reached on every path, so the loading activity always finishes after the screen choice,
		// whether or not a next screen was started.
		finish();
	}
	
	/**
	 * 加载音效
	 */
	public   void initSound() { 
		// Builds the shared sound table once: while SoundManager.soundPoolMap is non-null the
		// whole block is skipped, so a later visit to this screen loads no sounds. Each put keys a
		// SoundManager constant to the value returned by the load call on SoundManager.sp, passing
		// this activity, one raw resource and 1. Later lookups use the same constant, so the
		// constants must all differ or a later put overwrites an earlier one.
		if (SoundManager.soundPoolMap == null) {//对音效初始化
			// The map is assigned before it is filled, so a non-null map only shows that filling
			// has begun.
			SoundManager.soundPoolMap = new HashMap<Integer, Integer>();
			SoundManager.soundPoolMap.put(SoundManager.SOUND_SHENGJI, 
					SoundManager.sp.load(this, R.raw.shengji, 1));//声音编号为1,资源为 R.raw.shengji(声音编号,资源)
			SoundManager.soundPoolMap.put(SoundManager.SOUND_ARROW, 
					SoundManager.sp.load(this, R.raw.arrow, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_BLADE, 
					SoundManager.sp.load(this, R.raw.blade, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_ARROWZHONG, 
					SoundManager.sp.load(this, R.raw.arrowzhong, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_MONEY, 
					SoundManager.sp.load(this, R.raw.getmoney, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_MAGIC, 
					SoundManager.sp.load(this, R.raw.magic, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_FIRE, 
					SoundManager.sp.load(this, R.raw.fire, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_ICE, 
					SoundManager.sp.load(this, R.raw.ice, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_LANCE, 
					SoundManager.sp.load(this, R.raw.lance, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_DARKMAGIC, 
					SoundManager.sp.load(this, R.raw.darkmagic, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_ERROR, 
					SoundManager.sp.load(this, R.raw.error, 1));
			
			SoundManager.soundPoolMap.put(SoundManager.SOUND_HIGHSKILL2, 
					SoundManager.sp.load(this, R.raw.highskill2, 1));
			
			SoundManager.soundPoolMap.put(SoundManager.SOUND_HIGHSKILL4, 
					SoundManager.sp.load(this, R.raw.highskill4, 1));
			// SOUND_HIGHSKILL_5 and SOUND_HIGHSKILL5 are separate keys, bound to highskill_5 and
			// highskill5 respectively.
			SoundManager.soundPoolMap.put(SoundManager.SOUND_HIGHSKILL_5, 
					SoundManager.sp.load(this, R.raw.highskill_5, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_HIGHSKILL5, 
					SoundManager.sp.load(this, R.raw.highskill5, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_HIGHMAGIC, 
					SoundManager.sp.load(this, R.raw.highmagic, 1));
			// SOUND_FIRESKILL is bound to the skill_use resource rather than a fire-named one.
			SoundManager.soundPoolMap.put(SoundManager.SOUND_FIRESKILL, 
					SoundManager.sp.load(this, R.raw.skill_use, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_WIND, 
					SoundManager.sp.load(this, R.raw.wind, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_GENSKILL4, 
					SoundManager.sp.load(this, R.raw.genskill4, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_XUANWO, 
					SoundManager.sp.load(this, R.raw.xuanwo, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_WIN, 
					SoundManager.sp.load(this, R.raw.win, 1));
			SoundManager.soundPoolMap.put(SoundManager.SOUND_LOST, 
					SoundManager.sp.load(this, R.raw.lost, 1));

		}
	}
	
	/**
	 * 主要是对图片初始化
	 */
	public void initConfigAndImage() {
		// Runs the four image loaders in a fixed order: shared screen pieces, then effects and
		// cards, then own soldiers and generals, then enemies. Every set inside them is guarded by
		// a null check on its ImageManager field, so a second call only fills what is still
		// missing. Stage-bound sets also need ConfigParams.currStage to be in their range at the
		// moment of the call.
		initNeed();
		initThings();
		initMySoldier();
		initEnemySoldier();
	}

	
	/**
	 * Loads each enemy type's walk frames plus two state sets. The state sets always have as many
	 * frames as the walk set: 12, 8, 9, 10, 11, 9 and 8 for types 1 to 7. Types 1 and 2 load for
	 * every stage; the rest only within a stage range. Example with currStage 11: types 1 to 6
	 * load (3 by 1–12, 4 by 2–16, 5 by 6–16, 6 by 10–16), while type 7, which needs 14–16, does
	 * not.
	 */
	private void initEnemySoldier() {
		// Reused for every set; each block assigns it before sizing the matching array from its
		// length.
		String[] imagePath ;
		//敌方士兵1
		if(ImageManager.enemy1 == null){
			imagePath = new String[] { "enemy00.png", "enemy01.png", "enemy02.png","enemy03.png",
					"enemy04.png", "enemy05.png", "enemy06.png",
					"enemy07.png", "enemy08.png", "enemy09.png",
					"enemy10.png", "enemy11.png", };
			// The target array must exist before decoImage, which writes into it by index; sizing
			// it from imagePath.length keeps every index in range.
			ImageManager.enemy1 = new Bitmap[imagePath.length];
			// The key "enemy1" must match a branch in decoImage exactly, or no frame is stored and
			// the array stays all null.
			decoImage(imagePath, "enemy1", soldierImageWidth, soldierImageHeight);
		}		
		//敌方士兵1的减速状态
		if (ImageManager.enemy1state1 == null) {
			// Type 1's state assets use the enemystate1 and enemystate2 prefixes, so the file
			// names do not repeat the array name.
			imagePath = new String[] { "enemystate100.png", "enemystate101.png", "enemystate102.png",
					"enemystate103.png","enemystate104.png", "enemystate105.png", "enemystate106.png",
					"enemystate107.png", "enemystate108.png", "enemystate109.png",
					"enemystate110.png", "enemystate111.png", };
			ImageManager.enemy1state1 = new Bitmap[imagePath.length];
			decoImage(imagePath, "enemy1state1", soldierImageWidth, soldierImageHeight);
		}
		//敌方士兵1石化状态
		if (ImageManager.enemy1state2 == null) {
			imagePath = new String[] { "enemystate200.png", "enemystate201.png", "enemystate202.png",
					"enemystate203.png","enemystate204.png", "enemystate205.png", "enemystate206.png",
					"enemystate207.png", "enemystate208.png", "enemystate209.png",
					"enemystate210.png", "enemystate211.png", };
			ImageManager.enemy1state2 = new Bitmap[imagePath.length];
			decoImage(imagePath, "enemy1state2", soldierImageWidth, soldierImageHeight);
		}
		//敌方士兵2
		if(ImageManager.enemy2 == null){
			imagePath = new String[] {"enemy000.png", "enemy001.png", 
					"enemy002.png","enemy003.png","enemy004.png", "enemy005.png", 
					"enemy006.png", "enemy007.png", };
			ImageManager.enemy2 = new Bitmap[imagePath.length];
			decoImage(imagePath, "enemy2", soldierImageWidth, soldierImageHeight);
		}		
		//敌方士兵2的减速状态
		if (ImageManager.enemy2state1 == null) {
			// For types 2 to 7 the state assets carry the type number minus one: enemy2state1
			// reads enemy1state100–107 and enemy3state1 reads enemy2state100–108. Type 4's state
			// assets are spelled enemys3tate.
			imagePath = new String[] { "enemy1state100.png", "enemy1state101.png", "enemy1state102.png",
					"enemy1state103.png","enemy1state104.png", "enemy1state105.png", "enemy1state106.png",
					"enemy1state107.png"};
			ImageManager.enemy2state1 = new Bitmap[imagePath.length];
			decoImage(imagePath, "enemy2state1", soldierImageWidth, soldierImageHeight);
		}
		//敌方士兵2石化状态
		if (ImageManager.enemy2state2 == null) {
			imagePath = new String[] { "enemy1state200.png", "enemy1state201.png", "enemy1state202.png",
					"enemy1state203.png","enemy1state204.png", "enemy1state205.png", "enemy1state206.png",
					"enemy1state207.png", };
			ImageManager.enemy2state2 = new Bitmap[imagePath.length];
			decoImage(imagePath, "enemy2state2", soldierImageWidth, soldierImageHeight);
		}
		
		//初始化敌人3，第1-12关出现敌人3
		if (ConfigParams.currStage >= 1 && ConfigParams.currStage <= 12) {
			// Type 3 loads only for stages 1 to 12. At stage 13 or later a set already present is
			// kept as it is, but a missing one is not loaded.
			if (ImageManager.enemy3 == null) {//敌人3
				imagePath = new String[] { "enemy100.png", "enemy101.png", "enemy102.png",
						"enemy103.png","enemy104.png", "enemy105.png", "enemy106.png",
						"enemy107.png", "enemy108.png", };
				ImageManager.enemy3 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy3", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy3state1 == null) {//敌人3减速状态
				imagePath = new String[] { "enemy2state100.png", "enemy2state101.png", "enemy2state102.png",
						"enemy2state103.png","enemy2state104.png", "enemy2state105.png", "enemy2state106.png",
						"enemy2state107.png", "enemy2state108.png", };
				ImageManager.enemy3state1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy3state1", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy3state2 == null) {//敌人3石化状态
				imagePath = new String[] { "enemy2state200.png", "enemy2state201.png", "enemy2state202.png",
						"enemy2state203.png","enemy2state204.png", "enemy2state205.png", "enemy2state206.png",
						"enemy2state207.png", "enemy2state208.png",};
				ImageManager.enemy3state2 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy3state2", soldierImageWidth, soldierImageHeight);		
			}
        }
				
		// Type 4's range, 2 to 16, overlaps type 3's, so stages 2 to 12 hold both in memory.
		if (ConfigParams.currStage >= 2 && ConfigParams.currStage <= 16) {
			if (ImageManager.enemy4 == null) {//敌人4
				imagePath = new String[] { "enemy200.png", "enemy201.png", "enemy202.png",
						"enemy203.png","enemy204.png", "enemy205.png", "enemy206.png",
						"enemy207.png", "enemy208.png","enemy209.png",};
				ImageManager.enemy4 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy4", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy4state1 == null) {//敌人4减速状态
				imagePath = new String[] { "enemys3tate100.png", "enemys3tate101.png", "enemys3tate102.png",
						"enemys3tate103.png","enemys3tate104.png", "enemys3tate105.png", "enemys3tate106.png",
						"enemys3tate107.png", "enemys3tate108.png","enemys3tate109.png",};
				ImageManager.enemy4state1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy4state1", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy4state2 == null) {//敌人4石化状态
				imagePath = new String[] { "enemys3tate200.png", "enemys3tate201.png", "enemys3tate202.png",
						"enemys3tate203.png","enemys3tate204.png", "enemys3tate205.png", "enemys3tate206.png",
						"enemys3tate207.png", "enemys3tate208.png","enemys3tate209.png",};
				ImageManager.enemy4state2 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy4state2", soldierImageWidth, soldierImageHeight);		
			}
        }
		
		
		// Type 5 joins from stage 6; its three sets have 11 frames each.
		if (ConfigParams.currStage >= 6 && ConfigParams.currStage <= 16) {
			if (ImageManager.enemy5 == null) {//敌人5
				imagePath = new String[] { "enemy400.png", "enemy401.png", "enemy402.png",
						"enemy403.png","enemy404.png", "enemy405.png", "enemy406.png",
						"enemy407.png", "enemy408.png","enemy409.png", "enemy410.png"};
				ImageManager.enemy5 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy5", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy5state1 == null) {//敌人5减速状态
				imagePath = new String[] { "enemy4state100.png", "enemy4state101.png", "enemy4state102.png",
						"enemy4state103.png","enemy4state104.png", "enemy4state105.png", "enemy4state106.png",
						"enemy4state107.png", "enemy4state108.png","enemy4state109.png", "enemy4state110.png"};
				ImageManager.enemy5state1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy5state1", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy5state2 == null) {//敌人5石化状态
				imagePath = new String[] { "enemy4state200.png", "enemy4state201.png", "enemy4state202.png",
						"enemy4state203.png","enemy4state204.png", "enemy4state205.png", "enemy4state206.png",
						"enemy4state207.png", "enemy4state208.png","enemy4state209.png", "enemy4state210.png"};
				ImageManager.enemy5state2 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy5state2", soldierImageWidth, soldierImageHeight);		
			}
        }
		
		// Type 6 covers stages 10 to 16; type 7 below covers only 14 to 16.
		if (ConfigParams.currStage >= 10 && ConfigParams.currStage <= 16) {
			if (ImageManager.enemy6 == null) {//敌人6
				imagePath = new String[] { "enemy500.png", "enemy501.png", "enemy502.png",
						"enemy503.png","enemy504.png", "enemy505.png", "enemy506.png",
						"enemy507.png", "enemy508.png"};
				ImageManager.enemy6 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy6", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy6state1 == null) {//敌人6减速状态
				imagePath = new String[] { "enemy5state100.png", "enemy5state101.png", "enemy5state102.png",
						"enemy5state103.png","enemy5state104.png", "enemy5state105.png", "enemy5state106.png",
						"enemy5state107.png", "enemy5state108.png"};
				ImageManager.enemy6state1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy6state1", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy6state2 == null) {//敌人6石化状态
				imagePath = new String[] { "enemy5state200.png", "enemy5state201.png", "enemy5state202.png",
						"enemy5state203.png","enemy5state204.png", "enemy5state205.png", "enemy5state206.png",
						"enemy5state207.png", "enemy5state208.png"};
				ImageManager.enemy6state2 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy6state2", soldierImageWidth, soldierImageHeight);		
			}
        }
		
		if (ConfigParams.currStage >= 14 && ConfigParams.currStage <= 16) {
			if (ImageManager.enemy7 == null) {//敌人7
				imagePath = new String[] { "enemy600.png", "enemy601.png", "enemy602.png",
						"enemy603.png","enemy604.png", "enemy605.png", "enemy606.png",
						"enemy607.png"};
				ImageManager.enemy7 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy7", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy7state1 == null) {//敌人7减速状态
				imagePath = new String[] { "enemy6state100.png", "enemy6state101.png", "enemy6state102.png",
						"enemy6state103.png","enemy6state104.png", "enemy6state105.png", "enemy6state106.png",
						"enemy6state107.png"};
				ImageManager.enemy7state1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy7state1", soldierImageWidth, soldierImageHeight);		
			}
			if (ImageManager.enemy7state2 == null) {//敌人7石化状态
				imagePath = new String[] { "enemy6state200.png", "enemy6state201.png", "enemy6state202.png",
						"enemy6state203.png","enemy6state204.png", "enemy6state205.png", "enemy6state206.png",
						"enemy6state207.png", };
				ImageManager.enemy7state2 = new Bitmap[imagePath.length];
				decoImage(imagePath, "enemy7state2", soldierImageWidth, soldierImageHeight);		
			}
        }
		
	}
	
	/**
	 * 初始化我方士兵
	 */
	private void initMySoldier() {
		// Loads own soldiers in pairs, a first set and an attack set with equal frame counts: 11
		// archers, 10 lances, 10 blades, 8 second archers, 12 swords and 8 second blades. More
		// kinds unlock as the stage rises: the first three for 1–16, second archers from 5, swords
		// from 9, second blades from 13. It then loads general sprites for both sides, which are
		// tied to stages 4, 8, 12 and 16 only.
		String[] imagePath;
		/**卡前进攻士兵*/
		if(ConfigParams.currStage >=1 && ConfigParams.currStage <=16){

			if(ImageManager.arrowsoldier ==null){
				imagePath = new String[]{"arrowsoldier0.png", "arrowsoldier1.png" ,"arrowsoldier2.png",
						"arrowsoldier3.png","arrowsoldier4.png","arrowsoldier5.png","arrowsoldier6.png",
						"arrowsoldier7.png","arrowsoldier8.png", "arrowsoldier9.png", "arrowsoldier10.png"};
				ImageManager.arrowsoldier = new Bitmap[imagePath.length];
				decoImage(imagePath, "arrowsoldier",soldierImageWidth, soldierImageHeight);
			}
			//士兵攻击
			if(ImageManager.arrowsoldier1 == null){
				// The archer attack set ends with arrowsoldier100.png as its eleventh frame, which
				// keeps it at 11 frames like the walk set.
				imagePath = new String[]{"arrowsoldier00.png", "arrowsoldier01.png" ,"arrowsoldier02.png",
						"arrowsoldier03.png","arrowsoldier04.png","arrowsoldier05.png","arrowsoldier06.png",
						"arrowsoldier07.png","arrowsoldier08.png", "arrowsoldier09.png", "arrowsoldier100.png"};
				ImageManager.arrowsoldier1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "arrowsoldier1",soldierImageWidth, soldierImageHeight);
			}
			if(ImageManager.lancesoldier ==null){
				imagePath = new String[]{"lancesoldier0.png", "lancesoldier1.png" ,"lancesoldier2.png",
						"lancesoldier3.png","lancesoldier4.png","lancesoldier5.png","lancesoldier6.png",
						"lancesoldier7.png","lancesoldier8.png", "lancesoldier9.png",};
				ImageManager.lancesoldier = new Bitmap[imagePath.length];
				// Lance walk frames are wider than other soldiers: a quarter of the device width,
				// 1280 / 4 = 320, against 1280 / 6 = 213 for the shared width.
				decoImage(imagePath, "lancesoldier",ConfigParams.deviceWidth/4, ConfigParams.deviceHeight / 6);
			}
			//士兵攻击
			if(ImageManager.lancesoldier1 == null){	
				imagePath = new String[]{"lancesoldier00.png", "lancesoldier10.png" ,"lancesoldier20.png",
						"lancesoldier30.png","lancesoldier40.png","lancesoldier50.png","lancesoldier60.png",
						"lancesoldier70.png","lancesoldier80.png", "lancesoldier90.png"};
				ImageManager.lancesoldier1 = new Bitmap[imagePath.length];
				// soldierImageHeight1 equals the deviceHeight / 6 used for the walk set above, so
				// both lance sets have one size.
				decoImage(imagePath, "lancesoldier1",ConfigParams.deviceWidth/4, soldierImageHeight1);
			}
			if(ImageManager.soldierBlade ==null){
				imagePath = new String[]{"bladesoldier0.png", "bladesoldier1.png" ,"bladesoldier2.png",
						"bladesoldier3.png","bladesoldier4.png","bladesoldier5.png","bladesoldier6.png",
						"bladesoldier7.png","bladesoldier8.png", "bladesoldier9.png",};
				ImageManager.soldierBlade = new Bitmap[imagePath.length];
				decoImage(imagePath, "soldierBlade",soldierImageWidth, soldierImageHeight);
			}
			//士兵攻击
			if(ImageManager.soldierBlade1 == null){
				imagePath = new String[]{"bladesoldier00.png", "bladesoldier10.png" ,"bladesoldier20.png",
						"bladesoldier30.png","bladesoldier40.png","bladesoldier50.png","bladesoldier60.png",
						"bladesoldier70.png","bladesoldier80.png", "bladesoldier90.png",};
				ImageManager.soldierBlade1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "soldierBlade1",soldierImageWidth, soldierImageHeight);
			}
		}
		// Second archers from stage 5; both their sets use the shorter soldierImageHeight1.
		if(ConfigParams.currStage >=5 && ConfigParams.currStage <=16){
			if(ImageManager.arrow2soldier ==null){
				imagePath = new String[]{"arrow2soldier0.png", "arrow2soldier1.png" ,"arrow2soldier2.png",
						"arrow2soldier3.png","arrow2soldier4.png","arrow2soldier5.png","arrow2soldier6.png",
						"arrow2soldier7.png"};
				ImageManager.arrow2soldier = new Bitmap[imagePath.length];
				decoImage(imagePath, "arrow2soldier",soldierImageWidth, soldierImageHeight1);
			}
			//士兵攻击
			if(ImageManager.arrow2soldier1 == null){
				imagePath = new String[]{"arrow2soldier00.png", "arrow2soldier10.png" ,"arrow2soldier20.png",
						"arrow2soldier30.png","arrow2soldier40.png","arrow2soldier50.png","arrow2soldier60.png",
						"arrow2soldier70.png"};
				ImageManager.arrow2soldier1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "arrow2soldier1",soldierImageWidth, soldierImageHeight1);
			}
		}
		if(ConfigParams.currStage >=9 && ConfigParams.currStage <=16){
			if(ImageManager.swordsoldier ==null){
				imagePath = new String[]{"swordsoldier0.png", "swordsoldier1.png" ,"swordsoldier2.png",
						"swordsoldier3.png","swordsoldier4.png","swordsoldier5.png","swordsoldier6.png",
						"swordsoldier7.png", "swordsoldier8.png", "swordsoldier9.png", "swordsoldier10.png", "swordsoldier11.png"};
				ImageManager.swordsoldier = new Bitmap[imagePath.length];
				decoImage(imagePath, "swordsoldier",soldierImageWidth, soldierImageHeight);
			}
			//士兵攻击
			if(ImageManager.swordsoldier1 == null){
				// Sword attack frames are swordsoldier20–31, twelve files to match the twelve walk
				// frames.
				imagePath = new String[]{"swordsoldier20.png", "swordsoldier21.png" ,"swordsoldier22.png",
						"swordsoldier23.png","swordsoldier24.png","swordsoldier25.png","swordsoldier26.png",
						"swordsoldier27.png", "swordsoldier28.png", "swordsoldier29.png", "swordsoldier30.png",
						"swordsoldier31.png"};
				ImageManager.swordsoldier1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "swordsoldier1",soldierImageWidth, soldierImageHeight);
			}
		}
		// Second blade soldiers from stage 13, again with the shorter height for both sets.
		if(ConfigParams.currStage >=13 && ConfigParams.currStage <=16){
			if(ImageManager.blade2soldier ==null){
				imagePath = new String[]{"blade2soldier0.png", "blade2soldier1.png" ,"blade2soldier2.png",
						"blade2soldier3.png","blade2soldier4.png","blade2soldier5.png","blade2soldier6.png",
						"blade2soldier7.png"};
				ImageManager.blade2soldier = new Bitmap[imagePath.length];
				decoImage(imagePath, "blade2soldier",soldierImageWidth, soldierImageHeight1);
			}
			//士兵攻击
			if(ImageManager.blade2soldier1 == null){
				imagePath = new String[]{"blade2soldier00.png", "blade2soldier10.png" ,"blade2soldier20.png",
						"blade2soldier30.png","blade2soldier40.png","blade2soldier50.png","blade2soldier60.png",
						"blade2soldier70.png"};
				ImageManager.blade2soldier1 = new Bitmap[imagePath.length];
				decoImage(imagePath, "blade2soldier1",soldierImageWidth, soldierImageHeight1);
			}
		}

		
		/**加载大人物*/
		//4关和16 关需要司马师
		if(ImageManager.gensoldier1 ==null && (ConfigParams.currStage == 4 || ConfigParams.currStage == 16)){
			// Each of our three general sets loads on one chapter stage and on stage 16, so stage
			// 16 loads all three. Their width divisors 6, 7 and 4 give 213, 182 and 320 pixels on
			// a 1280-wide screen.
			imagePath = new String[]{"simashi1.png", "simashi2.png" ,"simashi3.png",
					"simashi4.png","simashi5.png","simashi6.png","simashi7.png",
					"simashi8.png"};
			ImageManager.gensoldier1 = new Bitmap[imagePath.length];
			decoImage(imagePath, "gensoldier1",ConfigParams.deviceWidth/6, ConfigParams.deviceHeight / 4);
		}
		//8关和16关需要曹丕
		if(ImageManager.gensoldier2 ==null && (ConfigParams.currStage ==8 || ConfigParams.currStage ==16)){
			imagePath = new String[]{"caopi0.png", "caopi1.png" ,"caopi2.png",
					"caopi3.png","caopi4.png","caopi5.png","caopi6.png",
					"caopi7.png","caopi8.png", "caopi9.png"};
			ImageManager.gensoldier2 = new Bitmap[imagePath.length];
			decoImage(imagePath, "gensoldier2",ConfigParams.deviceWidth/7, ConfigParams.deviceHeight / 4);
		}
		//12关和16关需要司马懿
		if(ImageManager.gensoldier3 ==null && (ConfigParams.currStage ==12 || ConfigParams.currStage ==16)){
			imagePath = new String[]{"simayi0.png", "simayi1.png" ,"simayi2.png",
					"simayi3.png","simayi4.png","simayi5.png","simayi6.png",};
			ImageManager.gensoldier3 = new Bitmap[imagePath.length];
			decoImage(imagePath, "gensoldier3",ConfigParams.deviceWidth/4, ConfigParams.deviceHeight / 3);
		}
		
		/**加载敌方大人物图片*/
		if(ImageManager.genenemy1 ==null && ConfigParams.currStage == 4){
			// Enemy generals load one per stage, on 4, 8, 12 and 16; unlike our generals, none of
			// them is shared between stages.
			imagePath = new String[]{"guanxing0.png", "guanxing1.png" ,"guanxing2.png",
					"guanxing3.png","guanxing4.png","guanxing5.png",};
			ImageManager.genenemy1 = new Bitmap[imagePath.length];
			decoImage(imagePath, "genenemy1",ConfigParams.deviceWidth/4, ConfigParams.deviceHeight / 3);
		}		
		//8关敌方大人物图片
		if(ImageManager.genenemy2 ==null && ConfigParams.currStage == 8){
			imagePath = new String[]{"zhaoyun0.png", "zhaoyun1.png" ,"zhaoyun2.png",
					"zhaoyun3.png","zhaoyun4.png","zhaoyun5.png",};
			ImageManager.genenemy2 = new Bitmap[imagePath.length];
			decoImage(imagePath, "genenemy2",ConfigParams.deviceWidth/5, ConfigParams.deviceHeight / 3);
		}
		//12关敌方大人物图片
		if(ImageManager.genenemy3 ==null && ConfigParams.currStage == 12){
			imagePath = new String[]{"menghuo0.png", "menghuo1.png" ,"menghuo2.png",
					"menghuo3.png","menghuo4.png","menghuo5.png",};
			ImageManager.genenemy3 = new Bitmap[imagePath.length];
			decoImage(imagePath, "genenemy3",ConfigParams.deviceWidth/5, ConfigParams.deviceHeight / 3);
		}
		
		//16关敌方大人物图片
		if(ImageManager.genenemy4 ==null && ConfigParams.currStage == 16){
			imagePath = new String[]{"zhuge0.png", "zhuge1.png" ,"zhuge2.png",
					"zhuge3.png","zhuge4.png","zhuge5.png","zhuge6.png",};
			ImageManager.genenemy4 = new Bitmap[imagePath.length];
			decoImage(imagePath, "genenemy4",ConfigParams.deviceWidth/5, ConfigParams.deviceHeight / 3);
		}
		
	}
	
	/**
	 * Loads scenery, effect animations, card faces, digits, stage labels, and trap and skill
	 * frames. Most sets load for every stage; the rest key off currStage % 4 == 0 or an exact
	 * stage number. Several sets are decoded from drawable resources here instead of through
	 * decoImage, each followed by recycling the full-size source once its resized copy is stored.
	 */
	private void initThings() {
		String[] imagePath ;
		//场景背景图片
		if(ImageManager.changjing ==null){
			// Fixed at four slots to match the four backgrounds in imageInt.
			ImageManager.changjing = new Bitmap[4];
			Bitmap arrBmp;
			// Background i comes from imageInt[i], so the order of this list is the order of the
			// slots.
			int[] imageInt = new int[] { R.drawable.bg_10, R.drawable.bg_11,
					R.drawable.bg_12, R.drawable.bg_13 };
			for (int i = 0; i < imageInt.length; i++) {
				// decodeResource returns the full-size bitmap, or null when the resource cannot be
				// decoded; the null check before recycling covers that case.
				arrBmp = BitmapFactory.decodeResource(this.getResources(),imageInt[i]);
				// This resizeBitmap call takes the activity instead of explicit target sizes,
				// unlike the other resize calls in this class.
				ImageManager.changjing[i] = DeviceTools.resizeBitmap(arrBmp, this);
				// Recycling right after resizing frees the source at once; this relies on
				// resizeBitmap returning a separate bitmap, since the stored copy would otherwise
				// be recycled with it.
				if (arrBmp != null && !arrBmp.isRecycled()) {
					arrBmp.recycle();
				}
			}
		}
		
		//最后对话的魔法图片
		if (ImageManager.highmagic == null && ConfigParams.currStage%4 == 0) {
			imagePath = new String[] { "highmagic.png", "highmagic1.png", "highmagic2.png",
					"highmagic3.png","highmagic4.png","highmagic5.png"};
			ImageManager.highmagic = new Bitmap[imagePath.length];
			decoImage(imagePath, "highmagic", ConfigParams.deviceWidth / 13, ConfigParams.deviceHeight / 8);
		}
		
		/**卡牌的图片*/
		if(ImageManager.soldierCard ==null){
			// 25 frames from non-contiguous files: card0–card14 fill indexes 0–14, card20–card26
			// fill 15–21 and card30–card32 fill 22–24. Readers must use these indexes, not the
			// file numbers.
			imagePath = new String[]{"card0.png", "card1.png","card2.png","card3.png",
					"card4.png","card5.png","card6.png","card7.png","card8.png","card9.png","card10.png",
					"card11.png","card12.png","card13.png","card14.png",
					"card20.png","card21.png","card22.png","card23.png","card24.png","card25.png","card26.png",
					"card30.png","card31.png","card32.png"};
			ImageManager.soldierCard = new Bitmap[imagePath.length];
			decoImage(imagePath, "soldierCard",ConfigParams.deviceWidth/10, ConfigParams.deviceHeight/6);
		}
		
		/**地图底，胜利图，输的图*/
		if(ImageManager.mapscroll == null){
			// Only mapscroll is tested, yet win and lose are set in the same block, so they are
			// loaded whenever mapscroll is missing and never on their own.
			Bitmap bt1 = BitmapFactory.decodeResource(this.getResources(),R.drawable.mapscroll);
			Bitmap bt2 = BitmapFactory.decodeResource(this.getResources(),R.drawable.win);
			Bitmap bt3 = BitmapFactory.decodeResource(this.getResources(),R.drawable.lose);
			
			// mapscroll is a third of both dimensions; win and lose are a fifth of the width by a
			// third of the height, 256 x 240 on a 1280 x 720 screen.
			ImageManager.mapscroll = DeviceTools.resizeBitmap(bt1, ConfigParams.deviceWidth/3, ConfigParams.deviceHeight/3);
			ImageManager.win = DeviceTools.resizeBitmap(bt2, ConfigParams.deviceWidth/5, ConfigParams.deviceHeight/3);
			ImageManager.lose = DeviceTools.resizeBitmap(bt3, ConfigParams.deviceWidth/5, ConfigParams.deviceHeight/3);
			//回收图片
			if (bt1 != null && !bt1.isRecycled()) {
				bt1.recycle();
			}
			if (bt2 != null && !bt2.isRecycled()) {
				bt2.recycle();
			}
			if (bt3 != null && !bt3.isRecycled()) {
				bt3.recycle();
			}
		}
		/**剑的图片*/
		if(ImageManager.jian0 ==null){
			// Three jian sets at shrinking sizes, 1/8, 1/9 and 1/10 of width and height; jian0 and
			// jian1 hold five frames, jian2 three.
			imagePath = new String[]{"jian00.png", "jian01.png" ,"jian02.png","jian03.png","jian04.png"};
			ImageManager.jian0 = new Bitmap[imagePath.length];
			decoImage(imagePath, "jian0",ConfigParams.deviceWidth/8, ConfigParams.deviceHeight / 8);
		}		
		if(ImageManager.jian1 ==null){
			imagePath = new String[]{"jian1.png", "jian2.png" ,"jian3.png","jian4.png","jian5.png"};
			ImageManager.jian1 = new Bitmap[imagePath.length];
			decoImage(imagePath, "jian1",ConfigParams.deviceWidth/9, ConfigParams.deviceHeight / 9);
		}		
		if(ImageManager.jian2 ==null){
			imagePath = new String[]{"jian000.png", "jian001.png" ,"jian002.png"};
			ImageManager.jian2 = new Bitmap[imagePath.length];
			decoImage(imagePath, "jian2",ConfigParams.deviceWidth/10, ConfigParams.deviceHeight / 10);
		}		

		//黑魔法图片5个
		if(ImageManager.darkmagic == null){
			imagePath = new String[]{"darkmagic0.png", "darkmagic1.png" ,"darkmagic2.png","darkmagic3.png",
					"darkmagic4.png"};
			ImageManager.darkmagic = new Bitmap[imagePath.length];
			decoImage(imagePath, "darkmagic", ConfigParams.deviceWidth / 9,ConfigParams.deviceHeight / 10);
		}
		//数字图片10个
		if(ImageManager.number == null){
			// Ten single-letter files fill indexes 0–9 in the order listed.
			imagePath = new String[]{"a.png", "b.png" ,"c.png","d.png",
					"e.png","f.png" ,"g.png","h.png",
					"i.png","j.png"};
			ImageManager.number = new Bitmap[imagePath.length];
			decoImage(imagePath, "number", ConfigParams.deviceWidth / 25,ConfigParams.deviceHeight / 20);
		}
		
		if(ImageManager.wenzi ==null){
			imagePath = new String[]{"wenzi0.png","wenzi1.png","wenzi2.png",
					"wenzi3.png"};
			ImageManager.wenzi = new Bitmap[imagePath.length];
			// wenzi frames are large: half the width by a quarter of the height, 640 x 180 on a
			// 1280 x 720 screen.
			decoImage(imagePath, "wenzi",ConfigParams.deviceWidth / 2, ConfigParams.deviceHeight / 4);
		}	
		/**士兵等级*/
		if(ImageManager.level ==null){
			imagePath = new String[]{"levelone.png", "leveltwo.png" ,"levelthree.png"};
			ImageManager.level = new Bitmap[imagePath.length];
			decoImage(imagePath, "level",ConfigParams.deviceWidth / 22, ConfigParams.deviceHeight / 22);
		}		
		if(ImageManager.jianLevel ==null){
			imagePath = new String[]{"jianleve1.png", "jianleve2.png" ,"jianleve3.png"};
			ImageManager.jianLevel = new Bitmap[imagePath.length];
			decoImage(imagePath, "jianLevel",ConfigParams.deviceWidth / 12, ConfigParams.deviceHeight / 22);
		}		
		
		/**城市防御数量图片*/
		if(ImageManager.cityBlood ==null){
			// Ten files, num0–num9 at indexes 0–9, so the index equals the digit in the file name;
			// at deviceWidth / 35 they are small, 1280 / 35 = 36 pixels wide.
			imagePath = new String[]{"num0.png", "num1.png" ,"num2.png","num3.png",
					"num4.png","num5.png" ,"num6.png","num7.png","num8.png","num9.png"};
			ImageManager.cityBlood = new Bitmap[imagePath.length];
			decoImage(imagePath, "cityBlood",ConfigParams.deviceWidth / 35, ConfigParams.deviceHeight / 25);
		}
		/**额，关数吧,16个*/
		if(ImageManager.stage ==null){
			// Sixteen labels: stage1.png sits at index 0, so stage n is at index n - 1 and stage
			// 16 at index 15.
			imagePath = new String[]{"stage1.png", "stage2.png" ,"stage3.png","stage4.png",
					"stage5.png","stage6.png" ,"stage7.png","stage8.png","stage9.png","stage10.png",
					"stage11.png","stage12.png","stage13.png","stage14.png","stage15.png","stage16.png",};
			ImageManager.stage = new Bitmap[imagePath.length];
			decoImage(imagePath, "stage",ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/12);
		}
		/**各技能图片
		 * 陷阱图片*/
		if(ImageManager.iceTrap ==null){
			// Trap sets differ in length and size: seven ice frames, ten fire frames at a fifth of
			// width and height, and six lance frames.
			imagePath = new String[]{"icetrap0.png", "icetrap1.png" ,"icetrap2.png","icetrap3.png",
					"icetrap4.png","icetrap5.png" ,"icetrap6.png"};
			ImageManager.iceTrap = new Bitmap[imagePath.length];
			decoImage(imagePath, "iceTrap",ConfigParams.deviceWidth / 10, ConfigParams.deviceHeight/8);
		}
		if(ImageManager.fireTrap ==null){
			imagePath = new String[]{"firetrap0.png", "firetrap1.png" ,"firetrap2.png","firetrap3.png",
					"firetrap4.png","firetrap5.png" ,"firetrap6.png",
					"firetrap7.png","firetrap8.png","firetrap9.png",};
			ImageManager.fireTrap = new Bitmap[imagePath.length];
			decoImage(imagePath, "fireTrap",ConfigParams.deviceWidth / 5, ConfigParams.deviceHeight/5);
		}		
		if(ImageManager.lanceTrap ==null){
			imagePath = new String[]{"lancetrap0.png", "lancetrap1.png" ,"lancetrap2.png","lancetrap3.png",
					"lancetrap4.png","lancetrap5.png" ,};
			ImageManager.lanceTrap = new Bitmap[imagePath.length];
			decoImage(imagePath, "lanceTrap",ConfigParams.deviceWidth / 12, ConfigParams.deviceHeight/5);
		}
		//敌方技能图片5个
		if(ImageManager.enemySkill ==null){
			// Five enemy skill frames at a tenth of width and height, the same size as the four
			// soldier skill sets below.
			imagePath = new String[]{"enemyskill0.png", "enemyskill1.png" ,"enemyskill2.png","enemyskill3.png",
					"enemyskill4.png"};
			ImageManager.enemySkill = new Bitmap[imagePath.length];
			decoImage(imagePath, "enemySkill",ConfigParams.deviceWidth / 10, ConfigParams.deviceHeight/10);
		}

		//士兵技能图片0
		if(ImageManager.soldierSkill0 ==null){
			// The third frame of soldierSkill0 is read from enemyskill2.png, the same file as the
			// third frame of enemySkill.
			imagePath = new String[]{"daoxiaoguo0.png", "daoxiaoguo1.png" ,"enemyskill2.png","daoxiaoguo3.png"};
			ImageManager.soldierSkill0 = new Bitmap[imagePath.length];
			decoImage(imagePath, "soldierSkill0",ConfigParams.deviceWidth / 10, ConfigParams.deviceHeight/10);
		}
		//士兵技能图片1
		if(ImageManager.soldierSkill1 ==null){
			imagePath = new String[]{"daoxiaoguo00.png", "daoxiaoguo01.png" ,"daoxiaoguo02.png","daoxiaoguo03.png"};
			ImageManager.soldierSkill1 = new Bitmap[imagePath.length];
			decoImage(imagePath, "soldierSkill1",ConfigParams.deviceWidth / 10, ConfigParams.deviceHeight/10);
		}
		//士兵技能图片2
		if(ImageManager.soldierSkill2 ==null){
			imagePath = new String[]{"jxiaoguo0.png", "jxiaoguo1.png" ,"jxiaoguo2.png","jxiaoguo3.png"};
			ImageManager.soldierSkill2 = new Bitmap[imagePath.length];
			decoImage(imagePath, "soldierSkill2",ConfigParams.deviceWidth / 10, ConfigParams.deviceHeight/10);
		}
		//士兵技能图片3
		if(ImageManager.soldierSkill3 ==null){
			imagePath = new String[]{"jxiaoguo01.png", "jxiaoguo02.png" ,"jxiaoguo03.png","jxiaoguo04.png"};
			ImageManager.soldierSkill3 = new Bitmap[imagePath.length];
			decoImage(imagePath, "soldierSkill3",ConfigParams.deviceWidth / 10, ConfigParams.deviceHeight/10);
		}
		
		//大人物技能图片
		if(ImageManager.skill ==null){
			// Twelve frames in three groups of four: gen1 at indexes 0–3, gen2 at 4–7 and gen3 at
			// 8–11.
			imagePath = new String[]{"gen1skill0.png", "gen1skill1.png" ,"gen1skill2.png","gen1skill3.png",
					"gen2skill0.png", "gen2skill1.png" ,"gen2skill2.png","gen2skill3.png",
					"gen3skill0.png", "gen3skill1.png" ,"gen3skill2.png","gen3skill3.png"};
			ImageManager.skill = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill",ConfigParams.deviceWidth / 10, ConfigParams.deviceHeight/6);
		}
		
		//我方大人物，大招图片
		if(ImageManager.skill2 ==null && (ConfigParams.currStage == 4 || ConfigParams.currStage == 16)){
			// Our generals' big-move sets follow their stages: skill2 on 4 and 16, skill3 and
			// skill4 on 8 and 16, skill5 and skill6 on 12 and 16.
			imagePath = new String[]{"highskill21.png", "highskill22.png" ,"highskill23.png","highskill24.png",
					"highskill25.png", "highskill26.png" ,"highskill27.png",};
			ImageManager.skill2 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill2",ConfigParams.deviceWidth / 9, ConfigParams.deviceHeight/5);
		}		
		if(ImageManager.skill3 ==null && (ConfigParams.currStage == 8 || ConfigParams.currStage == 16)){
			imagePath = new String[]{"highskill31.png", "highskill32.png" ,"highskill33.png","highskill34.png","highskill35.png",
					"highskill36.png", "highskill37.png" };
			ImageManager.skill3 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill3",ConfigParams.deviceWidth / 9, ConfigParams.deviceHeight/5);
		}		
		if(ImageManager.skill4 ==null && (ConfigParams.currStage == 8 || ConfigParams.currStage == 16)){
			// skill4 is wider and flatter than skill3 (width/5 by height/9 against width/9 by
			// height/5), though both load on the same stages.
			imagePath = new String[]{"highskill41.png", "highskill42.png" ,"highskill43.png","highskill44.png","highskill45.png",
					"highskill46.png", "highskill47.png" };
			ImageManager.skill4 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill4",ConfigParams.deviceWidth / 5, ConfigParams.deviceHeight/9);
		}
		if(ImageManager.skill5 ==null && (ConfigParams.currStage == 12 || ConfigParams.currStage == 16)){
			imagePath = new String[]{"highskill51.png", "highskill52.png" ,"highskill53.png","highskill54.png","highskill55.png",
					"highskill56.png"};
			ImageManager.skill5 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill5",ConfigParams.deviceWidth / 9, ConfigParams.deviceHeight/3);
		}		
		// skill6 is a one-frame set built from the guangshu drawable rather than from assets, so
		// it is filled here instead of through decoImage.
		if(ImageManager.skill6 ==null && (ConfigParams.currStage == 12 || ConfigParams.currStage == 16)){
			ImageManager.skill6 = new Bitmap[1];
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.guangshu);
			ImageManager.skill6[0] = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 9, ConfigParams.deviceHeight/7);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		
		/**加载敌方大人物技能图片*/
		//4关
		if(ImageManager.skill7 ==null && ConfigParams.currStage == 4){
			// Enemy generals' skill sets load only on their own stage: skill7 on 4, skill8 and
			// skill9 on 8, skill10 and skill11 on 12, skill12 and skill13 on 16.
			imagePath = new String[]{"genenemyskill11.png", "genenemyskill12.png" ,
					"genenemyskill13.png","genenemyskill14.png","genenemyskill15.png",
					"genenemyskill16.png" };
			ImageManager.skill7 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill7",ConfigParams.deviceWidth / 8, ConfigParams.deviceHeight/6);
		}
		//8关
		if(ImageManager.skill8 ==null && ConfigParams.currStage == 8){
			imagePath = new String[]{"genenemyskill21.png", "genenemyskill22.png" ,
					"genenemyskill23.png","genenemyskill24.png","genenemyskill25.png",
					"genenemyskill26.png" };
			ImageManager.skill8 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill8",ConfigParams.deviceWidth / 8, ConfigParams.deviceHeight/5);
		}
		if(ImageManager.skill9 ==null && ConfigParams.currStage == 8){
			imagePath = new String[]{"genenemyskill31.png", "genenemyskill32.png" ,"genenemyskill33.png",
					"genenemyskill34.png","genenemyskill35.png","genenemyskill36.png",
					"genenemyskill37.png"};
			ImageManager.skill9 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill9",ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/5);
		}
		//12关
		if(ImageManager.skill10 ==null && ConfigParams.currStage == 12){
			imagePath = new String[]{"genenemyskill41.png", "genenemyskill42.png" ,"genenemyskill43.png",
					"genenemyskill44.png","genenemyskill45.png","genenemyskill46.png",
					"genenemyskill47.png"};
			ImageManager.skill10 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill10",ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/5);
		}
		if(ImageManager.skill11 ==null && ConfigParams.currStage == 12){
			imagePath = new String[]{"genenemyskill51.png", "genenemyskill52.png" ,"genenemyskill53.png",
					"genenemyskill54.png","genenemyskill55.png","genenemyskill56.png",
					"genenemyskill57.png","genenemyskill58.png",};
			ImageManager.skill11 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill11",ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/5);
		}
		
		//16关，10张图片
		if(ImageManager.skill12 ==null && ConfigParams.currStage == 16){
			InputStream is ;
			// Ten slots: 0–3 come from four drawables below, 4–9 from six fire trap assets, and
			// the two halves use different sizes.
			ImageManager.skill12 = new Bitmap[10];
			
			Bitmap bt1 =BitmapFactory.decodeResource(getResources(),R.drawable.genenemyskill61);
			// Slot 0 is smaller (width/9 by height/7) than slots 1–3 (width/7 by height/5).
			ImageManager.skill12[0] = DeviceTools.resizeBitmap(bt1, ConfigParams.deviceWidth / 9, ConfigParams.deviceHeight/7);
			
			Bitmap bt2 =BitmapFactory.decodeResource(getResources(),R.drawable.genenemyskill62);
			ImageManager.skill12[1] = DeviceTools.resizeBitmap(bt2, ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/5);
			
			Bitmap bt3 =BitmapFactory.decodeResource(getResources(),R.drawable.genenemyskill63);
			ImageManager.skill12[2] = DeviceTools.resizeBitmap(bt3, ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/5);
			
			Bitmap bt4 =BitmapFactory.decodeResource(getResources(),R.drawable.genenemyskill64);
			ImageManager.skill12[3] = DeviceTools.resizeBitmap(bt4, ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/5);

			// The sources are recycled only after all four resized copies are stored.
			if (bt1 != null && !bt1.isRecycled()) {
				bt1.recycle();
			}
			if (bt2 != null && !bt2.isRecycled()) {
				bt2.recycle();
			}
			if (bt3 != null && !bt3.isRecycled()) {
				bt3.recycle();
			}
			if (bt4 != null && !bt4.isRecycled()) {
				bt4.recycle();
			}			
			// Six fire trap frames, without firetrap0 and firetrap6, fill slots 4–9 in listed
			// order at a sixth of width and height.
			imagePath = new String[]{"firetrap1.png", "firetrap2.png" ,"firetrap3.png","firetrap4.png","firetrap5.png",
					"firetrap7.png"};
			
			//火焰图片放在第4张之后
			for(int i = 0; i < imagePath.length; i++){
				// A failing asset prints its stack trace and leaves its slot null; the loop goes
				// on with the next frame.
				try {
					is = getResources().getAssets().open(imagePath[i]);
					// i + 4 maps i = 0..5 onto slots 4..9, ending on the last index of the
					// ten-slot array.
					ImageManager.skill12[i+4] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is),
							ConfigParams.deviceWidth / 6, ConfigParams.deviceHeight/6);
				} catch (IOException e1) {
					e1.printStackTrace();
				} 
			}
		}
		
		//16关，最后的大招
		if(ImageManager.skill13 ==null && ConfigParams.currStage == 16){
			// Five frames for stage 16 only, at width/8 by height/6.
			imagePath = new String[]{"genenemyskill71.png", "genenemyskill72.png" ,"genenemyskill73.png",
					"genenemyskill74.png","genenemyskill75.png",};
			ImageManager.skill13 = new Bitmap[imagePath.length];
			decoImage(imagePath, "skill13",ConfigParams.deviceWidth / 8, ConfigParams.deviceHeight/6);
		}
	}
	
	/**
	 * Loads images used on every stage: stage buttons, money and city images, barricade, magic
	 * circle, stop, play, dialog frame, return and cancel buttons and the enemy counter image. It
	 * also loads the small magic, music and soldierx arrays. None of these blocks depends on
	 * currStage.
	 */
	private void initNeed() {
		/**返回主页和继续按钮*/
		String[] imagePath ;
		if(ImageManager.stagebt ==null){
			// Two frames: backmain at index 0 and continuebt at index 1.
			imagePath = new String[]{"backmain.png", "continuebt.png" };
			ImageManager.stagebt = new Bitmap[imagePath.length];
			decoImage(imagePath, "stagebt",ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/12);
		}
		
		/**我的钱数*/
		if(ImageManager.money == null){
			// Each single bitmap below follows the same steps: decode the drawable at full size,
			// store a resized copy in ImageManager, then recycle the source if it decoded.
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.money);
			ImageManager.money = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 11, ConfigParams.deviceHeight/7);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		//主城
		if(ImageManager.city == null){
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.main_city);
			ImageManager.city = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 11, ConfigParams.deviceHeight/7);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		//路障
		if(ImageManager.barricade == null){
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.zhangai);
			ImageManager.barricade = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 12, ConfigParams.deviceHeight/7);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		//魔法阵
		if(ImageManager.mfazhen == null){
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.magic);
			ImageManager.mfazhen = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 12, ConfigParams.deviceHeight/7);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		if(ImageManager.stop == null){
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.stop);
			ImageManager.stop = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 11, ConfigParams.deviceHeight/9);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		if(ImageManager.play == null){
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.play);
			ImageManager.play = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/7);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		if(ImageManager.sgwldialog == null){
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.sgwl_dialog);
			ImageManager.sgwldialog = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 2, ConfigParams.deviceHeight/4);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		// backmainbt is resized to the same width/7 by height/12 as the stagebt frames above.
		if(ImageManager.backmainbt == null){
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.backmain);
			ImageManager.backmainbt = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/12);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		if(ImageManager.cancelbt == null){
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.backcancel);
			ImageManager.cancelbt = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 7, ConfigParams.deviceHeight/12);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		if(ImageManager.enemynum == null){
			Bitmap bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.enemynum);
			ImageManager.enemynum = DeviceTools.resizeBitmap(bt, ConfigParams.deviceWidth / 14, ConfigParams.deviceHeight/12);
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		/**加载神器图片*/
		if(ImageManager.magic ==null){
			//图片名字
			imagePath = new String[]{"magic0.png", "magic1.png", "magic2.png"};
			// Three frames, magic0–magic2, at indexes 0–2.
			ImageManager.magic = new Bitmap[imagePath.length];
			decoImage(imagePath, "magic", ConfigParams.deviceWidth / 12, ConfigParams.deviceHeight / 7);
		}
		/**加载音乐图片*/
		if(ImageManager.music ==null){
			// Two fixed slots, music0 at index 0 and music1 at index 1, filled here directly
			// rather than through decoImage.
			ImageManager.music = new Bitmap[2];
			Bitmap bt1 = BitmapFactory.decodeResource(this.getResources(),R.drawable.music0);
			Bitmap bt2 = BitmapFactory.decodeResource(this.getResources(),R.drawable.music1);
			
			ImageManager.music[0] = DeviceTools.resizeBitmap(bt1, ConfigParams.deviceWidth / 14, ConfigParams.deviceHeight/14);
			ImageManager.music[1] = DeviceTools.resizeBitmap(bt2, ConfigParams.deviceWidth / 14, ConfigParams.deviceHeight/14);	
			//回收图片
			if (bt1 != null && !bt1.isRecycled()) {
				bt1.recycle();
			}
			if (bt2 != null && !bt2.isRecycled()) {
				bt2.recycle();
			}
		}
		
		/**加载我的士兵已经卖出的图属性c*/
		if(ImageManager.soldierx ==null){
			// Three frames at indexes 0–2, sized width/8 by height/9.
			imagePath = new String[]{"soldierx0.png", "soldierx1.png", "soldierx2.png"};
			ImageManager.soldierx = new Bitmap[imagePath.length];
			decoImage(imagePath, "soldierx", ConfigParams.deviceWidth / 8, ConfigParams.deviceHeight / 9);
		}
	}
	/**
	 * 按下返回键和home键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Either key clears begingame, so the loader thread, once done, finishes without opening a
		// next screen. The event is still passed to super afterwards, so the default key handling
		// also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			begingame = false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 对图片数组初始化
	 * @param imagePath 图片路径数组
	 * @param image 代表哪个图片
	 * @param resizeX 缩放x大小
	 * @param resizeY 缩放y大小
	 */
	private void decoImage(String[] imagePath, String image, int resizeX,
			int resizeY) {
		// Fills an already sized ImageManager array chosen by the key string: for each index i it
		// opens asset imagePath[i] and stores the decoded, resized bitmap at index i. The target
		// array must exist and hold at least imagePath.length slots; callers size it from that
		// length just before the call. A key that matches no branch stores nothing. A missing
		// asset or an out-of-memory error on one frame is printed and leaves that slot null while
		// the loop continues, so arrays can end up with null gaps.
		InputStream is;
		for (int i = 0; i < imagePath.length; i++) {
			try {
				is = getResources().getAssets().open(imagePath[i]);
				// Arguments are evaluated left to right, so getOptions(is) runs on the stream
				// before getBitmapByPath receives it; every branch makes the same call and differs
				// only in the target array.
				if ("stagebt".equals(image)) {
					ImageManager.stagebt[i] =BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("magic".equals(image)) {
					ImageManager.magic[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("highmagic".equals(image)) {
					ImageManager.highmagic[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				}  else if ("music".equals(image)) {
					ImageManager.music[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("soldierCard".equals(image)) {
					ImageManager.soldierCard[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("changjing".equals(image)) {
					ImageManager.changjing[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("soldierx".equals(image)) {
					ImageManager.soldierx[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy1".equals(image)) {
					ImageManager.enemy1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy1state1".equals(image)) {
					ImageManager.enemy1state1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy1state2".equals(image)) {
					ImageManager.enemy1state2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy2".equals(image)) {
					ImageManager.enemy2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy2state1".equals(image)) {
					ImageManager.enemy2state1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy2state2".equals(image)) {
					ImageManager.enemy2state2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy3".equals(image)) {
					ImageManager.enemy3[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy3state1".equals(image)) {
					ImageManager.enemy3state1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy3state2".equals(image)) {
					ImageManager.enemy3state2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy4".equals(image)) {
					ImageManager.enemy4[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy4state1".equals(image)) {
					ImageManager.enemy4state1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy4state2".equals(image)) {
					ImageManager.enemy4state2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy5".equals(image)) {
					ImageManager.enemy5[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy5state1".equals(image)) {
					ImageManager.enemy5state1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy5state2".equals(image)) {
					ImageManager.enemy5state2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy6".equals(image)) {
					ImageManager.enemy6[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy6state1".equals(image)) {
					ImageManager.enemy6state1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy6state2".equals(image)) {
					ImageManager.enemy6state2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy7".equals(image)) {
					ImageManager.enemy7[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy7state1".equals(image)) {
					ImageManager.enemy7state1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemy7state2".equals(image)) {
					ImageManager.enemy7state2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("arrowsoldier".equals(image)) {
					ImageManager.arrowsoldier[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("arrowsoldier1".equals(image)) {
					ImageManager.arrowsoldier1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("soldierBlade".equals(image)) {
					ImageManager.soldierBlade[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("soldierBlade1".equals(image)) {
					ImageManager.soldierBlade1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("lancesoldier".equals(image)) {
					ImageManager.lancesoldier[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("lancesoldier1".equals(image)) {
					ImageManager.lancesoldier1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("arrow2soldier".equals(image)) {
					ImageManager.arrow2soldier[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("arrow2soldier1".equals(image)) {
					ImageManager.arrow2soldier1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("swordsoldier".equals(image)) {
					ImageManager.swordsoldier[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("swordsoldier1".equals(image)) {
					ImageManager.swordsoldier1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("blade2soldier".equals(image)) {
					ImageManager.blade2soldier[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("blade2soldier1".equals(image)) {
					ImageManager.blade2soldier1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("gensoldier1".equals(image)) {
					ImageManager.gensoldier1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("gensoldier2".equals(image)) {
					ImageManager.gensoldier2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("gensoldier3".equals(image)) {
					ImageManager.gensoldier3[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("genenemy1".equals(image)) {
					ImageManager.genenemy1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("genenemy2".equals(image)) {
					ImageManager.genenemy2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("genenemy3".equals(image)) {
					ImageManager.genenemy3[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("genenemy4".equals(image)) {
					ImageManager.genenemy4[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("level".equals(image)) {
					ImageManager.level[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("wenzi".equals(image)) {
					ImageManager.wenzi[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("jian0".equals(image)) {
					ImageManager.jian0[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("jian1".equals(image)) {
					ImageManager.jian1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("jian2".equals(image)) {
					ImageManager.jian2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("darkmagic".equals(image)) {
					ImageManager.darkmagic[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				}  else if ("jianLevel".equals(image)) {
					ImageManager.jianLevel[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("number".equals(image)) {
					ImageManager.number[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("cityBlood".equals(image)) {
					ImageManager.cityBlood[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("stage".equals(image)) {
					ImageManager.stage[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("iceTrap".equals(image)) {
					ImageManager.iceTrap[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("fireTrap".equals(image)) {
					ImageManager.fireTrap[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("lanceTrap".equals(image)) {
					ImageManager.lanceTrap[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("enemySkill".equals(image)) {
					ImageManager.enemySkill[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("soldierSkill0".equals(image)) {
					ImageManager.soldierSkill0[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("soldierSkill1".equals(image)) {
					ImageManager.soldierSkill1[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("soldierSkill2".equals(image)) {
					ImageManager.soldierSkill2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("soldierSkill3".equals(image)) {
					ImageManager.soldierSkill3[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill".equals(image)) {
					ImageManager.skill[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill2".equals(image)) {
					ImageManager.skill2[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill3".equals(image)) {
					ImageManager.skill3[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill4".equals(image)) {
					ImageManager.skill4[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill5".equals(image)) {
					ImageManager.skill5[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill6".equals(image)) {
					ImageManager.skill6[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				}else if ("skill7".equals(image)) {
					ImageManager.skill7[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill8".equals(image)) {
					ImageManager.skill8[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill9".equals(image)) {
					ImageManager.skill9[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill10".equals(image)) {
					ImageManager.skill10[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill11".equals(image)) {
					ImageManager.skill11[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill12".equals(image)) {
					ImageManager.skill12[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				} else if ("skill13".equals(image)) {
					ImageManager.skill13[i] = BitmapUtil.getBitmapByPath(is,BitmapUtil.getOptions(is), resizeX, resizeY);
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (OutOfMemoryError e) {
				// The out-of-memory error is caught per frame, so a failed decode does not stop
				// the remaining frames or end the loader thread.
				e.printStackTrace();
			}
		}
	}
}
