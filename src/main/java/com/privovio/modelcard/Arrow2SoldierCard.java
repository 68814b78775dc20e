/*
 * A card at slot rect[21], drawn and touch-tested at a fixed rectangle computed once in the
 * constructor; a touch inside clears isLive and returns a code that depends on
 * ConfigParams.currStage.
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

public class Arrow2SoldierCard extends Model{
	/** 弓箭手2卡片是否存活 */
	private boolean isLive;
	/** 弓箭手2卡片觸屏區域 */
	private Rect touchArea;
	
	public Arrow2SoldierCard() {
		isLive = true;
		// Both edges move down by 8 plus Devices.cun4[15], keeping the soldierCard[3] size
		// whichever bitmap is drawn.
		touchArea = new Rect(ConfigParams.rect[21].left, 
							 ConfigParams.rect[21].top 
							 + 8 +Devices.cun4[15], 
							 ConfigParams.rect[21].left + ImageManager.soldierCard[3].getWidth(), 
							 ConfigParams.rect[21].top + ImageManager.soldierCard[3].getHeight()
							 + 8 +Devices.cun4[15]);
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(ConfigParams.currStage >= 5) {
			canvas.drawBitmap(ImageManager.soldierCard[3], touchArea.left, 
						  touchArea.top, paint);
		}else {
			canvas.drawBitmap(ImageManager.soldierCard[18], touchArea.left, 
					  touchArea.top, paint);
		}
		
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			// At stage 5 or later the result is 3; below it, for example at stage 4, the result is
			// 13, paired with soldierCard[18] drawn in that case.
			if(ConfigParams.currStage >= 5) {
				return 3;
			}else {
				return 13;
			}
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
