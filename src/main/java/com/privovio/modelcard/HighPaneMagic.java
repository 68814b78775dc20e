/*
 * Looping six-frame animation of highmagic images, drawn 5 pixels in from the corner of
 * ConfigParams.rect[41]. It takes no touches and stays live until setLive changes it.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class HighPaneMagic extends Model {

	private boolean isLive;
	public Rect touchArea;
	private int num;
	private int counter;
	private int time;
	public HighPaneMagic() {
		// Keeps the same Rect object as the shared table entry rather than a new one.
		touchArea=ConfigParams.rect[41];
		this.isLive=true;
		num=0;
		counter=0;
		time=2;
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.highmagic[num], touchArea.left+5, touchArea.top+5, paint);
		// advance the animation frame every 'time' draws
		this.counter++;
		// With time at 2, frame 0 shows for draws 1 and 2 and frame 1 for draws 3 and 4, so a full
		// cycle takes 12 draws.
		if(this.counter==time){
			num=(++num)%6;
			counter=0;
		}
	}

	@Override
	public boolean isLive() {
		return this.isLive;
	}

	@Override
	public void setLive(boolean isLive) {
		this.isLive=isLive;
	}

}
