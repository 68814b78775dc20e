/*
 * A card at slot rect[50] showing soldierCard[8]; the constructor fixes its rectangle, drawSelf
 * paints at its corner, and onTouch clears isLive and returns 8 on a hit, or -1.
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

public class BarricadeCard extends Model{
	/** 路障卡片是否存活 */
	private boolean isLive;
	/** 路障卡片觸屏區域 */
	private Rect touchArea;
	
	public BarricadeCard() {
		isLive = true;
		// Top and bottom carry the same shift of 32 plus Devices.cun4[18], so the rectangle moves
		// down without changing the height of soldierCard[8].
		touchArea = new Rect(ConfigParams.rect[50].left, 
							 ConfigParams.rect[50].top 
							 + 32 +Devices.cun4[18], 
							 ConfigParams.rect[50].left + ImageManager.soldierCard[8].getWidth(), 
							 ConfigParams.rect[50].top + ImageManager.soldierCard[8].getHeight()
							 + 32 +Devices.cun4[18]);
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.soldierCard[8], touchArea.left, 
						  touchArea.top, paint);
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		// Touch coordinates are truncated to int before the containment test.
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			return 8;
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
