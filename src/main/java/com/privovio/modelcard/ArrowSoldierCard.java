/*
 * A card at slot rect[10], sized by soldierCard[0]; it always draws that bitmap, and a touch
 * inside its rectangle clears isLive and returns 0, otherwise -1.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class ArrowSoldierCard extends Model{
	/** 弓箭手卡片是否存活 */
	private boolean isLive;
	/** 弓箭手卡片觸屏區域 */
	private Rect touchArea;
	
	/**
	 * Uses the same slot and size as Gen1SoldierCard, so the two rectangles coincide on screen.
	 */
	public ArrowSoldierCard() {
		isLive = true;
		touchArea = new Rect(ConfigParams.rect[10].left, 
							 ConfigParams.rect[10].top, 
							 ConfigParams.rect[10].left + ImageManager.soldierCard[0].getWidth(), 
							 ConfigParams.rect[10].top + ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.soldierCard[0], touchArea.left, 
						  touchArea.top, paint);
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		// Rect.contains excludes the right and bottom edges, so a touch exactly at left plus width
		// misses.
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			return 0;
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
