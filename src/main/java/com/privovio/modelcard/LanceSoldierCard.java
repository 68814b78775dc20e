/*
 * Card in the slot at ConfigParams.rect[20] drawn with soldierCard[2]. A tap inside the area
 * clears the live flag and returns 2, and any other tap returns -1 and leaves the card live.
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

public class LanceSoldierCard extends Model{

	private boolean isLive;
	private Rect touchArea;
	
	public LanceSoldierCard() {
		this.isLive=true;
		// Both edges move down by 8 plus Devices.cun4[15], keeping the full soldierCard[2] height.
		// With a slot top of 100, an offset entry of 4 and a 60-pixel card, the area spans y 112
		// to 171.
		touchArea=new Rect(ConfigParams.rect[20].left, ConfigParams.rect[20].top+8+Devices.cun4[15], 
				ConfigParams.rect[20].left+ImageManager.soldierCard[2].getWidth(),
				ConfigParams.rect[20].top+ImageManager.soldierCard[2].getHeight()
				+8+Devices.cun4[15]);
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.soldierCard[2], touchArea.left, touchArea.top, paint);
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(touchArea.contains(x, y)){
			isLive=false;
			return 2;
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
