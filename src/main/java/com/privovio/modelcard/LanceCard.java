/*
 * Card below the slot at ConfigParams.rect[51] that draws soldierCard[11]. A tap inside clears the
 * live flag and returns 9, and other taps return -1. The image and the hit area share the same
 * top-left corner.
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

public class LanceCard extends Model{

	private boolean isLive;
	private Rect touchArea;
	
	public LanceCard() {
		this.isLive=true;
		// The area is shifted down by 32 plus Devices.cun4[18] at both top and bottom, keeping its
		// full height. Its width and height come from soldierCard[8].
		touchArea=new Rect(ConfigParams.rect[51].left, ConfigParams.rect[51].top+32+Devices.cun4[18], 
				ConfigParams.rect[51].left+ImageManager.soldierCard[8].getWidth(),
				ConfigParams.rect[51].top+ImageManager.soldierCard[8].getHeight()
				+32+Devices.cun4[18]);
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.soldierCard[11], touchArea.left, touchArea.top, paint);
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(touchArea.contains(x, y)){
			isLive=false;
			return 9;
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

}
