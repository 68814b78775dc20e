/*
 * A card at slot rect[11] that draws soldierCard[1] and, on a touch inside its rectangle, clears
 * isLive and returns 1; other touches return -1.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class BladeSoldierCard extends Model{
	/** 刀兵卡片是否存活 */
	private boolean isLive;
	/** 刀兵卡片觸屏區域 */
	private Rect touchArea;
	
	public BladeSoldierCard() {
		isLive = true;
		// Unlike the shifted cards, this rectangle uses the slot's top edge unchanged.
		touchArea = new Rect(ConfigParams.rect[11].left, 
							 ConfigParams.rect[11].top, 
							 ConfigParams.rect[11].left + ImageManager.soldierCard[1].getWidth(), 
							 ConfigParams.rect[11].top + ImageManager.soldierCard[1].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.soldierCard[1], touchArea.left, 
						  touchArea.top, paint);
		// Writes an info log line with tag model on every frame in which this card is drawn.
		Log.i("model", " BladeSoldierCard drawSelf ");
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		// Nothing in this class sets isLive back to true except setLive.
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			return 1;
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
