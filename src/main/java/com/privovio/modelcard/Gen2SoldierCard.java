/*
 * Card in the slot at ConfigParams.rect[20] whose image and tap result both follow the global
 * current stage. Stages 8 and 16 draw soldierCard[13] and return 14, and every other stage draws
 * soldierCard[23] and returns 22. A hit also clears the live flag, while a miss returns -1 and
 * changes nothing.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class Gen2SoldierCard extends Model{

	private boolean isLive;
	private Rect touchArea;
	
	public Gen2SoldierCard() {
		this.isLive=true;
		// The hit area starts 12 below the slot top and ends at the slot top plus the card height.
		// It is sized from soldierCard[0] whichever image is drawn.
		touchArea=new Rect(ConfigParams.rect[20].left, ConfigParams.rect[20].top+12, 
				ConfigParams.rect[20].left+ImageManager.soldierCard[0].getWidth(),
				ConfigParams.rect[20].top+ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(ConfigParams.currStage==8||ConfigParams.currStage==16){
			canvas.drawBitmap(ImageManager.soldierCard[13], touchArea.left, touchArea.top, paint);
		}else{
			canvas.drawBitmap(ImageManager.soldierCard[23], touchArea.left, touchArea.top, paint);
		}
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(touchArea.contains(x, y)){
			isLive=false;
			// card code depends on the current stage
			if(ConfigParams.currStage==8||ConfigParams.currStage==16){
				return 14;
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
