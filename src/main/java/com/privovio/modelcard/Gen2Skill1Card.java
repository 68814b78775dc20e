/*
 * Shows a skill card in the slot at ConfigParams.rect[21], drawing skill[6] when the show flag is
 * set and skill[7] when it is not. A tap inside the area clears the live flag, sets the shared
 * Pane's cooling time to 50000 and returns 19. Any other tap returns -1. The show flag only picks
 * the image, so a hidden card still answers taps.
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

public class Gen2Skill1Card extends Model{

	private boolean isLive;
	private Rect touchArea;
	private boolean isShow;
	public Gen2Skill1Card(boolean isShow) {
		this.isShow=isShow;
		this.isLive=true;
		// The top is pushed down 16 but the bottom is not, so the area loses the card's top 16
		// rows. With a slot top of 100 and a card 60 high, the area spans y 116 to 159.
		touchArea=new Rect(ConfigParams.rect[21].left, ConfigParams.rect[21].top+16, 
				ConfigParams.rect[21].left+ImageManager.soldierCard[0].getWidth(),
				ConfigParams.rect[21].top+ImageManager.soldierCard[0].getHeight());
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(isShow){
			canvas.drawBitmap(ImageManager.skill[6], touchArea.left, touchArea.top, paint);
		}else{
			canvas.drawBitmap(ImageManager.skill[7], touchArea.left, touchArea.top, paint);
		}
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(touchArea.contains(x, y)){
			isLive=false;
			Pane.pane.setCoolingTime(50000);
			// card code handled by the caller
			return 19;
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
