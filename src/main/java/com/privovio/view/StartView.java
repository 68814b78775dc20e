/*
 * Runs one stage of a lane-defence battle on a SurfaceView, with a background thread that draws
 * and advances the game about ten times a second. Registering the surface callback makes
 * surfaceCreated start run(). Each frame draws the background and status bar, prunes finished
 * models, asks StrategyAddEnemy for new enemies, draws every model list, and plays the opening or
 * result banner. Taps in onTouchEvent and model calls to checkCollision lock the same holder as
 * the frame. They change the lists and money that the next frame draws, and the per-line attack
 * flags in ConfigParams are shared with the models. The loop ends when global is cleared by
 * pausing, the back dialog or the end of a stage, and a later tap restarts it with a new thread.
 */
package com.privovio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.privovio.global.ConfigParams;
import com.privovio.global.Devices;
import com.privovio.global.ImageManager;
import com.privovio.global.SoundManager;
import com.privovio.interfac.ArrowGun;
import com.privovio.interfac.EnemyGen;
import com.privovio.interfac.EnemySoldier;
import com.privovio.interfac.EnemyWeapon;
import com.privovio.interfac.MyGen;
import com.privovio.interfac.MySoldier;
import com.privovio.interfac.Trap;
import com.privovio.model.Arrow;
import com.privovio.model.Barricade;
import com.privovio.model.BlastGen;
import com.privovio.model.DarkMagic;
import com.privovio.model.FireTrap;
import com.privovio.model.Hint;
import com.privovio.model.IceTrap;
import com.privovio.model.LanceTrap;
import com.privovio.model.Laser;
import com.privovio.model.Model;
import com.privovio.modelcard.HighPaneMagic;
import com.privovio.modelsoldier.Arrow2Soldier;
import com.privovio.modelsoldier.ArrowSoldier;
import com.privovio.modelsoldier.Blade2Soldier;
import com.privovio.modelsoldier.BladeSoldier;
import com.privovio.modelsoldier.GenEnemy1;
import com.privovio.modelsoldier.GenEnemy2;
import com.privovio.modelsoldier.GenEnemy3;
import com.privovio.modelsoldier.GenEnemy4;
import com.privovio.modelsoldier.GenSoldier1;
import com.privovio.modelsoldier.GenSoldier2;
import com.privovio.modelsoldier.GenSoldier3;
import com.privovio.modelsoldier.LanceSoldier;
import com.privovio.modelsoldier.SwordSoldier;
import com.privovio.sanguoweilue.LoadingActivity;
import com.privovio.sanguoweilue.StageActivity;
import com.privovio.sanguoweilue.StartActivity;
import com.privovio.sanguoweilue.StoryActivity;
import com.privovio.sanguoweilue.WelActivity;
import com.privovio.sqlite.SqlService;
import com.privovio.tools.Pane;
import com.privovio.tools.StrategyAddEnemy;

import java.util.ArrayList;
import java.util.List;

/**
 * Models reach the running view through getInstance to add projectiles, earn money and run
 * collision checks. The lists they reach are the ones the loop thread draws each frame.
 */
