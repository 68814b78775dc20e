/*
 * Skill card in the slot at ConfigParams.rect[21], drawing skill[10] when shown and skill[11] when
 * not. A tap inside clears the live flag, sets the shared Pane's cooling time to 50000 and returns
 * 21, and any other tap returns -1. The show flag does not gate touch handling.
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

public class Gen3Skill1Card extends Model{

	private boolean isLive;
	private Rect touchArea;
	private boolean isShow;
	public Gen3Skill1Card(boolean isShow) {
		this.isShow=isShow;
		
		this.isLive=true;
		// The top moves down 16 while the bottom stays at the slot top plus the soldierCard[0]
		// height, so a 60-pixel card gives a hit area 44 pixels tall.
		touchArea=new Rect(ConfigParams.rect[21].left, ConfigParams.rect[21].top+16, 
				ConfigParams.rect[21].left+ImageManager.soldierCard[0].getWidth(),
				ConfigParams.rect[21].top+ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(isShow){
			canvas.drawBitmap(ImageManager.skill[10], touchArea.left, touchArea.top, paint);
		}else{
			canvas.drawBitmap(ImageManager.skill[11], touchArea.left, touchArea.top, paint);
		}
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(touchArea.contains(x, y)){
			isLive=false;
			// The cooling time is set before the return, so it is already in place when 21 reaches
			// the caller.
			Pane.pane.setCoolingTime(50000);
			return 21;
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
