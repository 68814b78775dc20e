/*
 * Entry screen activity: it loads the saved stage and the screen size into ConfigParams, picks a
 * Devices profile from the resolution, shows a WelView, reads the sound settings and sets up
 * UmsAgent reporting. Background music plays between onResume and onPause only when
 * SoundManager.isplayBkMusic is set, with a fresh player each time. Back or Home opens an exit
 * dialog that finishes every activity in MyActivityManger.list. This activity joins that list in
 * onCreate and leaves it in onDestroy.
 */
package com.privovio.sanguoweilue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.Devices;
import com.privovio.global.MyActivityManger;
import com.privovio.global.SoundManager;
import com.privovio.sqlite.SqlService;
import com.privovio.tools.DeviceTools;
import com.privovio.view.WelView;
import com.wbtech.jkums.UmsAgent;

public class WelActivity extends Activity{
	private MediaPlayer mp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData runs before WelView is built, so ConfigParams and Devices.cun4 are already set
		// when the view is constructed.
		initData();
		WelView wv=new WelView(this);
		setContentView(wv);
		MyActivityManger.list.add(this);
		// initPlayData sets SoundManager.isplayBkMusic here, before onResume first reads it.
		initPlayData();
		UmsAgent.setBaseURL();
		UmsAgent.update(this);
		UmsAgent.onError(this);
		UmsAgent.setDefaultReportPolicy(this,1);
		UmsAgent.postClientData(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(SoundManager.isplayBkMusic){
			// A new player is made on each resume and released in onPause, so none is kept while
			// the activity is paused.
			mp = MediaPlayer.create(this, R.raw.music_ui);
			mp.setLooping(true);
			mp.setVolume(0.8f, 0.8f);
			mp.start();
		}
		UmsAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// mp stays null when music is off, hence the check.
		if (mp != null) { 
			mp.stop();
			mp.release();
			mp = null;
		} 
		UmsAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyActivityManger.list.remove(this);
	}
	//初始化数据
	public void initData(){
		// getStage gives 0 when no stage row exists, so a first launch stores stage 1 and uses it.
		SqlService ss=new SqlService(this);
		int stage=ss.getStage();
		if(ss.getStage()==0){
			ss.insertStage(1);
			stage=1;
		}
		
		int[] wh=DeviceTools.getDeviceInfo(this);
		ConfigParams.deviceWidth=wh[0];
		ConfigParams.deviceHeight=wh[1];
		
		int width = wh[0];
		int height = wh[1];
		System.out.println("width : " + wh[0]);
		System.out.println("heigh : " + wh[1]);
		
		// Only these exact resolutions choose a profile: 854x480 takes cun2, while any size not
		// listed, such as 1280x720, falls back to cun1.
		if (width == 800 && height == 480) {
			Devices.cun4 = Devices.cun0;
		} else if (width == 854 && height == 480) {
			Devices.cun4 = Devices.cun2;
		} else if (width == 960 && height == 540) {
			Devices.cun4 = Devices.cun3;
		} else {
			Devices.cun4 = Devices.cun1;
		}
		
		ConfigParams.currStage=stage;
	}
	protected void  dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定退出游戏?");
		builder.setTitle("退出游戏");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int i = 0;
				// i never advances: each pass finishes the head entry and removes it, so the loop
				// runs until the list is empty, and that includes this activity.
				while (i < MyActivityManger.list.size()) {
					Activity ac = MyActivityManger.list.get(i);
					System.out.println("I:  " + ac.isFinishing());
					if (ac != null)
						ac.finish();
					MyActivityManger.list.remove(i);
				}
				dialog.dismiss();
				WelActivity.this.finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
			}
		});
		builder.create().show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_HOME) {
			dialog();
		}
		// Returns false for every key, so no key is reported as handled here.
		return false;
	}
	/**
	 * Stores the current music-stream volume and the three stored sound flags in SoundManager,
	 * then loads R.raw.error through SoundManager.sp and keeps the returned id in playBt.
	 */
	private void initPlayData(){
		AudioManager am = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE); 
		SoundManager.audioInt =am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Each flag defaults to true when nothing has been stored under its key.
		SharedPreferences sharedata=getSharedPreferences("data", MODE_PRIVATE);
		 SoundManager.isplayBkMusic=sharedata.getBoolean("isPlayMusic", true);
		 SoundManager.isplayMusic=sharedata.getBoolean("isPlayYinxiao", true);
		 SoundManager.isplayBtMusic=sharedata.getBoolean("isPlayMusicbt", true);
		SoundManager.playBt=SoundManager.sp.load(this, R.raw.error, 1);
	}
}
