/*
 * Shows two help images in a ViewFlipper that the user pages through with horizontal swipes, and
 * returns to WelActivity when the back image or the back or home key is pressed. Both images are
 * scaled by DeviceTools.resizeBitmap before display. onTouchEvent compares the x-position saved on
 * ACTION_DOWN with the one on ACTION_UP to choose the paging direction.
 */
package com.privovio.sanguoweilue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.privovio.tools.DeviceTools;

public class HelpActivity extends Activity {
	private ViewFlipper mViewFlipper;
	private ImageView back;
	private Animation mInLeftToRight;
	private Animation mOutLeftToRight;
	private Animation mInRightToLeft;
	private Animation mOutRightToLeft;

	/**
	 * Only the order of these two x-values is compared, so any horizontal difference, even one
	 * pixel, turns a page.
	 */
	private float mStartX;
	private float mEndX;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);  
		mViewFlipper = findViewById(R.id.viewFlipper);
		back = findViewById(R.id.helpback);
		mInLeftToRight = AnimationUtils.loadAnimation(this, R.anim.in_left_to_right);
		mOutLeftToRight = AnimationUtils.loadAnimation(this, R.anim.out_left_to_right);
		mInRightToLeft = AnimationUtils.loadAnimation(this, R.anim.in_right_to_left);
		mOutRightToLeft = AnimationUtils.loadAnimation(this, R.anim.out_right_to_left);
        ImageView ivone= findViewById(R.id.ivone);
        ivone.setImageBitmap(DeviceTools.resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.helpone),HelpActivity.this));
        ImageView ivtwo = findViewById(R.id.ivtwo);
        ivtwo.setImageBitmap(DeviceTools.resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.helptwo),HelpActivity.this));
		back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// WelActivity is started and then this activity finishes, so this screen is not
				// left behind it on the back stack.
				Intent intent=new Intent(HelpActivity.this,WelActivity.class);
				startActivity(intent);
				HelpActivity.this.finish();
			}});
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mStartX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			mEndX = event.getX();
			// Example: down at x=300 and up at x=100 gives 300 > 100, so showNext runs. Equal
			// x-values turn no page, but the UP event is still consumed by returning true.
			if (mStartX > mEndX) {
				// 用户是要显示下一屏，执行向左滑动的动画
				mViewFlipper.setInAnimation(mInLeftToRight);
				mViewFlipper.setOutAnimation(mOutLeftToRight);
				mViewFlipper.showNext();
				return true;
			} else if (mStartX < mEndX) {
				// 用户是要显示上一屏，执行向右滑动的动画
				mViewFlipper.setInAnimation(mInRightToLeft);
				mViewFlipper.setOutAnimation(mOutRightToLeft);
				mViewFlipper.showPrevious();
			}
			return true;
		}
		// Events other than DOWN and UP, such as moves, go to the default handling.
		return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME){
			Intent in=new Intent(HelpActivity.this,WelActivity.class);
			startActivity(in);
			HelpActivity.this.finish();
		}
		// False is returned for every key, including the back and home keys already handled above.
		return false;
	}
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}
}
