/*
 * Card drawn with soldierCard[6] below the slot at ConfigParams.rect[41]. A tap inside it clears
 * the live flag and returns 6, and any other tap returns -1 and leaves the card live.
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

public class IceTrapCard extends Model{

	private boolean isLive;
	private Rect touchArea;
	
	public IceTrapCard() {
		this.isLive=true;
		// Top and bottom both get 24 plus Devices.cun4[17], so the whole area moves down while
		// keeping the full soldierCard[6] height. With a slot top of 100, an offset entry of 4 and
		// a 60-pixel card, the area spans y 128 to 187.
		touchArea=new Rect(ConfigParams.rect[41].left, ConfigParams.rect[41].top+24+Devices.cun4[17], 
				ConfigParams.rect[41].left+ImageManager.soldierCard[6].getWidth(),
				ConfigParams.rect[41].top+ImageManager.soldierCard[6].getHeight()
				+24+Devices.cun4[17]);
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.soldierCard[6], touchArea.left, touchArea.top, paint);
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(touchArea.contains(x, y)){
			isLive=false;
			return 6;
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
