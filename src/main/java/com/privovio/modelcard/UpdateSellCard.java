/*
 * Pair of buttons on the slots at ConfigParams.rect[20] and rect[30]. A tap in the first returns
 * 11 and a tap in the second returns 12. Either one clears the single live flag, so both buttons
 * go together. Any other tap returns -1.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class UpdateSellCard extends Model{ 								

	private boolean isLive;
	private Rect touchArea1;
	private Rect touchArea2;
	
	public UpdateSellCard() {
		this.isLive=true;
		// Both areas are the shared table entries themselves, not copies.
		touchArea1=ConfigParams.rect[20];
		touchArea2=ConfigParams.rect[30];
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.soldierCard[10], touchArea1.left, touchArea1.top, paint);
		// The second image is drawn 10 below its slot top, while its hit area is the unshifted
		// slot rect.
		canvas.drawBitmap(ImageManager.soldierCard[9], touchArea2.left, touchArea2.top+10, paint);
	}

	@Override
	public int onTouch(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		// first area upgrades, second area sells
		if(touchArea1.contains(x, y)){
			isLive=false;
			return 11;
		}
		if(touchArea2.contains(x, y)){
			isLive=false;
			return 12;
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
