/*
 * Shows a story screen of text images that fade in one after another for stages 1, 5, 9, 13 and
 * 16, using the drawables chosen by ConfigParams.currStage. Each fade's end callback starts the
 * next one. After the fourth, the screen waits and then opens StartActivity, or WelActivity after
 * stage 16. A tap skips straight to StartActivity, but only for stages below 16.
 */
package com.privovio.sanguoweilue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.privovio.global.ConfigParams;

public class StoryActivity extends Activity{
	private ImageView word[];
	private ImageView press;
	private Animation ta[];
	private int wordNum;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acticity_story);
		// Five image slots and five animations exist, but the chain below animates only word[0] to
		// word[3].
		word = new ImageView[5];
		ta = new Animation[5];
		word[0] = findViewById(R.id.word1);
		word[1] = findViewById(R.id.word2);
		word[2] = findViewById(R.id.word3);
		word[3] = findViewById(R.id.word4);
		word[4] = findViewById(R.id.word5);
		press = findViewById(R.id.press);
		if (ConfigParams.currStage == 16) {
			// 4 is View.INVISIBLE. The press hint is hidden for stage 16 because taps cannot skip
			// that story.
			press.setVisibility(4);
		}
		// For other stages the images from the layout stay as they are.
		if(ConfigParams.currStage == 1){
			word[0].setImageResource(R.drawable.word11);
			word[1].setImageResource(R.drawable.word12);
			word[2].setImageResource(R.drawable.word13);
			word[3].setImageResource(R.drawable.word14);
		}else if(ConfigParams.currStage == 5){
			word[0].setImageResource(R.drawable.word21);
			word[1].setImageResource(R.drawable.word22);
			word[2].setImageResource(R.drawable.word23);
			word[3].setImageResource(R.drawable.word24);
		}else if(ConfigParams.currStage == 9){
			word[0].setImageResource(R.drawable.word31);
			word[1].setImageResource(R.drawable.word32);
			word[2].setImageResource(R.drawable.word33);
			word[3].setImageResource(R.drawable.word34);
		}else if(ConfigParams.currStage == 13){
			word[0].setImageResource(R.drawable.word41);
			word[1].setImageResource(R.drawable.word42);
			word[2].setImageResource(R.drawable.word43);
			word[3].setImageResource(R.drawable.word44);
		}else if(ConfigParams.currStage == 16){
			word[0].setImageResource(R.drawable.word00);
			word[1].setImageResource(R.drawable.word01);
			word[2].setImageResource(R.drawable.word02);
			word[3].setImageResource(R.drawable.word03);
		}
		wordNum = 0;
		for (int i = 0; i < ta.length; i++) {
			ta[i] = new AlphaAnimation(0f, 1f);
			// fillAfter keeps each word at full opacity after its fade, so earlier words stay
			// visible.
			ta[i].setFillAfter(true);
			ta[i].setFillEnabled(true);
			if (ConfigParams.currStage >= 16) {
				// The final story fades in more slowly: 2500 ms per word instead of 1800 ms.
				ta[i].setDuration(2500);
			}else{
				ta[i].setDuration(1800);
			}
			ta[i].setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// wordNum counts finished fades. The ends of fades 0, 1 and 2 start words 1, 2
					// and 3. When word 3 ends, wordNum becomes 4 and the screen moves on.
					wordNum ++;
					if(wordNum<=3){
						word[wordNum].startAnimation(ta[wordNum]);
					}else{
						try {
							// Pauses 2000 ms before switching screens.
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// After the stage 16 story the game returns to WelActivity; every other
						// story leads into the battle.
						if(ConfigParams.currStage != 16){
							Intent intent = new Intent(StoryActivity.this,StartActivity.class);
							startActivity(intent);
						}else{
							Intent intent = new Intent(StoryActivity.this,WelActivity.class);
							startActivity(intent);
						}
						finish();
					}
				}

			});
		}
		// wordNum is 0 here, so this starts word[0] with ta[0] and begins the chain.
		word[wordNum].startAnimation(ta[0]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Touches at stage 16 fall through without leaving; the super result is returned in
			// every case.
			if(ConfigParams.currStage <16){
				Intent intent = new Intent(StoryActivity.this,StartActivity.class);
				startActivity(intent);
				finish();
			}
		}
		return super.onTouchEvent(event);
	}
}
