/*
 * Runs the stage-select screen: it shows 16 stage buttons, each with a lock image, and lets the
 * player start any stage up to the unlocked count that SqlService returns. onCreate reads that
 * count into stage, wires the buttons and removes the lock images of unlocked stages. It also
 * shows a shared background bitmap and an ad banner. A tap on an unlocked stage plays the button
 * sound, records the stage in ConfigParams.currStage and in the database, then opens
 * LoadingActivity and closes this screen. Background music is created in onResume and released in
 * onPause. Back or Home returns to WelActivity.
 */
package com.privovio.sanguoweilue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.domob.android.ads.DomobAdEventListener;
import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobAdView;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.global.MyActivityManger;
import com.privovio.global.SoundManager;
import com.privovio.sqlite.SqlService;
import com.privovio.tools.DeviceTools;

public class StageActivity extends Activity {
	/**
	 * Source of the unlocked-stage count, and where a chosen stage is saved through
	 * updateCurrStage.
	 */
	SqlService ss;
	/**
	 * Count of unlocked stages, read from ss.getStage(). Stages 1 to stage can be played. It has to
	 * stay within 0..16 because suos has 16 entries.
	 */
	int stage;
	/**背景音乐播放器*/
	private MediaPlayer mp;
	/**关卡按钮*/
	private ImageView ivs[];
	/**锁定图片*/
	private ImageView suos[];
	/*广告*/  
	RelativeLayout mAdContainer;  
	/**
	 * Banner created in onCreate and placed inside mAdContainer.
	 */
	DomobAdView mAdview320x50;  
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mystage);
		// Parent layout of the lock images; unlocking removes a lock from this layout so it no
		// longer covers its button.
		RelativeLayout rl = findViewById(R.id.relativel);
		/**查询关卡数据*/
		ss = new SqlService(this);
		/**查询关卡数*/
		stage = ss.getStage();
		/**为关卡添加按钮*/
		ivs = new ImageView[16];
		// ivs must be allocated first, because setImageViewOnclick fills every slot. The listeners
		// read stage when tapped, not when wired.
		setImageViewOnclick();
		/**加载锁*/
		suos = new ImageView[16];
		suos[0] = findViewById(R.id.suo1);
		suos[1] = findViewById(R.id.suo2);
		suos[2] = findViewById(R.id.suo3);
		suos[3] = findViewById(R.id.suo4);
		suos[4] = findViewById(R.id.suo5);
		suos[5] = findViewById(R.id.suo6);
		suos[6] = findViewById(R.id.suo7);
		suos[7] = findViewById(R.id.suo8);
		suos[8] = findViewById(R.id.suo9);
		suos[9] = findViewById(R.id.suo10);
		suos[10] = findViewById(R.id.suo11);
		suos[11] = findViewById(R.id.suo12);
		suos[12] = findViewById(R.id.suo13);
		suos[13] = findViewById(R.id.suo14);
		suos[14] = findViewById(R.id.suo15);
		suos[15] = findViewById(R.id.suo16);
		// Removes the locks of stages 1 to stage. For example, stage = 3 removes suo1 to suo3, so
		// locks 4 to 16 stay on screen. With stage = 0 no lock is removed.
		for(int i=0;i<stage;i++){
			rl.removeView(suos[i]);
		}
		// Adds this screen to the static list kept by MyActivityManger.
		MyActivityManger.list.add(this);
		ImageView bkg = findViewById(R.id.bkgd);
		// The paper bitmap is decoded and resized only on the first creation, then cached in the
		// static ImageManager.paper so later screens reuse the same Bitmap.
		if(ImageManager.paper  == null){
			ImageManager.paper = DeviceTools.resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.paper),this);
		}
		bkg.setImageBitmap(ImageManager.paper);
		/*广告*/
		    mAdContainer = findViewById(R.id.adcontainer);

		    // Builds the 320x50 banner with ConfigParams.DUOMENG, then sets its targeting fields
		    // before it is attached.
		    mAdview320x50 = new DomobAdView(this, ConfigParams.DUOMENG, "320x50");  
		    mAdview320x50.setKeyword("game");  
		    mAdview320x50.setUserGender("male");  
		    mAdview320x50.setUserBirthdayStr("2013-08-08");  
		    mAdview320x50.setUserPostcode("123456");  
		    // Each callback only writes a log line, so ad events never change the screen's state.
		    mAdview320x50.setAdEventListener(new DomobAdEventListener() {
				
				@Override
				public void onDomobAdReturned(DomobAdView arg0) {
					Log.i("DomobSDKDemo", "onDomobAdReturned");
				}
				
				@Override
				public void onDomobAdOverlayPresented(DomobAdView arg0) {
					Log.i("DomobSDKDemo", "overlayPresented");
				}
				
				@Override
				public void onDomobAdOverlayDismissed(DomobAdView arg0) {
					Log.i("DomobSDKDemo", "Overrided be dismissed");
				}
				
				@Override
				public void onDomobAdClicked(DomobAdView arg0) {
					Log.i("DomobSDKDemo", "onDomobAdClicked");
				}
				
				@Override
				public void onDomobAdFailed(DomobAdView arg0, DomobAdManager.ErrorCode arg1) {
					Log.i("DomobSDKDemo", "onDomobAdFailed");
				}
				
				@Override
				public void onDomobLeaveApplication(DomobAdView arg0) {
					Log.i("DomobSDKDemo", "onDomobLeaveApplication");
				}
			});
		    // The banner appears only once it is added to the container from the layout.
		    mAdContainer.addView(mAdview320x50);  
		
	}
	/**为所有的关卡添加按钮（跳转）*/
	private void setImageViewOnclick(){
		/**关卡1*/
		ivs[0] = findViewById(R.id.stage1);
		// Every stage button follows this pattern. The tap does anything only when the button's
		// number is no greater than stage. For example, with stage = 5 a tap on stage 6 fails
		// stage>=6 and is ignored.
		ivs[0].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=1){
					playBt();
					ConfigParams.currStage = 1;
					// Both the in-memory ConfigParams.currStage and the saved value are set before
					// startActivity, so they are in place when LoadingActivity starts.
					ss.updateCurrStage(1);
					startActivity();
				}
			}
		});
		/**关卡2*/
		ivs[1] = findViewById(R.id.stage2);
		ivs[1].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=2){
					playBt();
					ConfigParams.currStage = 2;
					ss.updateCurrStage(2);
					startActivity();
				}
			}
		});
		/**关卡3*/
		ivs[2] = findViewById(R.id.stage3);
		ivs[2].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=3){
					playBt();
					ConfigParams.currStage = 3;
					ss.updateCurrStage(3);
					startActivity();
				}
			}
		});
		/**关卡4*/
		ivs[3] = findViewById(R.id.stage4);
		ivs[3].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=4){
					playBt();
					ConfigParams.currStage = 4;
					ss.updateCurrStage(4);
					startActivity();
				}
			}
		});
		/**关卡5*/
		ivs[4] = findViewById(R.id.stage5);
		ivs[4].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=5){
					playBt();
					ConfigParams.currStage = 5;
					ss.updateCurrStage(5);
					startActivity();
				}
			}
		});
		/**关卡6*/
		ivs[5] = findViewById(R.id.stage6);
		ivs[5].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=6){
					playBt();
					ConfigParams.currStage = 6;
					ss.updateCurrStage(6);
					startActivity();
				}
			}
		});
		/**关卡7*/
		ivs[6] = findViewById(R.id.stage7);
		ivs[6].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=7){
					playBt();
					ConfigParams.currStage = 7;
					ss.updateCurrStage(7);
					startActivity();
				}
			}
		});
		/**关卡8*/
		ivs[7] = findViewById(R.id.stage8);
		ivs[7].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=8){
					playBt();
					ConfigParams.currStage = 8;
					ss.updateCurrStage(8);
					startActivity();
				}
			}
		});
		/**关卡9*/
		ivs[8] = findViewById(R.id.stage9);
		ivs[8].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=9){
					playBt();
					ConfigParams.currStage = 9;
					ss.updateCurrStage(9);
					startActivity();
				}
			}
		});
		/**关卡10*/
		ivs[9] = findViewById(R.id.stage10);
		ivs[9].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=10){
					playBt();
					ConfigParams.currStage = 10;
					ss.updateCurrStage(10);
					startActivity();
				}
			}
		});
		/**关卡11*/
		ivs[10] = findViewById(R.id.stage11);
		ivs[10].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=11){
					playBt();
					ConfigParams.currStage = 11;
					ss.updateCurrStage(11);
					startActivity();
				}
			}
		});
		/**关卡12*/
		ivs[11] = findViewById(R.id.stage12);
		ivs[11].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=12){
					playBt();
					ConfigParams.currStage = 12;
					ss.updateCurrStage(12);
					startActivity();
				}
			}
		});
		/**关卡13*/
		ivs[12] = findViewById(R.id.stage13);
		ivs[12].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=13){
					playBt();
					ConfigParams.currStage = 13;
					ss.updateCurrStage(13);
					startActivity();
				}
			}
		});
		/**关卡14*/
		ivs[13] = findViewById(R.id.stage14);
		ivs[13].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=14){
					playBt();
					ConfigParams.currStage = 14;
					ss.updateCurrStage(14);
					startActivity();
				}
			}
		});
		/**关卡15*/
		ivs[14] = findViewById(R.id.stage15);
		ivs[14].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(stage>=15){
					playBt();
					ConfigParams.currStage = 15;
					ss.updateCurrStage(15);
					startActivity();
				}
			}
		});
		/**关卡16*/
		ivs[15] = findViewById(R.id.stage16);
		ivs[15].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The last stage; it opens only once all 16 are unlocked.
				if(stage>=16){
					playBt();
					ConfigParams.currStage = 16;
					ss.updateCurrStage(16);
					startActivity();
				}
			}
		});
	}
	/**播放背景音乐*/
	@Override
	protected void onResume() {
		super.onResume();
		// A player is created on each resume, and only when background music is enabled. onPause
		// stops and releases it.
		if(SoundManager.isplayBkMusic){
			// Loops the epilogue track at 0.8 volume on both channels until onPause.
			mp = MediaPlayer.create(this, R.raw.epilogue);
			mp.setLooping(true);
			mp.setVolume(0.8f,0.8f);
			mp.start();
		}
	}
	/**暂停*/
	@Override
	protected void onPause() {
		super.onPause();
		// mp is null when music was off at resume. Setting it back to null lets a later pause skip
		// the release.
		if(mp != null){
			mp.stop();
			mp.release();
			mp = null;
		}
	}
	/**播放按钮*/
	public void playBt(){
		if(SoundManager.isplayBtMusic){
			// Plays with the same volume on both channels.
			SoundManager.sp.play(SoundManager.playBt, SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
		}
	}
	/**跳转到战斗界面*/
	public void startActivity(){
		// The no-argument name is this class's own helper; the call below goes to
		// Activity.startActivity(Intent), not back into this method. finish then drops the stage
		// screen from the back stack.
		Intent intent = new Intent(this,LoadingActivity.class);
		startActivity(intent);
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home both open WelActivity and close this screen. The method returns false
		// without calling the superclass for every key.
		if(keyCode==KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_HOME){
			Intent in = new Intent(this,WelActivity.class);
			startActivity(in);
			finish();
		}
		return false;
	}
	
}
