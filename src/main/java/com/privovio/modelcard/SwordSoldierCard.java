/*
 * Card in the slot at ConfigParams.rect[30] whose image and code switch at stage 9. From stage 9
 * on it draws soldierCard[4] and a tap inside returns 4. Before stage 9 it draws soldierCard[19]
 * and returns 13, so stage 8 gives 13. A hit clears the live flag, and a miss returns -1.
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

public class SwordSoldierCard extends Model{

	private boolean isLive;
	private Rect touchArea;
	
	public SwordSoldierCard() {
		this.isLive=true;
		// Both edges shift down by 16 plus Devices.cun4[16], keeping the full card height. The
		// size always comes from soldierCard[4], even when soldierCard[19] is drawn.
		touchArea=new Rect(ConfigParams.rect[30].left, ConfigParams.rect[30].top+16+Devices.cun4[16], 
				ConfigParams.rect[30].left+ImageManager.soldierCard[4].getWidth(),
				ConfigParams.rect[30].top+ImageManager.soldierCard[4].getHeight()
				+16+Devices.cun4[16]);
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(ConfigParams.currStage>=9){
			canvas.drawBitmap(ImageManager.soldierCard[4], touchArea.left, touchArea.top, paint);
		}else{
			canvas.drawBitmap(ImageManager.soldierCard[19], touchArea.left, touchArea.top, paint);
		}
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(touchArea.contains(x, y)){
			isLive=false;
			// card code depends on the current stage
			if(ConfigParams.currStage>=9){
				return 4;
			}
			return 13;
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
