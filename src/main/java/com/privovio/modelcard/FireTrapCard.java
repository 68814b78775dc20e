/*
 * A card at slot rect[40] showing soldierCard[7]; touching inside its fixed rectangle clears
 * isLive and returns 7, and any other touch returns -1.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.Devices;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class FireTrapCard extends Model{
	/** 火焰陷阱卡片是否存活 */
	private boolean isLive;
	/** 火焰陷阱卡片觸屏區域 */
	private Rect touchArea;
	
	public FireTrapCard() {
		isLive = true;
		// Both edges move down by 24 plus Devices.cun4[17], keeping the soldierCard[7] height;
		// BarricadeCard uses 32 with cun4[18].
		touchArea = new Rect(ConfigParams.rect[40].left, 
							 ConfigParams.rect[40].top
							 + 24 +Devices.cun4[17], 
							 ConfigParams.rect[40].left + ImageManager.soldierCard[7].getWidth(), 
							 ConfigParams.rect[40].top + ImageManager.soldierCard[7].getHeight()
							 + 24 +Devices.cun4[17]);
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.soldierCard[7], touchArea.left, 
						  touchArea.top, paint);
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		// A second hit still returns 7, because isLive is only a flag and does not disable this
		// test.
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			return 7;
		}
		return -1;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}
	
	
}