public class StartView extends SurfaceView implements
		SurfaceHolder.Callback , Runnable {
	
	/**
	 * The most recently constructed view. It stays null until the first construction.
	 */
	private static StartView sv;
	
	/**
	 * ImageManager bitmaps, ConfigParams.currStage and the device size must already be set,
	 * because the tap rectangles below are sized from them. Starting money is 300 plus 50 per
	 * stage, with 100 more on every fourth stage: stage 3 gives 450, and stage 4 gives 300 + 200 +
	 * 100 = 600.
	 */
	public StartView(Context context) {
		super(context);
		this.context = context;
		
		sv = this;
		paint = new Paint();
		holder = getHolder();
		// Registering here is what later makes surfaceCreated start the loop thread.
		holder.addCallback(this);		
		pane = new Pane();
		cardList = new ArrayList<Model>();
		menuList = new ArrayList<Model>();
		soldierList = new ArrayList<Model>();
		enemyList = new ArrayList<Model>();
		weaponList = new ArrayList<Model>();
		highSkillList = new ArrayList<Model>();
		genList = new ArrayList<Model>();
		rw = new Hint();
		// The hint stays hidden until a tap handler gives it a number and shows it.
		rw.setShow(false);
		global = true;
		cityBlood = 10;
		ck = false;
		ck1 = false;
		isDrawStart = false;
		isShowStage = false;
		isEnemyEnety = false;
		isDrawBack = false;
		drawStartHeight = 0;
		drawStartSpeed = 20;
		addEnemyTime = 3000;
		drawStartInt = 0;
		killEnemyNum = 0;
		skillNum = 0;
		
		// An indexed table of pixel offsets added to drawing positions here and in the draw
		// methods. The same array is also read directly as Devices.cun4 elsewhere in this class.
		devices = Devices.cun4;
		
		money = 300 + 50 * ConfigParams.currStage;
		if(ConfigParams.currStage % 4 == 0) {
			money += 100;
		}
		
		// Integer division runs before the multiply: with deviceWidth 800, 800 / 14 = 57 and 57 *
		// 10 = 570, so the music tap area starts at x = 570 and is as large as music[0].
		musicRect = new Rect(
				ConfigParams.deviceWidth / 14 * 10 ,
				ConfigParams.deviceHeight / 8 ,
				ConfigParams.deviceWidth / 14 * 10 + ImageManager.music[0].getWidth() , 
				ConfigParams.deviceHeight / 8 + ImageManager.music[0].getHeight() );
		
		// The pause tap area sits at 12/14 of the width, next to the music area.
		stopRect = new Rect(ConfigParams.deviceWidth / 14 * 12 ,
				ConfigParams.deviceHeight / 8, 
				ConfigParams.deviceWidth / 14 * 12 + ImageManager.stop.getWidth() ,
				ConfigParams.deviceHeight / 8 + ImageManager.stop.getHeight() );
		
		// The resume button area, centred on the screen. It is checked only while isStop is set.
		playRect = new Rect(ConfigParams.deviceWidth / 2 ,ConfigParams.deviceHeight / 2 ,
				ConfigParams.deviceWidth / 2 + ImageManager.play.getWidth() ,
				ConfigParams.deviceHeight / 2 + ImageManager.play.getHeight()) ;
		
		// Covers the city icon at the same spot drawCity uses, so a tap on it reaches the
		// city-life purchase in onTouchEvent.
		bloodRect = new Rect(ConfigParams.deviceWidth / 14 * 5 + devices[3] ,
				ConfigParams.deviceHeight / 13 ,
				ConfigParams.deviceWidth / 14 * 5 + devices[3] + ImageManager.city.getWidth() ,
				ConfigParams.deviceHeight / 13 + ImageManager.city.getHeight() ) ;
		
		// The two dialog button areas share one row at a third of the dialog height. The return
		// button starts 1/9 of the dialog width in and the cancel button starts halfway across.
		mainRect = new Rect(ConfigParams.deviceWidth / 4 + ImageManager.sgwldialog.getWidth() / 9 ,
				ConfigParams.deviceHeight / 3 + ImageManager.sgwldialog.getHeight() / 3 ,
				ConfigParams.deviceWidth / 4 + ImageManager.sgwldialog.getWidth() / 9 +
				ImageManager.backmainbt.getWidth(),
				ConfigParams.deviceHeight / 3 + ImageManager.sgwldialog.getHeight() / 3 +
				ImageManager.backmainbt.getHeight() ) ;
		
		cancelRect = new Rect(ConfigParams.deviceWidth / 4 + ImageManager.sgwldialog.getWidth() / 2 ,
				ConfigParams.deviceHeight / 3 + ImageManager.sgwldialog.getHeight() / 3 ,
				ConfigParams.deviceWidth / 4 + ImageManager.sgwldialog.getWidth() / 2 +
				ImageManager.backmainbt.getWidth() ,
				ConfigParams.deviceHeight / 3 + ImageManager.sgwldialog.getHeight() / 3 +
				ImageManager.backmainbt.getHeight()) ;
			
		// The two next-step buttons of the win screen sit 100 px left and 40 px right of centre,
		// at two thirds of the height (320 for a 480 px screen).
		stage1LocationX = ConfigParams.deviceWidth / 2 - 100 ;
		stage2LocationX = ConfigParams.deviceWidth / 2 + 40 ;
		stageLocationY = ConfigParams.deviceHeight * 2 / 3 ;
		
		// Shared volume for every sound played from this view.
		SoundManager.audioInt = 0.2f;
	}
	
	public static StartView getInstance() {
		return sv;
	}
	
	// 游戏主循环
	@Override
	public void run() {
		// global is cleared by drawStop, drawBack and the end of the result banner. Once it is
		// false the loop exits after its current frame, and onTouchEvent sets it again and starts
		// a fresh thread to resume.
		while (global == true) {
			synchronized (holder) {
				try {
					canvas = holder.lockCanvas();
					
					// Backgrounds come in blocks of four stages: 1–4 use changjing[0], 5–8 use
					// [1], 9–12 use [2] and 13–16 use [3]. Any other stage gets no background.
					if(ConfigParams.currStage >= 0 && ConfigParams.currStage <= 4) {
						canvas.drawBitmap(ImageManager.changjing[0], 0, 0, paint);
					} else if(ConfigParams.currStage >= 5 && ConfigParams.currStage <= 8) {
						canvas.drawBitmap(ImageManager.changjing[1], 0, 0, paint);
					} else if(ConfigParams.currStage >= 9 && ConfigParams.currStage <= 12) {
						canvas.drawBitmap(ImageManager.changjing[2], 0, 0, paint);
					} else if(ConfigParams.currStage >= 13 && ConfigParams.currStage <= 16) {
						canvas.drawBitmap(ImageManager.changjing[3], 0, 0, paint);
					}
					
					// On every fourth stage one HighPaneMagic is made and listed. Because hpm
					// stays non-null afterwards, later frames do not add a second one.
					if(ConfigParams.currStage % 4 == 0 && hpm == null){
						hpm = new HighPaneMagic();
						highSkillList.add(hpm);
					}
					// The status bar is drawn before the models so that units paint over it.
					drawNumber() ; //绘制面板的效果
					drawCity();
					drawMusic() ;
					drawEnemyNum();
					// update clears the per-line attack flags before onDraw sets them again, so
					// the flags always describe the current frame.
					update();
					
					long currentTime = System.currentTimeMillis();
					
					
					//时间大于addEnemyTime的时候，生成一个怪物
					if (currentTime - time > addEnemyTime) {
						// time is set in surfaceCreated, and StrategyAddEnemy gets the current
						// kill count so it can choose what to send for the stage.
						addEnemySoldier();
					}
					
					// onDraw also sets the per-line attack flags that update cleared a few steps
					// earlier.
					onDraw(canvas); // 调用onDraw函数进行绘图
					// drawGenEnemy guards itself with haveGenEnemy, so this adds at most one
					// spawner per view.
					if(!isEnemyEnety()) {
						drawGenEnemy() ;//画生成怪 
					}
					// The opening banner plays until drawStartGame sets isDrawStart.
					if(!isDrawStart) {
						drawStartGame() ;// 开始游戏的效果
					}
					if(isDrawBack) {
						drawBack() ; //绘制返回
					}
					if(isShowStage) {				
						// The stage badge is indexed by currStage - 1, so it needs a stage from 1
						// to 16.
						canvas.drawBitmap(ImageManager.stage[ConfigParams.currStage - 1], ConfigParams.deviceWidth - 150 + Devices.cun4[51], ConfigParams.deviceHeight - 50 + Devices.cun4[52], paint); //显示第几关的动画（屏幕右下角）
					} 
					
					// 游戏失败
					if(cityBlood <= 0) {
						// Defeat is checked after the models are drawn, so hits taken this frame
						// count.
						drawSuccessOrFail(false);
					}

					// 胜利
					if(enemyNum <= 0) {
						// drawEnemyNum ran earlier in this frame and wrote enemyNum, so this test
						// already sees the remaining count on the first frame and not the field's
						// initial zero.
						drawSuccessOrFail(true);
					}
					
					// Drawn last so the pause or play icon sits on top. In the paused state it
					// also clears global, ending the loop after this frame.
					drawStop() ;
					
				} catch (Exception e) {
					// A failed frame is only logged, and the loop goes on with the next one.
					e.printStackTrace();

				} finally {
					// Posting in finally releases the canvas even when drawing throws, which the
					// catch above only logs. No canvas is handed out once the surface is gone.
					if (canvas != null) {
						holder.unlockCanvasAndPost(canvas);
					}
				}
			}
			try {
				// About 10 frames a second. Every frame counter here counts frames, so a hold
				// of 16 frames lasts about 1.6 s. The holder is free meanwhile, for taps.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 绘制数字
	 */
	public void drawNumber() {
		// The money value is drawn one digit bitmap at a time. Each digit moves right by its
		// bitmap width, starting 55 px past the coin icon. For 350 the digits '3', '5' and '0'
		// pick number[3], number[5] and number[0].
		canvas.drawBitmap(ImageManager.money, ConfigParams.deviceWidth / 14 , ConfigParams.deviceHeight / 13 , paint);
		String num = money + "";
		
		for (int i = 0; i < num.length(); i++) {
			// A one-character digit string parses to 0–9, which is the index into the digit
			// bitmaps.
			Bitmap temp = ImageManager.number[Integer.valueOf(num.charAt(i) + "")];
			canvas.drawBitmap(temp, ConfigParams.deviceWidth / 14 
					+ (temp.getWidth() * i + 55)+ devices[0] , 
					ConfigParams.deviceHeight / 13 
					+ 16 + devices[1] , paint);
		}
	}
	
	/**
	 * 绘制生命值（城池的耐久度）
	 */
	public void drawCity() {
		// Draws the city icon and then its remaining life as digits from the cityBlood bitmaps, so
		// 10 draws two digits.
		canvas.drawBitmap(ImageManager.city, ConfigParams.deviceWidth / 14 * 5 + devices[3] , ConfigParams.deviceHeight / 13 , paint);
		String num = cityBlood + "";
		for (int i = 0; i < num.length(); i++) {
			Bitmap temp = ImageManager.cityBlood[Integer.valueOf(num.charAt(i) + "")];
			canvas.drawBitmap(temp, ConfigParams.deviceWidth / 14 * 4 
					+ (temp.getWidth() * i + 105)+ devices[4] , 
					ConfigParams.deviceHeight / 13 + 18 + devices[5] , paint);
		}
	}
	
	/**
	 * 绘制敌人的数量 
	 */
	public void drawEnemyNum(){
		// The stage's enemy total depends on its place in its group of four: 50, 70, 100 or 140.
		// Kills are subtracted from it. For stage 6 (6 % 4 = 2) with 15 kills this gives 70 - 15 =
		// 55.
		canvas.drawBitmap(ImageManager.enemynum, ConfigParams.deviceWidth / 14 * 7 + devices[65] , ConfigParams.deviceHeight / 8 - 10, paint);
		int num = 0 ;
		if(ConfigParams.currStage % 4 == 1) {
			num = 50 - killEnemyNum ;
		} else if(ConfigParams.currStage % 4 == 2) {
			num = 70 - killEnemyNum ;
		} else if(ConfigParams.currStage % 4 == 3) {
			num = 100 - killEnemyNum ;
		} else if(ConfigParams.currStage % 4 == 0) {
			num = 140 - killEnemyNum ;
		}
		// Clamping to zero keeps a '-' out of the digit lookup below and lets the victory test
		// fire.
		if(num < 0 ){
			num = 0 ;
		}
		
		String temp = num + "";
		for (int i = 0; i < temp.length(); i++) {
			Bitmap picnum = ImageManager.number[Integer.valueOf(temp.charAt(i) + "")];
			canvas.drawBitmap(picnum, ConfigParams.deviceWidth / 14 * 7 
					+ (picnum.getWidth() * i + 55)+ devices[66] , 
					ConfigParams.deviceHeight / 13 
					+ 16 + devices[1] , paint);
		}
		
		// The stored count is the one run() compares with zero for victory.
		enemyNum = num ;
	}
	/**
	 * 绘制音乐和音效
	 */
	public void drawMusic() {
		// The on and off music images are drawn at slightly different heights: a ninth and an
		// eighth of the screen.
		if(SoundManager.isplayMusic) {
			canvas.drawBitmap(ImageManager.music[0], ConfigParams.deviceWidth / 14 * 10 +
					devices[6] , ConfigParams.deviceHeight / 9, paint);
		} else {
			canvas.drawBitmap(ImageManager.music[1], ConfigParams.deviceWidth / 14 * 10 +
					devices[6] , ConfigParams.deviceHeight / 8, paint);
		}
	}

	
	// 绘制游戏暂停
	public void drawStop() {
		if(!isStop) {
			canvas.drawBitmap(ImageManager.stop, ConfigParams.deviceWidth / 14 * 12 + 
					devices[7] , ConfigParams.deviceHeight / 10 , paint);
		} else {
			canvas.drawBitmap(ImageManager.play, ConfigParams.deviceWidth / 2 + 
					devices[8] , ConfigParams.deviceHeight / 2, paint);
			// The play image remains on the last posted frame, and a tap on playRect starts a new
			// loop thread.
			global = false ;
		}
	}
	
	// 绘制返回界面
	public void drawBack() {
		// Draws the return dialog with its two buttons and then stops the loop, so the dialog
		// stays on screen. onTouchEvent then handles the return button, the cancel button, or any
		// other tap, which closes the dialog and resumes.
		canvas.drawBitmap(ImageManager.sgwldialog, ConfigParams.deviceWidth / 4 , 
				ConfigParams.deviceHeight / 3 , paint);
		canvas.drawBitmap(ImageManager.backmainbt, ConfigParams.deviceWidth / 4 
				+ ImageManager.sgwldialog.getWidth() / 9 + devices[9] , 
				ConfigParams.deviceHeight / 3 +ImageManager.sgwldialog.getHeight() / 3 , paint);
		canvas.drawBitmap(ImageManager.cancelbt, ConfigParams.deviceWidth / 4 
				+ ImageManager.sgwldialog.getWidth() / 2 + devices[10] , 
				ConfigParams.deviceHeight / 3 +ImageManager.sgwldialog.getHeight() / 3 , paint);
		global = false ;
	}

	// 绘制游戏开始的动画
	public void drawStartGame(){
		// The banner slides down drawStartSpeed px per frame until a third of the height and then
		// holds for 16 frames. On a 480 px screen it reaches 160 after 8 steps of 20, so with the
		// hold it lasts about 24 frames, or 2.4 s.
		if(drawStartHeight >= ConfigParams.deviceHeight / 3) {
			drawStartInt ++ ;
			if(drawStartInt >= 16) {
				isDrawStart = true ;
				isShowStage = true ;
				// drawStartHeight and drawStartInt are shared with drawSuccessOrFail. The height
				// restarts at -3 for the result banner, and drawStartInt keeps its value, so the
				// >= 13 hold there is already met. With deviceHeight 480 the banner needs 9 steps
				// of 20 (-3 + 180 = 177) to pass 160.
				drawStartHeight = -3 ;
			}
		} else {
			drawStartHeight += drawStartSpeed ;
		}
		// Drawing stops in the same frame that ends the hold.
		if(!isDrawStart) {
			canvas.drawBitmap(ImageManager.mapscroll, ConfigParams.deviceWidth / 2 - 100 + devices[11] , drawStartHeight + devices[12], paint);// 中间画一个地图
			canvas.drawBitmap(ImageManager.stage[ConfigParams.currStage - 1], ConfigParams.deviceWidth / 2 - 50 + devices[13], drawStartHeight + 36 + devices[14], paint);// 中间画 1,2,3 .... 多少级
		}
	}

	// 绘制游戏胜利和失败的动画
	public void drawSuccessOrFail(boolean isSuccess) {
		// playWin and playLost make each result sound play once, although this method runs every
		// frame until the banner finishes.
		if(isSuccess) {
			if(!playWin){
				sound(SoundManager.SOUND_WIN);
				playWin = true;
			}
			// The banner slides and holds like the opening banner, sharing the same height and
			// counter.
			if(drawStartHeight >= ConfigParams.deviceHeight / 3) {
				drawStartInt ++ ;
				if(drawStartInt >= 13) {
					// The loop stops here, so the stage buttons drawn below stay on the final
					// frame. The stagebt1 and stagebt2 rectangles give the stopped-state branch of
					// onTouchEvent something to hit.
					global = false ;
					// Progress is kept through SqlService: the highest stage reached and the stage
					// just played.
					SqlService ss = new SqlService(context);
					int cstage = ConfigParams.currStage + 1 ;
					// The next stage is written only when it exceeds ss.getStage() and is at most 16.
					if(cstage > ss.getStage() && cstage <= 16) {
						ss.updateStage(cstage);
					}
					// Stages 1–14 lead to the two next-step buttons. currStage is set after
					// clear(), so the next stage is the value that remains for the reload.
					if(cstage < 16) {
						ss.updateCurrStage(ConfigParams.currStage);
						ConfigParams.clear();
						ConfigParams.currStage = cstage ;
						canvas.drawBitmap(ImageManager.stagebt[0], stage1LocationX, stageLocationY, paint);
						canvas.drawBitmap(ImageManager.stagebt[1], stage2LocationX, stageLocationY, paint);
						stagebt1 = new Rect(stage1LocationX, stageLocationY, 
								stage1LocationX + ImageManager.stagebt[0].getWidth(), 
								stageLocationY + ImageManager.stagebt[0].getHeight());
						stagebt2 = new Rect(stage2LocationX, stageLocationY, 
								stage2LocationX + ImageManager.stagebt[1].getWidth(),
								stageLocationY + ImageManager.stagebt[1].getHeight());
					} else if(cstage == 17) {
						// Winning stage 16 makes cstage 17 and opens the story screen. Winning
						// stage 15 (cstage 16) falls to the branch below, which opens the stage
						// list.
						Intent intent = new Intent(context, StoryActivity.class);
						context.startActivity(intent);
						finish();
					} else {
						ConfigParams.clear();
						Intent intent = new Intent(context, StageActivity.class);
						context.startActivity(intent);
						finish();
					}
					
				}
			} else {
				drawStartHeight += drawStartSpeed ;
			}
			canvas.drawBitmap(ImageManager.win, ConfigParams.deviceWidth / 2 - 50, drawStartHeight, paint);
		} else {
			// The defeat path mirrors the win banner but always ends on the stage list.
			if(!playLost){
				sound(SoundManager.SOUND_LOST);
				playLost = true;
			}
			if(drawStartHeight >= ConfigParams.deviceHeight / 3) {
				drawStartInt ++ ;
				if(drawStartInt >= 13) {
					global = false ;
					try {
						// This sleep runs inside the frame's lock on holder, so taps wait for it
						// to finish.
						Thread.sleep(1000) ;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					ConfigParams.clear();
					Intent intent = new Intent(context, StageActivity.class);
					context.startActivity(intent);
					finish();
				}
			} else {
				drawStartHeight += drawStartSpeed ;
			}
			canvas.drawBitmap(ImageManager.lose, ConfigParams.deviceWidth / 2 - 50, drawStartHeight, paint);
		}
	}
	
	/**
	 * Casts the context, so the view must be built with an Activity context, or this throws
	 * ClassCastException.
	 */
	private void finish() {
		Activity ac = (Activity) context;
		ac.finish();
	}
	
	// 集合中添加元素
	public void addList(Model model) {
		// The first matching type decides the list, so a model implementing several of these
		// interfaces lands in the earliest one. Both sides' spawners share genList. Traps, enemy
		// weapons and ArrowGun models share weaponList. A model matching none of these is not
		// stored.
		if(model instanceof MySoldier) {
			soldierList.add(model);
		} else if(model instanceof MyGen) {
			genList.add(model) ;
		} else if(model instanceof EnemyGen) {
			genList.add(model) ;
		} else if(model instanceof EnemySoldier) {
			enemyList.add(model);
		} else if(model instanceof Trap) {
			weaponList.add(model);
		} else if(model instanceof EnemyWeapon) {
			weaponList.add(model);
		} else if(model instanceof ArrowGun) {
			weaponList.add(model);
		}
		
	}

	// 生产敌方士兵
	public void addEnemySoldier() {
		// The stage number maps to a StrategyAddEnemy method named after group and position: group
		// (stage - 1) / 4 + 1 and position (stage - 1) % 4 + 1, so stage 10 calls stage3_2. sae is
		// created in surfaceCreated, so this needs the surface to exist first.
		if(ConfigParams.currStage == 1) {
			sae.stage1_1(killEnemyNum) ;
		} else if(ConfigParams.currStage == 2) {
			sae.stage1_2(killEnemyNum) ;
		} else if(ConfigParams.currStage == 3) {
			sae.stage1_3(killEnemyNum) ;
		} else if(ConfigParams.currStage == 4) {
			sae.stage1_4(killEnemyNum) ;
		} else if(ConfigParams.currStage == 5) {
			sae.stage2_1(killEnemyNum) ;
		} else if(ConfigParams.currStage == 6) {
			sae.stage2_2(killEnemyNum) ;
		} else if(ConfigParams.currStage == 7) {
			sae.stage2_3(killEnemyNum) ;
		} else if(ConfigParams.currStage == 8) {
			sae.stage2_4(killEnemyNum) ;
		} else if(ConfigParams.currStage == 9) {
			sae.stage3_1(killEnemyNum) ;
		} else if(ConfigParams.currStage == 10) {
			sae.stage3_2(killEnemyNum) ;
		} else if(ConfigParams.currStage == 11) {
			sae.stage3_3(killEnemyNum) ;
		} else if(ConfigParams.currStage == 12) {
			sae.stage3_4(killEnemyNum) ;
		} else if(ConfigParams.currStage == 13) {
			sae.stage4_1(killEnemyNum) ;
		} else if(ConfigParams.currStage == 14) {
			sae.stage4_2(killEnemyNum) ;
		} else if(ConfigParams.currStage == 15) {
			sae.stage4_3(killEnemyNum) ;
		} else if(ConfigParams.currStage == 16) {
			sae.stage4_4(killEnemyNum) ;
		}
	}
	
	// 从集合中删除失效的元素，并重置各行的攻击状态
	public void update() {
		// Removing at index i moves the next item into slot i, and the loop then goes on to i + 1,
		// so that item is checked on the following frame.
		for (int i = 0; i < soldierList.size(); i++) {
			Model model = soldierList.get(i);
			if (model.isRemove()) {
				soldierList.remove(i);
			}
		}
		// Each removed enemy counts as a kill. drawEnemyNum and StrategyAddEnemy both read that
		// count.
		for (int i = 0; i < enemyList.size(); i++) {
			Model model = enemyList.get(i);
			if (model.isRemove()) {
				enemyList.remove(i);
				killEnemyNum ++ ;
			}
		}
		// Weapons and skill panes leave when they stop being live, while soldiers and enemies
		// leave only once they report isRemove.
		for (int i = 0; i < weaponList.size(); i++) {
			Model model = weaponList.get(i);
			if (!model.isLive()) {
				weaponList.remove(i);
			}
		}
		for (int i = 0; i < highSkillList.size(); i++) {
			Model model = highSkillList.get(i);
			if (model != null && !model.isLive()) {
				highSkillList.remove(i);
			}
		}
		// Both flag arrays are cleared using the length of lineisAttack, so lineisAttackForEnemy
		// must be at least that long.
		for(int i = 0 ;i < ConfigParams.lineisAttack.length ;i ++) {
			ConfigParams.lineisAttack[i] = false;
			ConfigParams.lineisAttackForEnemy[i] = false;
		}
	}

	// 绘图
	@Override
	public void onDraw(Canvas canvas) {
		// The flags are set in a pass before any model draws, so a model drawn early in this frame
		// already sees lanes held by models later in the lists. getLine must be a valid index into
		// both flag arrays.
		for (int i = 0; i < soldierList.size(); i++) {// 我方的士兵
			Model model = soldierList.get(i);
			ConfigParams.lineisAttackForEnemy[model.getLine()] = true;
		}
		for (int i = 0; i < enemyList.size(); i++) {
			Model model = enemyList.get(i);
			ConfigParams.lineisAttack[model.getLine()] = true;
		}
		
		
		// The drawing order sets the layering: menuList, holding the hint and the tapped cell's menu,
		// is drawn last so it sits on top.
		for (Model model : cardList) {
			model.drawSelf(canvas, paint);
		}
		for (int i = 0; i < soldierList.size(); i++) { //画在地图上的角色
			Model model = soldierList.get(i);
			// Soldiers are given the enemy skill number, and enemies below are given the player's.
			model.setHighSkill(getSkillNumEnemy()); //初始为零
			model.drawSelf(canvas, paint); //画自己
			ConfigParams.lineisAttackForEnemy[model.getLine()] = true; //攻击
			// While soldierHurt is set, each drawn soldier loses 50 life; a soldier at 200 drops
			// to 150. Clearing the flag right after the loop limits setSoldierHurt(true) to one
			// frame of damage.
			if(soldierHurt) {
				int hp = model.getLife() - 50 ;
				model.setLife(hp);
			}
		}
		soldierHurt = false ;
		for (int i = 0; i < enemyList.size(); i++) {//敌方的士兵
			Model model = enemyList.get(i);
			model.setHighSkill(getSkillNum()); //初始为零
			model.drawSelf(canvas, paint); //画自己
			ConfigParams.lineisAttack[model.getLine()] = true;
		}
		for (int i = 0; i < weaponList.size(); i++) {
			Model model = weaponList.get(i);
			model.drawSelf(canvas, paint);
		}
		// Every spawner in genList, on either side, marks its line in lineisAttack.
		for (int i = 0; i < genList.size(); i++) {
			Model model = genList.get(i);
			model.drawSelf(canvas, paint);
			ConfigParams.lineisAttack[model.getLine()] = true;
		}
		for (int i = 0; i < highSkillList.size(); i++) {			
			Model model = highSkillList.get(i);
			if(model != null) {
				model.drawSelf(canvas, paint);
			}
		}
		for (int i = 0; i < menuList.size(); i++) {
			Model model = menuList.get(i);
			model.drawSelf(canvas, paint);
		}
	}
	
	// 在第 4、8、12、16 关生成生成怪
	public void drawGenEnemy() {
		// Only stages 4, 8, 12 and 16 get a spawner. haveGenEnemy keeps it to one per view.
		if(ConfigParams.currStage == 4 && !haveGenEnemy) {
			addList(new GenEnemy1());
			haveGenEnemy = true;
		} else if(ConfigParams.currStage == 8 && !haveGenEnemy) {
			addList(new GenEnemy2());
			haveGenEnemy = true;
		} else if(ConfigParams.currStage == 12 && !haveGenEnemy) {
			addList(new GenEnemy3());
			haveGenEnemy = true;
		} else if(ConfigParams.currStage == 16 && !haveGenEnemy) {
			addList(new GenEnemy4());
			haveGenEnemy = true;
		}
	}

	// 初始化
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// time is the reference for the enemy timer in run(). Each surface creation starts another
		// loop thread.
		startTime = System.currentTimeMillis();
		time = startTime;
		sae = new StrategyAddEnemy();
		new Thread(this).start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	
	/**
	 * The canvas of the frame in progress, used by all the draw helpers. It is valid only between
	 * lockCanvas and unlockCanvasAndPost.
	 */
	private Canvas canvas;
    
	private Paint paint; // 画笔
	private SurfaceHolder holder; // 管理图层
	private Context context ; // 上下文
	
	/**
	 * Hit-tests a tap and returns the menu models to show for it. It also records when a skill was
	 * started.
	 */
	private Pane pane; // 通过判断是否点到我方的士兵
	/**
	 * Drawn first in onDraw, under every other model.
	 */
	private ArrayList<Model> cardList; // 放士兵的集合
	/**
	 * Holds the open menu for a tapped cell plus the hint. onTouchEvent offers taps to it while ck
	 * is set.
	 */
	private ArrayList<Model> menuList; // 放地图的集合
	private ArrayList<Model> soldierList; // 我方的集合
	private ArrayList<Model> enemyList; // 敌方的集合
	private ArrayList<Model> weaponList; // 我方和敌方的武器集合
	/**
	 * Holds the fourth-stage pane and skill menus. Entries may be null, which the loops skip.
	 */
	private ArrayList<Model> highSkillList; // 我方的技能和英雄的集合
	private ArrayList<Model> genList; // 生成怪的集合
	private Hint rw; //提示的类

	/**
	 * Keeps the loop thread running. In onTouchEvent it also chooses between in-game taps and the
	 * paused, back-dialog or finished taps.
	 */
	public boolean global = false ; // 游戏是否继续
	private int cityBlood ; // 城池的耐久度
	/**
	 * Set after a tap opened a menu, so the next tap goes to that menu rather than to the pane.
	 */
	public boolean ck; // true 表示点中了士兵，false 没有点中士兵
	public boolean ck1;//单机3 次，升级士兵
	
	private boolean isDrawStart ; //游戏开始
	private boolean isShowStage ; //游戏背景画面
	/**
	 * While false, each frame calls drawGenEnemy.
	 */
	private boolean isEnemyEnety ; //后面是不是有生成怪生成的点
	/**
	 * Set by a tap on stopRect and cleared by a tap on playRect. While set, drawStop ends the
	 * loop.
	 */
	private boolean isStop ;
	private boolean isDrawBack ;
	/**
	 * When set, every soldier loses 50 life in the next onDraw, which then clears it.
	 */
	private boolean soldierHurt ;
	/**
	 * Shared by the opening banner and the result banner, which restarts it at -3.
	 */
	private int drawStartHeight ; //初始化在中间 或者说是高度
	private int drawStartSpeed ;
	/**
	 * 3000 ms from the constructor, 2500 ms after clearParam.
	 */
	private long addEnemyTime ; // 生成怪物的时间
	/**
	 * Counts hold frames once a banner reaches a third of the screen height.
	 */
	private int drawStartInt ; //计数
	private int killEnemyNum ; // 被消灭的怪物个数
	/**
	 * Passed to enemies in onDraw. A skill tap resets it to 0.
	 */
	private int skillNum ; // 玩家使用技能编号
	private int skillNumEnemy ;
	private int enemyNum ; // 剩余敌人个数
	private int[] devices ;
	private int money ; // 金钱
	private int stage1LocationX ;
	private int stage2LocationX ;
	private int stageLocationY ;
	/**
	 * Null until a won stage below 16 reaches the end of its banner. onTouchEvent checks for null
	 * before testing them.
	 */
	private Rect stagebt1 ;
	private Rect stagebt2 ;
	
	private Rect mainRect ;
	private Rect cancelRect ;
	
	private Rect musicRect ;
	private Rect stopRect ;
	private Rect playRect ;
	private Rect bloodRect;
	private StrategyAddEnemy sae;//发出敌人的
	
	/**
	 * Created on every fourth stage by run(). onTouchEvent puts it back in highSkillList until a
	 * spawner soldier is bought.
	 */
	private HighPaneMagic hpm ; //高级卡牌
	private boolean haveGenEnemy ; //是不是生成怪
	/**
	 * Set when a GenSoldier is bought. From then on the pane is no longer put back after a menu
	 * tap.
	 */
	private boolean haveHighSoldier ; //是不是有生成高级怪
	/**
	 * One-shot flags for the win and loss sounds.
	 */
	private boolean playWin ;
	private boolean playLost ;
	
	private long startTime ; // 开始时间
	private long time ; // 生成怪物时间
	
	/**
	 * Progress through the tap sequence checked by miji.
	 */
	private boolean miji[] = new boolean[5] ; // 秘籍数组
	
		
	public int getCityBlood() {
		return cityBlood;
	}

	/**
	 * Negative values are ignored: with cityBlood 1, setCityBlood(-2) leaves 1, so defeat needs a
	 * caller to pass exactly 0.
	 */
	public void setCityBlood(int cityBlood) {
		if(cityBlood >= 0) {
			this.cityBlood = cityBlood;
		}
	}

	public int getMoney() {
		return money;
	}

	/**
	 * No bounds check. Digit drawing in drawNumber expects a value that is not negative.
	 */
	public void setMoney(int money) {
		this.money = money;
	}

	public ArrayList<Model> getCardList() {
		return cardList;
	}

	/**
	 * The list setters replace the field, and the loop reads the field again each frame, so the
	 * new list is drawn from the next frame on.
	 */
	public void setCardList(ArrayList<Model> cardList) {
		this.cardList = cardList;
	}

	public ArrayList<Model> getMenuList() {
		return menuList;
	}

	public void setMenuList(ArrayList<Model> menuList) {
		this.menuList = menuList;
	}

	public ArrayList<Model> getSoldierList() {
		return soldierList;
	}

	public void setSoldierList(ArrayList<Model> soldierList) {
		this.soldierList = soldierList;
	}

	public ArrayList<Model> getEnemyList() {
		return enemyList;
	}

	public void setEnemyList(ArrayList<Model> enemyList) {
		this.enemyList = enemyList;
	}

	public ArrayList<Model> getWeaponList() {
		return weaponList;
	}

	public void setWeaponList(ArrayList<Model> weaponList) {
		this.weaponList = weaponList;
	}
	
	public ArrayList<Model> getHighSkillList() {
		return highSkillList;
	}

	public void setHighSkillList(ArrayList<Model> highSkillList) {
		this.highSkillList = highSkillList;
	}
	

	public ArrayList<Model> getGenList() {
		return genList;
	}

	public void setGenList(ArrayList<Model> genList) {
		this.genList = genList;
	}

	public boolean isEnemyEnety() {
		return isEnemyEnety;
	}

	public void setEnemyEnety(boolean isEnemyEnety) {
		this.isEnemyEnety = isEnemyEnety;
	}

	public int getKillEnemyNum() {
		return killEnemyNum;
	}

	public void setKillEnemyNum(int killEnemyNum) {
		this.killEnemyNum = killEnemyNum;
	}

	public boolean isDrawBack() {
		return isDrawBack;
	}

	public void setDrawBack(boolean isDrawBack) {
		this.isDrawBack = isDrawBack;
	}

	public boolean isHaveHighSoldier() {
		return haveHighSoldier;
	}

	public void setHaveHighSoldier(boolean haveHighSoldier) {
		this.haveHighSoldier = haveHighSoldier;
	}

	public int getSkillNum() {
		return skillNum;
	}

	public void setSkillNum(int skillNum) {
		this.skillNum = skillNum;
	}

	public boolean isHaveGenEnemy() {
		return haveGenEnemy;
	}

	public void setHaveGenEnemy(boolean haveGenEnemy) {
		this.haveGenEnemy = haveGenEnemy;
	}

	public boolean isDrawStart() {
		return isDrawStart;
	}

	public void setDrawStart(boolean isDrawStart) {
		this.isDrawStart = isDrawStart;
	}

	public int getSkillNumEnemy() {
		return skillNumEnemy;
	}

	public void setSkillNumEnemy(int skillNumEnemy) {
		this.skillNumEnemy = skillNumEnemy;
	}

	public boolean isShowStage() {
		return isShowStage;
	}

	public void setShowStage(boolean isShowStage) {
		this.isShowStage = isShowStage;
	}

	public boolean isSoldierHurt() {
		return soldierHurt;
	}

	public void setSoldierHurt(boolean soldierHurt) {
		this.soldierHurt = soldierHurt;
	}

	// 依次点中四个指定格子后，金钱变为 9999
	public void miji(int x,int y){
		if(ConfigParams.rect[11].contains(x, y) && !miji[0] &&
				!miji[1] && !miji[2] && !miji[3]) {
			miji[0] = true ;
		} else if (ConfigParams.rect[22].contains(x, y) 
				&& miji[0] && !miji[1] && !miji[2]&& !miji[3]){
			miji[1] = true ;
		} else if (ConfigParams.rect[33].contains(x, y)
				&& miji[0] && miji[1] && !miji[2] && !miji[3]) {
			miji[2] = true ;
		} else if (ConfigParams.rect[69].contains(x, y)
				&& miji[0] && miji[1] && miji[2] && !miji[3]) {
			miji[3] = true ;
		} else{
			miji[0] = false ;
			miji[1] = false ;
			miji[2] = false ;
			miji[3] = false ;
		}
		
		// After the fourth step all four flags stay true, and the next tap fails every branch and
		// resets them, so one completed sequence sets the money once.
		if(miji[0] && miji[1] && miji[2] && miji[3]) {
			money = 9999 ;
		}
	}

	// 和玩家交互
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Coordinates are cut to whole pixels for the Rect.contains checks.
		int x = (int) event.getX();
		int y = (int) event.getY();
		// The tap changes the lists and money that the loop draws from, so it waits for the frame
		// in progress to end.
		synchronized (holder) {
			// miji runs for any touch, whether or not the game is running.
			miji(x, y);
			if(global) {
				// Buying, upgrading and menu handling react only to a press, and not while paused
				// or while the back dialog is shown.
				if(!isDrawBack && !isStop && event.getAction() == MotionEvent.ACTION_DOWN) {
					// ck means the previous tap selected a cell and menuList holds its menu. This tap is
					// offered to each menu model, and the returned code picks the action.
					if (ck) {// 如果为true ,说明就是点击了某个小人，现在绑着layer啊
						for (int i = 0; i < menuList.size(); i++) {
							Model model = menuList.get(i);
							int m = model.onTouch(event);//点击某个点的接口m
							// Menu codes 0–5 buy soldiers for 50, 50, 70, 100, 120 and 140, and
							// codes 6–9 buy traps for 30 each without a sound. A purchase adds
							// ConfigParams.i, as a string, to ConfigParams.list. With money 120,
							// code 2 leaves 50 and adds a LanceSoldier.
							if (0 == m) {// 点击的是弓箭手
								// The purchase goes through only if money would not drop below
								// zero. Otherwise hint 2 is shown and money is unchanged.
								int nowMoney = money - 50;
								if (nowMoney >= 0) {
									addList(new ArrowSoldier());
									ConfigParams.list.add(ConfigParams.i + "");//卡牌能放在哪里的集合
									money = nowMoney;
									sound(SoundManager.SOUND_SHENGJI);
								} else {
									// Hint numbers used in this method: 2 when money is short, 3
									// when the upgrade limit is reached, 1 when a skill is not
									// shown, and 0 for codes 13 and 22.
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if (1 == m) {// 判断是刀兵
								int nowMoney = money - 50;
								if (nowMoney >= 0) {
									addList(new BladeSoldier());
									ConfigParams.list.add(ConfigParams.i + "");
									money = nowMoney;
									sound(SoundManager.SOUND_SHENGJI);
								} else {
									rw.setNum(2);// 金钱不足的提示
									rw.setShow(true);
								}
							} else if (2 == m) {// 枪兵
								int nowMoney = money - 70;
								if (nowMoney >= 0) {
									addList(new LanceSoldier());
									ConfigParams.list.add(ConfigParams.i + "");
									money = nowMoney;
									sound(SoundManager.SOUND_SHENGJI);
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if(3 == m) {
								int nowMoney = money - 100;
								if (nowMoney >= 0) {
									addList(new Arrow2Soldier());
									ConfigParams.list.add(ConfigParams.i + "");
									money = nowMoney;
									sound(SoundManager.SOUND_SHENGJI);
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if(4 == m) {
								int nowMoney = money - 120;
								if (nowMoney >= 0) {
									addList(new SwordSoldier());
									ConfigParams.list.add(ConfigParams.i + "");
									money = nowMoney;
									sound(SoundManager.SOUND_SHENGJI);
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if(5 == m) {
								int nowMoney = money - 140;
								if (nowMoney >= 0) {
									addList(new Blade2Soldier());
									ConfigParams.list.add(ConfigParams.i + "");
									money = nowMoney;
									sound(SoundManager.SOUND_SHENGJI);
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if(6 == m) {//冰冻陷阱
								int nowMoney = money - 30;
								if (nowMoney >= 0) {
									addList(new IceTrap());
									ConfigParams.list.add(ConfigParams.i + "");
									money = nowMoney;
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if(7 == m) {//火焰陷阱
								int nowMoney = money - 30;
								if (nowMoney >= 0) {
									addList(new FireTrap());
									ConfigParams.list.add(ConfigParams.i + "");
									money = nowMoney;
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if(8 == m) {//路障
								int nowMoney = money - 30;
								if (nowMoney >= 0) {
									addList(new Barricade());
									ConfigParams.list.add(ConfigParams.i + "");
									money = nowMoney;
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if(9 == m) {//长枪陷阱
								int nowMoney = money - 30;
								if (nowMoney >= 0) {
									addList(new LanceTrap());
									ConfigParams.list.add(ConfigParams.i + "");
									money = nowMoney;
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if (11 == m) {// 升级
								// An upgrade finds the soldier whose getMapIndex equals
								// ConfigParams.i and prices it by soldier number 1–6 as 50, 50,
								// 70, 100, 120 or 140. A soldier number outside 1–6 leaves
								// nowMoney at 0 and shows hint 2. For a level-1 soldier number 3
								// with money 100, money becomes 30 and the level becomes 2. A new
								// level of 3 or more is refused.
								int nowMoney = 0;
								for (int i1 = 0; i1 < soldierList.size(); i1++) {
									Model m2 = soldierList.get(i1);
									if (m2.getMapIndex() == ConfigParams.i) {
										switch (m2.getSoldierNum()) {
										case 1:
											nowMoney = money - 50;
											break;
										case 2:
											nowMoney = money - 50;
											break;
										case 3:
											nowMoney = money - 70;
											break;
										case 4:
											nowMoney = money - 100;
											break;
										case 5:
											nowMoney = money - 120;
											break;
										case 6:
											nowMoney = money - 140;
											break;
										default:
											break;
										}
										if (nowMoney > 0) {
											int level = m2.getLevel() + 1;
											if (level >= 3) {
												rw.setNum(3);
												rw.setShow(true);
											} else {
												m2.setLevel(level);
												money = nowMoney;
												sound(SoundManager.SOUND_SHENGJI);
											}
										} else {
											rw.setNum(2);
											rw.setShow(true);
										}
										break;
									}
								}
							} else if (12 == m) {// 移除
								// Removal refunds 20 plus 5 per soldier level for a soldier, or a
								// flat 15 for a weapon. Both loops run, and each stops at its
								// first match at ConfigParams.i.
								for (int i1 = 0; i1 < soldierList.size(); i1++) {
									Model m2 = soldierList.get(i1);
									if (m2.getMapIndex() == ConfigParams.i) {
										soldierList.remove(m2);
										ConfigParams.list.remove(ConfigParams.i + "");
										int moneyextr = m2.getSoldierLevel() * 5;
										money = money + moneyextr + 20;
										break;
									}
								}
								for(int i1 = 0; i1 < weaponList.size(); i1 ++) {
									Model m2 = weaponList.get(i1);
									if (m2.getMapIndex() == ConfigParams.i) {
										weaponList.remove(m2);
										ConfigParams.list.remove(ConfigParams.i + "");
										money = money + 15;
										break;
									}
								}
							} else if (13 == m) {// 购买技能提示

								rw.setNum(0);
								rw.setShow(true);

							} 
						}
						// The same tap is then offered to the skill pane. Codes 13–15 buy spawner
						// soldiers for 300, 400 or 500 and record the choice in
						// ConfigParams.currHighSoldier. Codes 16–20 start MyGen skills 1–5, and
						// code 21 fires lasers. Code 13 means a purchase here, while in menuList
						// it only raises hint 0.
						for (int i = 0; i < highSkillList.size(); i++) {
							Model model = highSkillList.get(i);
							int m = model.onTouch(event);
							if (13 == m) { //生成初级兵
								int nowMoney = money - 300;
								if (nowMoney >= 0) {
									addList(new GenSoldier1());
									money = nowMoney;
									haveHighSoldier = true ;
									ConfigParams.currHighSoldier = 1 ;
									sound(SoundManager.SOUND_SHENGJI);
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if (14 == m) {//中级
								int nowMoney = money - 400;
								if (nowMoney >= 0) {
									addList(new GenSoldier2());
									money = nowMoney;
									haveHighSoldier = true ;
									ConfigParams.currHighSoldier = 2 ;
									sound(SoundManager.SOUND_SHENGJI);
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if (15 == m) {	//高级
								int nowMoney = money - 500;
								if (nowMoney >= 0) {
									addList(new GenSoldier3());
									money = nowMoney;
									haveHighSoldier = true ;
									ConfigParams.currHighSoldier = 3 ;
									sound(SoundManager.SOUND_SHENGJI);
								} else {
									rw.setNum(2);
									rw.setShow(true);
								}
							} else if (16 == m) {	 //最初级的技能	
								// Skills work only when the pane shows them, and only through the
								// first MyGen in genList. Every current enemy is marked setHighHurt
								// before the skill starts.
								boolean isShow = model.isShow() ;
								if(isShow) {
									for (int i1 = 0; i1 < genList.size(); i1++) {//genList是生成怪的地方
										Model md = genList.get(i1);
										if (md instanceof MyGen) {
											setSkillNum(0);
											for (int j = 0; j < enemyList.size(); j++) {
												Model temp = enemyList.get(j);
												temp.setHighHurt(true);
											}
											md.setAttack(true);
											md.setSkillNum(1);
											// setSkillNum(0) resets the number that onDraw hands
											// to enemies, and the pane records the start time of
											// the skill.
											pane.setSkillTime(System.currentTimeMillis());
											break;
										}
									}
								} else {
									rw.setNum(1);
									rw.setShow(true);
								}
							} else if (17 == m) {
								boolean isShow = model.isShow() ;
								if(isShow) {
									for (int i1 = 0; i1 < genList.size(); i1++) {
										Model md = genList.get(i1);
										if (md instanceof MyGen) {
											setSkillNum(0);
											for (int j = 0; j < enemyList.size(); j++) {
												Model temp = enemyList.get(j);
												temp.setHighHurt(true);
											}
											md.setAttack(true);
											md.setSkillNum(2);
											pane.setSkillTime(System.currentTimeMillis());
											break;
										}
									}
								} else {
									rw.setNum(1);
									rw.setShow(true);
								}
							}
							else if (18 == m) {
								boolean isShow = model.isShow() ;
								if(isShow) {
									for (int i1 = 0; i1 < genList.size(); i1++) {
										Model md = genList.get(i1);
										if (md instanceof MyGen) {
											setSkillNum(0);
											for (int j = 0; j < enemyList.size(); j++) {
												Model temp = enemyList.get(j);
												temp.setHighHurt(true);
											}
										
											md.setAttack(true);
											md.setSkillNum(3);
											pane.setSkillTime(System.currentTimeMillis());
											break;
										}
									}
								} else {
									rw.setNum(1);
									rw.setShow(true);
								}							
							}
							else if (19 == m) {
								boolean isShow = model.isShow() ;
								if(isShow) {
									for (int i1 = 0; i1 < genList.size(); i1++) {
										Model md = genList.get(i1);
										if (md instanceof MyGen) {
											setSkillNum(0);
											for (int j = 0; j < enemyList.size(); j++) {
												Model temp = enemyList.get(j);
												temp.setHighHurt(true);
											}
										
											md.setAttack(true);
											md.setSkillNum(4);
											pane.setSkillTime(System.currentTimeMillis());
											break;
										}
									}
								} else {
									rw.setNum(1);
									rw.setShow(true);
								}								
							}
							else if (20 == m) {
								boolean isShow = model.isShow() ;
								if(isShow) {
									for (int i1 = 0; i1 < genList.size(); i1++) {
										Model md = genList.get(i1);
										if (md instanceof MyGen) {
											setSkillNum(0);
											for (int j = 0; j < enemyList.size(); j++) {
												Model temp = enemyList.get(j);
												temp.setHighHurt(true);
											}
										
											md.setAttack(true);
											md.setSkillNum(5);
											pane.setSkillTime(System.currentTimeMillis());
											break;
										}
									}
								} else {
									rw.setNum(1);
									rw.setShow(true);
								}								
							}
							else if (21 == m) {
								boolean isShow = model.isShow() ;
								if(isShow) {
									for (int i1 = 0; i1 < genList.size(); i1++) {
										Model md = genList.get(i1);
										if (md instanceof MyGen) {
											setSkillNum(0);
											md.setAttack(true);
											// Code 21 marks no enemies and sets no skill number on
											// the spawner. It adds lasers of attack 300 on every
											// lane through addGuang.
											addGuang(300);
											pane.setSkillTime(System.currentTimeMillis());
											break;
										}
									}
								} else {
									rw.setNum(1);
									rw.setShow(true);
								}								
							}
							else if (22 == m) {

								rw.setNum(0);
								rw.setShow(true);

							}
						}
						// menuList is emptied down to the hint alone, so the menu closes but a raised
						// hint stays drawn.
						while (menuList.size() > 0) {
							menuList.remove(0) ;
						}
						menuList.add(rw);
				
						// The skill list is emptied each time. On fourth stages the pane goes back
						// in until a spawner soldier has been bought.
						while (highSkillList.size() > 0) {
							highSkillList.remove(0) ;
						}
						if(!haveHighSoldier && ConfigParams.currStage % 4 == 0) {
							highSkillList.add(hpm);
						}
					
						// With ck cleared, the next press goes to the pane hit test below.
						ck = false;//关闭单机某个小人的状态
					} else {

						// A null result means the tap matched nothing and ck stays false.
						List<Model> model = pane.isContain(x, y); // 判断是否中了士兵
						if (model != null) {
						
							for (int i = 0; i < model.size(); i++) {
								// On every fourth stage, a tap in rect[41] sends the menu to highSkillList
								// instead of menuList.
								if (ConfigParams.rect[41].contains(x, y) && ConfigParams.currStage % 4 == 0) {
									highSkillList.add(model.get(i));
								} else {
									menuList.add(model.get(i));// 通过layer添加哪个士兵被点击了
								}
							}
							sound(SoundManager.SOUND_MAGIC) ;
							ck = true;
						}
					}
				}
			
				// Toggling this flag also silences every effect played through sound().
				if (musicRect.contains(x, y)) {
					if(SoundManager.isplayMusic) {
						SoundManager.isplayMusic = false ;
					} else {
						SoundManager.isplayMusic = true ;
					}
				}
			
			
				// After this tap the next frame draws the play button and stops the loop. The
				// context must be a StartActivity for the music call.
				if (stopRect.contains(x, y)){
					isStop = true ;
					StartActivity as = (StartActivity) context;
					as.stopMusic();
				}
			
				// The city gains one life when ConfigParams.pointTotal is 100 or more. Otherwise
				// only the toast is shown.
				if (bloodRect.contains(x, y)){
					if(ConfigParams.pointTotal < 100){
						Toast.makeText(context, "积分不足100，到\"推荐应用\"获取积分", Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(context, "生命+1，积分扣去100", Toast.LENGTH_LONG).show();
						cityBlood++;
						System.out.println("blood:  "+ConfigParams.pointTotal);
					}
				}
			
			} else { // 游戏暂停、返回或结束的阶段
				// With the loop stopped, this branch covers the stage buttons of the win screen,
				// resuming from pause, and the three outcomes of the back dialog.
				if(stagebt1 != null && stagebt1.contains(x, y)) {
					Intent intent = new Intent(context, WelActivity.class);
					context.startActivity(intent);
				} 
				if(stagebt2 != null && stagebt2.contains(x, y)) {
					// stagebt2 reloads with currStage already advanced by the win handling.
					soldierList = new ArrayList<Model>() ;
					Intent intent = new Intent(context, LoadingActivity.class);
					context.startActivity(intent);
				} 
				// The old loop thread has ended, so resuming starts a new one on this view.
				if(isStop && playRect.contains(x, y)) {//游戏暂停 点击“开始游戏”
					if(SoundManager.isplayBtMusic) {
						SoundManager.sp.play(SoundManager.playBt, SoundManager.audioInt, SoundManager.audioInt , 1, 0 , 1.0f);
					}
					isStop = false ;
					global = true ;
					StartActivity as = (StartActivity) context;
					as.startMusic() ;
					new Thread(this).start();
				}
				// Return resets all state and opens the welcome screen, finishing this activity.
				if(isDrawBack && mainRect.contains(x, y)) {//返回界面 点击了 “返回”
					if(SoundManager.isplayBtMusic) {
						SoundManager.sp.play(SoundManager.playBt, SoundManager.audioInt, SoundManager.audioInt , 1, 0 , 1.0f);
					}
					ConfigParams.clear();
					clearParam() ;
					Intent intent = new Intent(context, WelActivity.class);
					context.startActivity(intent);
					finish();
				} else if(isDrawBack && cancelRect.contains(x, y)) {//点击 “取消”
					if(SoundManager.isplayBtMusic) {
						SoundManager.sp.play(SoundManager.playBt, SoundManager.audioInt, SoundManager.audioInt , 1, 0 , 1.0f);
					}
					clearParam() ;
					int stage = ConfigParams.currStage ;
					ConfigParams.clear();
					ConfigParams.currStage = stage ;
					Intent intent = new Intent(context, LoadingActivity.class);
					context.startActivity(intent);
					finish();
				} else if(isDrawBack){
					isDrawBack = false ;
					global = true ;
					new Thread(this).start();
				}
			}
		}
		// Returning false means this view does not claim the gesture, so Android normally does not
		// deliver that gesture's later events here.
		return false;
	}
	
	/**
	 * Called by models to fire an arrow. The arrow is stored by addList according to its type, and
	 * the arrow sound is played.
	 */
	public void addArrow(float x, float y, int line, int attack) {
		addList(new Arrow(x, y, line, attack));
		sound(SoundManager.SOUND_ARROW);
	}
	
	/**
	 * For each of the 5 lanes, adds two lasers at each x of 320, 240, 160, 80 and 0, for 50 lasers
	 * in total. Lane i takes random heights between 0 and the top of rect[(i + 2) * 10], so lane 0
	 * uses rect[20]; with a top of 200 each y falls in [0, 200).
	 */
	public void addGuang(int attack) {
		for(int i = 0 ; i < 5 ; i ++) {
			double y = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			double y1 = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			addList(new Laser(320, (float)y, i, attack));
			addList(new Laser(320, (float)y1, i, attack));
			
			y = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			y1 = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			addList(new Laser(240, (float)y, i, attack));
			addList(new Laser(240, (float)y1, i, attack));
			
			y = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			y1 = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			addList(new Laser(160, (float)y, i, attack));
			addList(new Laser(160, (float)y1, i, attack));
			
			y = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			y1 = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			addList(new Laser(80, (float)y, i, attack));
			addList(new Laser(80, (float)y1, i, attack));
			
			y = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			y1 = ConfigParams.rect[(i + 2) * 10].top * Math.random() ;
			addList(new Laser(0, (float)y, i, attack));
			addList(new Laser(0, (float)y1, i, attack));
		}
	}
	
	/**
	 * Adds 15 blasts, one on each of rect 17–19, 27–29, 37–39, 47–49 and 57–59. The blasts in each
	 * group of ten are given line numbers 1 to 5.
	 */
	public void addDi(int attack) {
		addList(new BlastGen(ConfigParams.rect[17], 1, attack));
		addList(new BlastGen(ConfigParams.rect[27], 2, attack));
		addList(new BlastGen(ConfigParams.rect[37], 3, attack));
		addList(new BlastGen(ConfigParams.rect[47], 4, attack));
		addList(new BlastGen(ConfigParams.rect[57], 5, attack));
		addList(new BlastGen(ConfigParams.rect[18], 1, attack));
		addList(new BlastGen(ConfigParams.rect[28], 2, attack));
		addList(new BlastGen(ConfigParams.rect[38], 3, attack));
		addList(new BlastGen(ConfigParams.rect[48], 4, attack));
		addList(new BlastGen(ConfigParams.rect[58], 5, attack));
		addList(new BlastGen(ConfigParams.rect[19], 1, attack));
		addList(new BlastGen(ConfigParams.rect[29], 2, attack));
		addList(new BlastGen(ConfigParams.rect[39], 3, attack));
		addList(new BlastGen(ConfigParams.rect[49], 4, attack));
		addList(new BlastGen(ConfigParams.rect[59], 5, attack));				
	}
	
	/**
	 * Called by models to add a DarkMagic effect, which addList stores according to its type.
	 */
	public void addDarkMagic(float x, float y, int line, int attack) {
		addList(new DarkMagic(x, y, line, attack));
	}
	
	
	
	// precondiction: int i :游戏中音效文件的编号
	// return : void
	
	public void sound(int i) {
		// Effects play only while the music flag is on, at the shared volume.
		if(SoundManager.isplayMusic) {
			SoundManager.sp.play(SoundManager.soundPoolMap.get(i), SoundManager.audioInt, SoundManager.audioInt , 1, 0 , 1.0f);
		}
	}
	/**
	 * Models call this with themselves; the model's line picks the lane, and lines outside 0–4 do
	 * nothing. Each case checks the same types in the same order, and a model that is not live is
	 * skipped. The lock on holder is reentrant, so a call made by the thread already inside a
	 * frame goes ahead.
	 */
	public void checkCollision(Model model) {
		synchronized (holder) {
			switch(model.getLine()) {
			case 0:								
				if(model.isLive() && model instanceof EnemySoldier) {
					checkCollisionEnemy(model, 0);
				} else if(model.isLive() && model instanceof ArrowGun) {
					checkCollisionMy(model, 0);
				} else if(model.isLive() && model instanceof Trap) {
					checkCollisionTrap(model, 0);
				} else if(model.isLive() && model instanceof EnemyWeapon) {
					checkCollisionEnemyWeapon(model, 0);
				}
				break;
			case 1:
				if(model.isLive() && model instanceof EnemySoldier) {
					checkCollisionEnemy(model, 1);
				}  else if(model.isLive() && model instanceof ArrowGun) {
					checkCollisionMy(model, 1);
				} else if(model.isLive() && model instanceof Trap) {
					checkCollisionTrap(model, 1);
				} else if(model.isLive() && model instanceof EnemyWeapon) {
					checkCollisionEnemyWeapon(model, 1);
				}
				break;
			case 2:	
				if(model.isLive() && model instanceof EnemySoldier) {
					checkCollisionEnemy(model, 2);
				} else if(model.isLive() && model instanceof ArrowGun) {
					checkCollisionMy(model, 2);
				} else if(model.isLive() && model instanceof Trap) {
					checkCollisionTrap(model, 2);
				} else if(model.isLive() && model instanceof EnemyWeapon) {
					checkCollisionEnemyWeapon(model, 2);
				}
				break;
			case 3:
				if(model.isLive() && model instanceof EnemySoldier) {
					checkCollisionEnemy(model, 3);
				} else if(model.isLive() && model instanceof ArrowGun) {
					checkCollisionMy(model, 3);
				} else if(model.isLive() && model instanceof Trap) {
					checkCollisionTrap(model, 3);
				} else if(model.isLive() && model instanceof EnemyWeapon) {
					checkCollisionEnemyWeapon(model, 3);
				}
				break;
			case 4:	
				if(model.isLive() && model instanceof EnemySoldier) {
					checkCollisionEnemy(model, 4);
				} else if(model.isLive() && model instanceof ArrowGun) {
					checkCollisionMy(model, 4);
				} else if(model.isLive() && model instanceof Trap) {
					checkCollisionTrap(model, 4);
				} else if(model.isLive() && model instanceof EnemyWeapon) {
					checkCollisionEnemyWeapon(model, 4);
				}
				break;
			}
		}
	}
	
	// 敌方士兵与我方士兵的碰撞
	public void checkCollisionEnemy(Model model, int n) {
		// target counts down once per live soldier in lane n. If it never moves, no soldier holds
		// the lane, and the enemy stops attacking after the loop.
		int target = soldierList.size() ;
		int targetTemp = target ;
		for (int i = 0; i < soldierList.size(); i++) {
			Model m = soldierList.get(i);
			if (m.getLine() == n && m.isLive()) {
				target -- ;

				int x1 = m.getTouchArea().left;
				int xw1 = m.getTouchArea().right - m.getTouchArea().left;
				int x2 = model.getTouchArea().left;
				int xw2 = model.getTouchArea().right - model.getTouchArea().left;
				
		
				// Contact needs half the summed widths to exceed the centre distance plus 50 plus
				// cun4[37]. With widths 60 and 60 and an offset of 0, that means centres less than
				// 10 px apart. The soldier's right edge must also be within 90 px of the enemy's
				// left edge.
				if (Math.abs((xw1 + xw2) / 2)
						- (Math.abs((xw1 / 2 + x1) - (xw2 / 2 + x2)) + 50 + Devices.cun4[37]) > 0) {
					if (m.getTouchArea().right - x2 < 90) {
						// 两个触摸的区域
						model.setAttack(true);
						model.setAttackFrames(20);
						m.setAttack(true);
						int hp = m.getLife();
						// Damage applies only when isHarm reports true for the attacker, in both
						// directions of the exchange.
						if (model.isHarm()) {
							
							
							hp = hp - model.getAttack();//敌人的伤害
							m.setLife(hp);
							m.hurtEnemy(true);
						}
						
						
						if (hp <= 0) {//如果死亡
							model.setAttack(false);
						}

						int ehp = model.getLife();
						if (m.isHarm()) {
							
							
							ehp = ehp - m.getAttack();
							model.setLife(ehp);
							// Four soldier types give the enemy a hurt index from 0 to 3. Other
							// soldiers deal damage without that call.
							if(m instanceof BladeSoldier) {
								model.hurtSoldier(true, 0);
							} else if(m instanceof LanceSoldier) {
								model.hurtSoldier(true, 1);
							} else if(m instanceof SwordSoldier) {
								model.hurtSoldier(true, 2);
							} else if(m instanceof Blade2Soldier) {
								model.hurtSoldier(true, 3);
							}
						}
						
						
						// The reward is 20 plus 10 per enemy level: a level-2 enemy gives 40.
						if (ehp <= 0) {
							m.setAttack(false);
							int moneyextr = model.getEnemyLevel() * 10 ;
							money = money  + moneyextr + 20;
							System.out.println("money------");
						}
					}
				}
			}
		}
		if(target == targetTemp) {
			model.setAttack(false);			
		}
	}

	/**
	 * A player projectile hits every live enemy in its lane whose centre is close enough. Half the
	 * summed widths must exceed the centre distance plus 120 plus cun4[49], so widths 300 and 60
	 * with an offset of 0 need centres less than 60 px apart.
	 */
	public void checkCollisionMy(Model model, int n) {// 我方的弓箭
		for (int i = 0; i < enemyList.size(); i++) {
			Model m = enemyList.get(i);
			if (m.getLine() == n && m.isLive()) {
				int x1 = m.getTouchArea().left;
				int xw1 = m.getTouchArea().right - m.getTouchArea().left;
				int x2 = model.getTouchArea().left;
				int xw2 = model.getTouchArea().right - model.getTouchArea().left;
				if (Math.abs((xw1 / 2 + x1) - (xw2 / 2 + x2)) + 120 + Devices.cun4[49] < Math.abs((xw1 + xw2) / 2)) {

					// 两个触摸的区域

					model.setAttack(true);
					if (model.isHarm()) {
						int hp = m.getLife();
						m.setLife(hp - model.getAttack());
						// An enemy of type 0 takes the projectile's type as its state.
						if(m.getType() == 0) {
							m.setHaveState(model.getType());
						}
						sound(SoundManager.SOUND_ARROWZHONG);
						if(hp - model.getAttack() <= 0) {
							int moneyextr = m.getEnemyLevel() * 10 ;
							money = money  + moneyextr + 20;
							sound(SoundManager.SOUND_MONEY);
						}
					}

				}
			}
		}
	}
	
	/**
	 * Enemy projectiles damage every live soldier in the lane within a 30 px overlap margin. No
	 * money is paid for these hits.
	 */
	public void checkCollisionEnemyWeapon(Model model, int n) {
		for (int i = 0; i < soldierList.size(); i++) {// 我方的人
			Model m = soldierList.get(i);
			if (m.getLine() == n && m.isLive()) {
				int x1 = m.getTouchArea().left;
				int xw1 = m.getTouchArea().right - m.getTouchArea().left;
				int x2 = model.getTouchArea().left;
				int xw2 = model.getTouchArea().right - model.getTouchArea().left;
				if (Math.abs((xw1 / 2 + x1) - (xw2 / 2 + x2)) + 30 < Math.abs((xw1 + xw2) / 2)) {

					// 两个触摸的区域

					model.setAttack(true);
					if (model.isHarm()) {
						int hp = m.getLife();
						m.setLife(hp - model.getAttack());
					}

				}
			}
		}
	}
	
	public void checkCollisionTrap(Model model, int n) {
		for (int i = 0; i < enemyList.size(); i++) {// 敌方的人
			Model m = enemyList.get(i);
			if (m.getLine() == n && m.isLive()) {
				// The enemy's left edge is moved 29 px right before the overlap test, whose margin
				// is 80 plus cun4[55].
				int x1 = m.getTouchArea().left + 29;
				int xw1 = m.getTouchArea().right - m.getTouchArea().left;
				int x2 = model.getTouchArea().left;
				int xw2 = model.getTouchArea().right - model.getTouchArea().left;
				if (Math.abs((xw1 / 2 + x1) - (xw2 / 2 + x2)) + 80 + Devices.cun4[55] < Math.abs((xw1 + xw2) / 2)) {

					// 两个触摸的区域

					model.setAttack(true);
					int hp = m.getLife();
					hp = hp - model.getAttack();
					m.setLife(hp);					
					// After a hit the trap's attack value is set to 0 through setAttack(int).
					model.setAttack(0);
					if(m.getType() == 0) {
						m.setHaveState(model.getType());
					}
					// The trap reward uses getLevel, unlike the getEnemyLevel used for soldier and
					// arrow kills.
					if (hp <= 0) {
						int moneyextr = m.getLevel() * 10 ;
						money = money  + moneyextr + 20;
						sound(SoundManager.SOUND_MONEY);
					}

				}
			}
		}
	}
	
	
	
	/**
	 * Adds the same kill reward formula, 20 plus 10 per level, so level 3 gives 50. It locks this
	 * view rather than holder.
	 */
	public void addMoney(int level) {
		synchronized (this) {
			money = money + level * 10 + 20;
			System.out.println("money");
		}
	}
	
	/**
	 * 
	 * clear all param 
	 * 
	 */
	
	public void clearParam() {
		paint = new Paint(); // 画笔
		holder = getHolder(); // 图层监听
		holder.addCallback(this);
		
		pane = new Pane();
		cardList = new ArrayList<Model>(); // 卡牌的集合
		menuList = new ArrayList<Model>(); // 放在地图上的集合
		soldierList = new ArrayList<Model>(); // 我方的士兵
		enemyList = new ArrayList<Model>(); // 敌方的士兵
		weaponList = new ArrayList<Model>(); // 放武器的集合
		highSkillList = new ArrayList<Model>(); // 放高级技能的集合
		genList = new ArrayList<Model>(); // 生成怪的集合
		global = true ; // 游戏是否继续
		money = 1000 ;  //卡牌需要钱
		cityBlood = 10 ; // 城池的耐久度
		ck = false; // true 表示点中了士兵，false 没有点中士兵
		ck1 = false;//单机3 次，升级士兵
		isDrawStart = false; //游戏开始
		isShowStage = false; //游戏背景画面
		isEnemyEnety = false; //后面是不是有生成怪生成的点
		isDrawBack = false;
		drawStartHeight = 0; //初始化在中间 或者说是高度
		drawStartSpeed = 20;
		addEnemyTime = 2500; // 生成怪物的时间
		drawStartInt = 0; //计数
		killEnemyNum = 0; // 被消灭的怪物个数
		skillNum = 0; // 玩家使用技能编号
	}
}
