/*
 * Hosts the battle screen, which is drawn by a StartView, and keeps that view's state alive across
 * pause and resume. onPause copies the lists, counters and flags through StartView.getInstance()
 * into fields, clears the global flag and drops sv. The next onResume sees sv is null, builds a
 * new StartView, restores every saved value that was set, switches global back on and shows it.
 * Looping battle music starts on resume when enabled, is chosen by ConfigParams.currStage, and
 * stops on pause.
 */
package com.privovio.sanguoweilue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManager;

import com.privovio.global.ConfigParams;
import com.privovio.global.MyActivityManger;
import com.privovio.global.SoundManager;
import com.privovio.model.Model;
import com.privovio.view.StartView;

import java.util.ArrayList;

public class StartActivity extends Activity {
	/**
	 * These fields hold the view's state only between onPause and the next onResume; null means
	 * nothing was saved.
	 */
	private ArrayList<Model> cardList;
	private ArrayList<Model> menuList;
	private ArrayList<Model> soldierList;
	private ArrayList<Model> enemyList;
	private ArrayList<Model> weaponList;
	private ArrayList<Model> highSkillList;
	private ArrayList<Model> genList;
	/**
	 * -1 marks that no value was saved yet.
	 */
	private int cityBlood = -1;
	private int money = -1;
	private boolean haveGenEnemy;
	private boolean haveHighSoldier;
	private boolean isDrawStart;
	private boolean isShowStage;
	private int killEnemyNum = 0;
	
	/**
	 * null after onPause, which signals onResume to rebuild the view.
	 */
	StartView sv = null;
	private MediaPlayer mp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		System.out.println("onCreate");
		super.onCreate(savedInstanceState);
		/**设置屏幕常亮*/
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		sv = new StartView(this);
		/**获得控制权*/
		setContentView(sv);
		MyActivityManger.list.add(this);
	}
	
	@Override
	protected void onStart() {
		System.out.println("onStart");
		super.onStart();
	}

	@Override
	protected void onResume() {
		System.out.println("onResume");
		super.onResume();
		// On the first resume after onCreate, sv is already set, so this rebuild is skipped.
		if(sv == null){
			sv = new StartView(this);
			// A value of -1 counts as nothing saved, so the new view keeps its own default.
			if(cityBlood!=-1){
				sv.setCityBlood(cityBlood);
			}
			if(money!=-1){
				sv.setMoney(money);
			}
			if(cardList!=null){
				sv.setCardList(cardList);
			}
			if(menuList!=null){
				sv.setMenuList(menuList);
			}
			if(soldierList!=null){
				sv.setSoldierList(soldierList);
			}
			if(enemyList!=null){
				sv.setEnemyList(enemyList);
			}
			if(weaponList!=null){
				sv.setWeaponList(weaponList);
			}
			if(highSkillList!=null){
				sv.setHighSkillList(highSkillList);
				// size() is read again on every pass, so elements are removed from the front until
				// highSkillList is empty.
				for(int i=0;i<highSkillList.size();){
					highSkillList.remove(0);
				}
			}
			if(genList!=null){
				sv.setGenList(genList);
			}
			sv.setShowStage(isShowStage);
			sv.setHaveHighSoldier(haveHighSoldier);
			sv.setHaveGenEnemy(haveGenEnemy);
			sv.setDrawStart(isDrawStart);
			sv.setKillEnemyNum(killEnemyNum);
			// The global flag is switched on through the static StartView.getInstance() after the
			// new view's state is restored; onPause switches it off.
			StartView.getInstance().global = true;
			setContentView(sv);
		}
		if(SoundManager.isplayBkMusic){
			/**开启音乐*/
			startMusic();
		}
	
	}

	@Override
	protected void onPause() {
		System.out.println("onPause");
		super.onPause();
		if(sv != null){
			// State is read through StartView.getInstance(), and must be copied before sv is set
			// to null below.
			StartView.getInstance().global = false;
			cardList = StartView.getInstance().getCardList();
			menuList = StartView.getInstance().getMenuList();
			soldierList = StartView.getInstance().getSoldierList();
			enemyList = StartView.getInstance().getEnemyList();
			weaponList = StartView.getInstance().getWeaponList();
			highSkillList = StartView.getInstance().getHighSkillList();
			genList = StartView.getInstance().getGenList();
			cityBlood = StartView.getInstance().getCityBlood();
			money = StartView.getInstance().getMoney();
			haveHighSoldier = StartView.getInstance().isHaveHighSoldier();
			haveGenEnemy = StartView.getInstance().isHaveGenEnemy();
			isDrawStart = StartView.getInstance().isDrawStart();
			isShowStage = StartView.getInstance().isShowStage();
			killEnemyNum = StartView.getInstance().getKillEnemyNum();
			sv = null;
		}
		// Runs even when sv was already null, so music never outlives the pause.
		stopMusic();
	}

	@Override
	protected void onStop() {		
		System.out.println("onStop");
		super.onStop();
	}
	
	/**
	 * 开启音乐
	 */
	public void startMusic(){
		// Stages 4, 8, 12 and 16 each have their own track; other even stages use music_battle1
		// and other odd stages use music_battle2. For example, 6 gives music_battle1, 7 gives
		// music_battle2 and 4 gives survival.
		if((ConfigParams.currStage%2 == 0)&& ConfigParams.currStage !=4 && ConfigParams.currStage !=8
				&& ConfigParams.currStage !=12&&ConfigParams.currStage !=16){
			mp = MediaPlayer.create(this, R.raw.music_battle1);
		}else if((ConfigParams.currStage%2 == 1)&& ConfigParams.currStage !=4 && ConfigParams.currStage !=8
				&& ConfigParams.currStage !=12&&ConfigParams.currStage !=16){
			mp = MediaPlayer.create(this, R.raw.music_battle2);
		}else if(ConfigParams.currStage == 4){
			mp = MediaPlayer.create(this, R.raw.survival);
		}else if(ConfigParams.currStage == 8){
			mp = MediaPlayer.create(this, R.raw.prologue);
		}else if(ConfigParams.currStage == 12){
			mp = MediaPlayer.create(this, R.raw.capture);
		}else if(ConfigParams.currStage == 16){
			mp = MediaPlayer.create(this, R.raw.battle);
		}
		mp.setLooping(true);
		mp.setVolume(0.6f, 0.6f);
		mp.start();
	}
	/**停止音乐*/
	public void stopMusic(){
		// Guards against pausing when no music was started.
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items to the menu.
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_HOME){
			// Passes the key to the view by setting its drawBack flag. Returning false without the
			// superclass reports the key as not handled.
			sv.setDrawBack(true);
		}
		return false;
	}
	
	public void getUpdatePoints(String currencyName, int pointTotal){
		// Stores the reported total in the static ConfigParams.pointTotal.
		ConfigParams.pointTotal = pointTotal;
	}

	public void getUpdatePointsFailed(String error){
		
	}

}
