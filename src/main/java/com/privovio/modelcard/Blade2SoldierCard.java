/*
 * A card at slot rect[31] whose bitmap and touch result both depend on ConfigParams.currStage,
 * read again on every draw and touch rather than stored.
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

public class Blade2SoldierCard extends Model{
	/** 刀兵2卡片是否存活 */
	private boolean isLive;
	/** 刀兵2卡片觸屏區域 */
	private Rect touchArea;
	
	public Blade2SoldierCard() {
		isLive = true;
		// Shifted down by 16 plus Devices.cun4[16] at both edges, and sized by soldierCard[5] even
		// when soldierCard[20] is drawn.
		touchArea = new Rect(ConfigParams.rect[31].left, 
							 ConfigParams.rect[31].top
							 + 16 +Devices.cun4[16], 
							 ConfigParams.rect[31].left + ImageManager.soldierCard[5].getWidth(), 
							 ConfigParams.rect[31].top + ImageManager.soldierCard[5].getHeight()
							 + 16 +Devices.cun4[16]);
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(ConfigParams.currStage >= 13) {
			canvas.drawBitmap(ImageManager.soldierCard[5], touchArea.left, 
					  touchArea.top, paint);
		}else {
			canvas.drawBitmap(ImageManager.soldierCard[20], touchArea.left, 
					  touchArea.top, paint);
		}
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			// From stage 13 on a hit returns 5; at stage 12 or lower it returns 13, the same code
			// Arrow2SoldierCard and Gen1SoldierCard return in one of their branches.
			if(ConfigParams.currStage >= 13) {
				return 5;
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
