/*
 * A skill card at slot rect[21] that draws skill[2] when isShow is true and skill[3] otherwise; a
 * touch inside its rectangle clears isLive, sets the cooling time on the shared Pane.pane and
 * returns 17.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;
import com.privovio.tools.Pane;

public class Gen1Skill1Card extends Model{
	// 是否存活
	private boolean isLive;
	// 觸碰區
	private Rect touchArea;
	// 第一張圖片是否顯示
	private boolean isShow;
	
	public Gen1Skill1Card(boolean isShow) {
		this.isShow = isShow;
		isLive = true;
		// As in Gen1Skill0Card, only the top moves down by 16, leaving a rectangle 16 pixels
		// shorter than soldierCard[0].
		touchArea = new Rect(ConfigParams.rect[21].left, ConfigParams.rect[21].top + 16, 
							 ConfigParams.rect[21].left + ImageManager.soldierCard[0].getWidth(), 
							 ConfigParams.rect[21].top + ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(isShow) {
		    canvas.drawBitmap(ImageManager.skill[2], touchArea.left, touchArea.top, paint);
		}else {
		    canvas.drawBitmap(ImageManager.skill[3], touchArea.left, touchArea.top, paint);
		}
	}
	
	public int onTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		if(touchArea.contains(touchX, touchY)) {
			isLive = false;
			// Runs on every hit before the return, so another touch sets the value to 50000 again
			// even after isLive is false.
			Pane.pane.setCoolingTime(50000L);
			return 17;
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
