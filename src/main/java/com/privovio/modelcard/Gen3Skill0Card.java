/*
 * Skill card in the slot at ConfigParams.rect[20] that draws skill[8] when its show flag is set
 * and skill[9] otherwise. A tap inside the area clears the live flag and returns 20 without
 * touching the Pane cooling time. A tap outside returns -1. The show flag only picks the image, so
 * a hidden card still answers taps.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class Gen3Skill0Card extends Model{

	private boolean isLive;
	private Rect touchArea;
	private boolean isShow;

	public Gen3Skill0Card(boolean isShow) {
		this.isShow=isShow;
		
		this.isLive=true;
		// The area is sized from soldierCard[0] and loses its top 16 rows, because the bottom
		// stays at the slot top plus the card height.
		touchArea=new Rect(ConfigParams.rect[20].left, ConfigParams.rect[20].top+16, 
				ConfigParams.rect[20].left+ImageManager.soldierCard[0].getWidth(),
				ConfigParams.rect[20].top+ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(isShow){
			canvas.drawBitmap(ImageManager.skill[8], touchArea.left, touchArea.top, paint);
		}else{
			canvas.drawBitmap(ImageManager.skill[9], touchArea.left, touchArea.top, paint);
		}
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(touchArea.contains(x, y)){
			isLive=false;
			return 20;
		}
		return -1;
	}

	@Override
	public boolean isLive() {
		return isLive;
	}

	@Override
	public void setLive(boolean isLive) {
		this.isLive=isLive;
	}

	@Override
	public boolean isShow() {
		return isShow;
	}

	@Override
	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	
}
