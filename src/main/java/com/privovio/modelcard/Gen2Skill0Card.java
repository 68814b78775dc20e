/*
 * A skill card at slot rect[20], the same rectangle as Gen1Skill0Card, drawing skill[4] while
 * isShow is true and skill[5] otherwise; a touch inside clears isLive and returns 18.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class Gen2Skill0Card extends Model{
	// 是否存活
	private boolean isLive;
	// 觸碰區
	private Rect touchArea;
	// 第一張圖片是否顯示
	private boolean isShow;
	
	public Gen2Skill0Card(boolean isShow) {
		this.isShow = isShow;
		isLive = true;
		// Only the top is offset by 16, so the rectangle is 16 pixels shorter than soldierCard[0],
		// whose size is used for this skill card.
		touchArea = new Rect(ConfigParams.rect[20].left, ConfigParams.rect[20].top + 16, 
							 ConfigParams.rect[20].left + ImageManager.soldierCard[0].getWidth(), 
							 ConfigParams.rect[20].top + ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(isShow) {
		    canvas.drawBitmap(ImageManager.skill[4], touchArea.left, touchArea.top, paint);
		}else {
		    canvas.drawBitmap(ImageManager.skill[5], touchArea.left, touchArea.top, paint);
		}
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		// Coordinates are truncated to int, and a hit keeps returning 18 even after isLive is
		// false.
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			return 18;
		}
		return -1;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
	
	
}
