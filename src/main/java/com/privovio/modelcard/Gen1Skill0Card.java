/*
 * A skill card at slot rect[20] that draws skill[0] or skill[1] depending on its isShow flag, set
 * by the constructor and changeable with setShow; a touch inside its rectangle clears isLive and
 * returns 16.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

/**
 * Redeclares isShow as well as isLive and overrides their accessors, so Model's copies of these
 * flags go unused.
 */
public class Gen1Skill0Card extends Model{
	// 是否存活
	private boolean isLive;
	// 觸碰區
	private Rect touchArea;
	// 第一張圖片是否顯示
	private boolean isShow;
	
	public Gen1Skill0Card(boolean isShow) {
		this.isShow = isShow;
		isLive = true;
		// Only the top is shifted by 16, so the rectangle is 16 pixels shorter than
		// soldierCard[0], whose size is used instead of the skill bitmap's.
		touchArea = new Rect(ConfigParams.rect[20].left, ConfigParams.rect[20].top + 16, 
							 ConfigParams.rect[20].left + ImageManager.soldierCard[0].getWidth(), 
							 ConfigParams.rect[20].top + ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(isShow) {
		    canvas.drawBitmap(ImageManager.skill[0], touchArea.left, touchArea.top, paint);
		}else {
		    canvas.drawBitmap(ImageManager.skill[1], touchArea.left, touchArea.top, paint);
		}
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			return 16;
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
