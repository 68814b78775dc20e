/*
 * Settings screen with three on/off switches backed by SoundManager's static flags, plus a button
 * that resets saved progress. On start it copies the three flags into local booleans and sets each
 * pair of indicator images from them. Tapping a switch slides its image; when the 200 ms slide
 * ends, the switch flips both the local flag and the matching SoundManager field and commits the
 * new value to the "data" SharedPreferences file. The reset button opens a confirmation dialog
 * that sets the stored stages back to 1 through SqlService.
 */
package com.privovio.sanguoweilue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.privovio.global.SoundManager;
import com.privovio.sqlite.SqlService;
import com.privovio.tools.DeviceTools;

public class OptionsActivity extends Activity {
	private ImageView ivbk,dataDelete,yinxiao,musicbt,musicbk;
	/**
	 * These are local copies of the SoundManager flags, taken in onCreate. Each switch writes both
	 * its copy and the static field together, so later toggles start from the copy.
	 */
	private boolean isPlayMusic,isPlayYinxiao,isPlayMusicbt;
	/**
	 * Index 0 goes with isPlayMusic, 1 with isPlayYinxiao and 2 with isPlayMusicbt. When a flag is
	 * true the close image is shown and the open image hidden, and the reverse when it is false.
	 */
	private ImageView [] open,close;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_option);
		isPlayMusic=SoundManager.isplayBkMusic;
		isPlayYinxiao=SoundManager.isplayMusic;
		isPlayMusicbt=SoundManager.isplayBtMusic;
		ivbk= findViewById(R.id.ivbk);		
		ivbk.setImageBitmap(DeviceTools.resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bk1),OptionsActivity.this));
		 
		dataDelete= findViewById(R.id.datadelete);//数据删除
		dataDelete.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Plays the button sound only when SoundManager.isplayBtMusic is set, as each of
				// the four tap handlers here does.
				if(SoundManager.isplayBtMusic)
				{
				SoundManager.sp.play(SoundManager.playBt,SoundManager.audioInt,SoundManager.audioInt,1,0,1.0f);				
				}
				dialog();
			}		
		});
		
		open=new ImageView[3];
		open[0]= OptionsActivity.this.findViewById(R.id.open1);
		open[1]= OptionsActivity.this.findViewById(R.id.open2);
		open[2]= OptionsActivity.this.findViewById(R.id.open3);
		
		close=new ImageView[3];
		close[0]= OptionsActivity.this.findViewById(R.id.close1);
		close[1]= OptionsActivity.this.findViewById(R.id.close2);
		close[2]= OptionsActivity.this.findViewById(R.id.close3);	
		
		// Worked case: isPlayMusic true hides open[0] and shows close[0]. The same rule repeats
		// for indices 1 and 2.
		if(isPlayMusic){
			open[0].setVisibility(View.INVISIBLE);
			close[0].setVisibility(View.VISIBLE);
		}else{
			open[0].setVisibility(View.VISIBLE);
			close[0].setVisibility(View.INVISIBLE);
		}
		if(isPlayYinxiao){
			open[1].setVisibility(View.INVISIBLE);
			close[1].setVisibility(View.VISIBLE);
		}else{
			open[1].setVisibility(View.VISIBLE);
			close[1].setVisibility(View.INVISIBLE);
		}
		
		if(isPlayMusicbt){
			open[2].setVisibility(View.INVISIBLE);
			close[2].setVisibility(View.VISIBLE);	
		}
		else{
			open[2].setVisibility(View.VISIBLE);
			close[2].setVisibility(View.INVISIBLE);	
		}
		musicbk= this.findViewById(R.id.musicbk);
		musicbk.setBackgroundResource(R.drawable.musicbk);
		musicbk.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(SoundManager.isplayBtMusic)
				{
					SoundManager.sp.play(SoundManager.playBt,SoundManager.audioInt,SoundManager.audioInt,1,0,1.0f);
				}		
				AnimationSet as=new AnimationSet(false);			
		        // TranslateAnimation deltas are offsets from the view's own position: the image
		        // slides 30 pixels right of its layout spot over 200 ms, and fillAfter keeps it there.
		        Animation ta=new TranslateAnimation(0, 30, 0, 0);
		        ta.setDuration(200);
		        ta.setFillAfter(true);
		        ta.setFillEnabled(true);
		        as.addAnimation(ta);
		        // Each tap builds a fresh animation starting from offset 0, so an image already
		        // held 30 px right by fillAfter jumps back and slides again.
		        musicbk.startAnimation(as);
		        // The listener is on the inner translation, not the set. The flag flips only when
		        // the slide ends, so the setting changes 200 ms after the tap rather than at the
		        // tap.
		        ta.setAnimationListener(new Animation.AnimationListener(){

					@Override
					public void onAnimationEnd(Animation arg0) {
						// Toggles both ways: true becomes false with the open image shown, and
						// false becomes true with the close image shown. The new value is saved
						// under the key isPlayMusic.
						if(isPlayMusic){
							open[0].setVisibility(View.VISIBLE);
							close[0].setVisibility(View.INVISIBLE);
							isPlayMusic=false;
							SoundManager.isplayBkMusic=false;
							// commit writes synchronously before returning.
							SharedPreferences.Editor sharedata =OptionsActivity.this.getSharedPreferences("data", MODE_PRIVATE).edit();
							sharedata.putBoolean("isPlayMusic", isPlayMusic);
							sharedata.commit();		
						}else{
							close[0].setVisibility(View.VISIBLE);
							open[0].setVisibility(View.INVISIBLE);
							isPlayMusic=true;
							SoundManager.isplayBkMusic=true;
							SharedPreferences.Editor sharedata =OptionsActivity.this.getSharedPreferences("data", MODE_PRIVATE).edit();
							sharedata.putBoolean("isPlayMusic", isPlayMusic);
							sharedata.commit();		
						}
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationStart(Animation arg0) {
						
					}		      	
		        });  				
			}			
		});
		yinxiao= this.findViewById(R.id.yinxiao);
		yinxiao.setBackgroundResource(R.drawable.yinxiao);
		yinxiao.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(SoundManager.isplayBtMusic)
				{
					SoundManager.sp.play(SoundManager.playBt,SoundManager.audioInt,SoundManager.audioInt,1,0,1.0f);
				}
				AnimationSet as=new AnimationSet(false);			
		        Animation ta=new TranslateAnimation(0, 30, 0, 0);
		        ta.setDuration(200);
		        ta.setFillAfter(true);
		        ta.setFillEnabled(true);
		        as.addAnimation(ta);
		        yinxiao.startAnimation(as);
		        ta.setAnimationListener(new Animation.AnimationListener(){
					@Override
					public void onAnimationEnd(Animation arg0) {
						// Same toggle for index 1, but the preference key is isPlayYinxiao while
						// the static field written is SoundManager.isplayMusic, so the key and
						// field names differ.
						if(isPlayYinxiao){
							close[1].setVisibility(View.INVISIBLE);
							open[1].setVisibility(View.VISIBLE);
							isPlayYinxiao=false;
							SoundManager.isplayMusic=false;
							SharedPreferences.Editor sharedata =OptionsActivity.this.getSharedPreferences("data", MODE_PRIVATE).edit();
							sharedata.putBoolean("isPlayYinxiao", isPlayYinxiao);
							sharedata.commit();
						}else{
							close[1].setVisibility(View.VISIBLE);
							open[1].setVisibility(View.INVISIBLE);
							isPlayYinxiao=true;
							SoundManager.isplayMusic=true;
							SharedPreferences.Editor sharedata =OptionsActivity.this.getSharedPreferences("data", MODE_PRIVATE).edit();
							sharedata.putBoolean("isPlayYinxiao", isPlayYinxiao);
							sharedata.commit();
						}						
					}
					@Override
					public void onAnimationRepeat(Animation arg0) {
					}
					@Override
					public void onAnimationStart(Animation arg0) {
					}		      	
		        });  		
			}	
		});

		musicbt= OptionsActivity.this.findViewById(R.id.musivbt);
		musicbt.setBackgroundResource(R.drawable.btmusic);
		musicbt.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The click is decided by the flag's value before this toggle. Example: with the
				// button sound on, a tap plays the click and then turns the sound off; with it
				// off, the tap is silent and turns it on.
				if(SoundManager.isplayBtMusic)
				{
				SoundManager.sp.play(SoundManager.playBt,SoundManager.audioInt,SoundManager.audioInt,1,0,1.0f);
				}
				AnimationSet as=new AnimationSet(false);			
		        Animation ta=new TranslateAnimation(0, 30, 0, 0);
		        ta.setDuration(200);
		        ta.setFillAfter(true);
		        ta.setFillEnabled(true);
		        as.addAnimation(ta);
		        musicbt.startAnimation(as);
		        ta.setAnimationListener(new Animation.AnimationListener(){
					@Override
					public void onAnimationEnd(Animation arg0) {
						// Turning this flag off affects only later taps, because this tap's click
						// was already decided by the old value.
						if(isPlayMusicbt){
							close[2].setVisibility(View.INVISIBLE);
							open[2].setVisibility(View.VISIBLE);	
							isPlayMusicbt=false;					
							SoundManager.isplayBtMusic=false;
							SharedPreferences.Editor sharedata =OptionsActivity.this.getSharedPreferences("data", MODE_PRIVATE).edit();
							sharedata.putBoolean("isPlayMusicbt", isPlayMusicbt);
							sharedata.commit();		
						}else{
							close[2].setVisibility(View.VISIBLE);
							open[2].setVisibility(View.INVISIBLE);	
							isPlayMusicbt=true;
							SoundManager.isplayBtMusic=true;
							SharedPreferences.Editor sharedata =OptionsActivity.this.getSharedPreferences("data", MODE_PRIVATE).edit();
							sharedata.putBoolean("isPlayMusicbt", isPlayMusicbt);
							sharedata.commit();		
						}
						
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationStart(Animation arg0) {
					}		      	
		        });  					
			}	
		});

	}


	/**
	 * Builds a two-button confirmation dialog; nothing is reset unless the positive button is
	 * pressed.
	 */
	protected void dialog() {
		 AlertDialog.Builder builder=new AlertDialog.Builder(this);
		 builder.setMessage("点击确定,游戏将恢复到最初状态");
		 builder.setTitle("数据删除");
		 builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(
						DialogInterface dialog, int which) {	 
					// A new SqlService is made on each confirmation, and both stage values are set
					// to 1 before the toast appears. The three sound settings are not touched by
					// this reset.
					SqlService ss=new SqlService(OptionsActivity.this);
					ss.updateStage(1);
					ss.updateCurrStage(1);					
					Toast.makeText(OptionsActivity.this, "初始化成功", Toast.LENGTH_SHORT).show();
				}			 
		 });
		 builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cancel only closes the dialog, and the stored stages stay as they are.
					dialog.dismiss();
						
				}			 
		 });

		builder.create().show();
	}
}
