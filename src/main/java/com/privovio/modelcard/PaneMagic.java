/*
 * Three-frame magic animation drawn over a rectangle the caller supplies, offset 3 right and 1
 * down. It has no touch handling.
 */
package com.privovio.modelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.privovio.global.ImageManager;
import com.privovio.model.Model;

public class PaneMagic extends Model {

	private boolean isLive;
	public Rect touchArea;
	private int num;
	public PaneMagic(Rect touchArea) {
		// Stores the caller's Rect itself, so later changes to it move the animation.
		this.touchArea=touchArea;
		this.isLive=true;
		num=0;
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		canvas.drawBitmap(ImageManager.magic[num], touchArea.left+3, touchArea.top+1, paint);
		// The frame advances on every draw, cycling 0, 1, 2, 0.
		num=(++num)%3;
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
