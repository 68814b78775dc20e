/*
 * A centred message image that fades out over 20 draws after setShow(true) is called. The first
 * draw plays an error sound, and each later draw lowers the alpha by 5 from 255. On the 21st call
 * the hint hides itself. num chooses which wenzi image is shown.
 */
package com.privovio.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.global.SoundManager;

public class Hint extends Model{

	private boolean isShow;
	private int num=0;
	private int num2=0;
	private boolean isLive = true;
	
	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if (isShow) {
			int alp = paint.getAlpha();
			// num2 runs from 0 to 19 while drawing, giving alpha 255 down to 160. At 20 it hides
			// the hint and resets num2 to -1, and the increment below returns it to 0 for the next
			// showing.
			if (num2==20) {
				num2=-1;
				setShow(false);
				
			} else {
				if (num2==0 && SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_ERROR), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
				}
				paint.setAlpha(255-num2*5);
				canvas.drawBitmap(ImageManager.wenzi[num], ConfigParams.deviceWidth/2 - ImageManager.wenzi[num].getWidth()/2, ConfigParams.deviceHeight/2, paint);
			}
			// Restores the caller's alpha so later draws with the same Paint are not faded.
			paint.setAlpha(alp);
			num2++;
		}
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	@Override
	public boolean isLive() {
		return isLive;
	}

	@Override
	public void setLive(boolean isLive) {
		this.isLive = isLive;
		
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

}
