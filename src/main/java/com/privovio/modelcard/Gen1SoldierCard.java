/*
 * A card sharing slot rect[10] with ArrowSoldierCard, whose bitmap and touch code depend on
 * ConfigParams.currStage: stages 4 and 16 use soldierCard[14] and code 13, and every other stage
 * uses soldierCard[22] and code 22.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class Gen1SoldierCard extends Model{
	/** 武將卡片是否存活 */
	private boolean isLive;
	/** 武將卡片觸屏區域 */
	private Rect touchArea;
	
	public Gen1SoldierCard() {
		isLive = true;
		touchArea = new Rect(ConfigParams.rect[10].left, 
							 ConfigParams.rect[10].top, 
							 ConfigParams.rect[10].left + ImageManager.soldierCard[0].getWidth(), 
							 ConfigParams.rect[10].top + ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		// Only exact equality with 4 or 16 selects soldierCard[14]; stage 5 or 15 falls into the
		// else branch.
		if(ConfigParams.currStage == 4 || ConfigParams.currStage == 16) {
			canvas.drawBitmap(ImageManager.soldierCard[14], touchArea.left, 
							  touchArea.top, paint);
		}else {
			canvas.drawBitmap(ImageManager.soldierCard[22], touchArea.left, 
					  touchArea.top, paint);
		}
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			// Matches the test in drawSelf, which keeps the returned code paired with the bitmap
			// on screen.
			if(ConfigParams.currStage == 4 || ConfigParams.currStage == 16) {
				return 13;
			}else {
				return 22;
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
