/*
 * Card in the slot at ConfigParams.rect[30] whose image and result follow the global current
 * stage. Stages 12 and 16 draw soldierCard[12] and return 15, and all other stages draw
 * soldierCard[24] and return 22. A hit clears the live flag, and a miss returns -1.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class Gen3SoldierCard extends Model{	

	private boolean isLive;
	private Rect touchArea;
	
	public Gen3SoldierCard() {
		this.isLive=true;
		// The top sits 20 below the slot top while the bottom stays at the slot top plus the card
		// height, so a 60-pixel card gives a hit area 40 pixels tall.
		touchArea=new Rect(ConfigParams.rect[30].left, ConfigParams.rect[30].top+20, 
				ConfigParams.rect[30].left+ImageManager.soldierCard[0].getWidth(),
				ConfigParams.rect[30].top+ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(ConfigParams.currStage==12||ConfigParams.currStage==16){
			canvas.drawBitmap(ImageManager.soldierCard[12], touchArea.left, touchArea.top, paint);
		}else{
			canvas.drawBitmap(ImageManager.soldierCard[24], touchArea.left, touchArea.top, paint);
		}
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(touchArea.contains(x, y)){
			isLive=false;
			// card code depends on the current stage
			if(ConfigParams.currStage==12||ConfigParams.currStage==16){
				return 15;
			}
			return 22;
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
