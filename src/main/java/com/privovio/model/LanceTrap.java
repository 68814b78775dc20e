/*
 * A spike trap that can strike many times. While isAttack is set it shows one frame per draw from
 * six frames and plays a sound on frame 4. On reaching frame 5 it counts one strike in num2 and
 * clears isAttack, which returns it to the idle image. After 20 strikes it dies, and
 * setLive(false) removes its index string from ConfigParams.list. Its rectangle and cell index
 * come from ConfigParams when it is built, its row comes from the index range, and each live draw
 * passes it to StartView.checkCollision.
 */
package com.privovio.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.privovio.global.ConfigParams;
import com.privovio.global.Devices;
import com.privovio.global.ImageManager;
import com.privovio.global.SoundManager;
import com.privovio.interfac.Trap;
import com.privovio.view.StartView;

/**
 * 钉头陷阱
 * 
 */
public class LanceTrap extends Model implements Trap {

	private boolean isLive;
	private boolean isAttack;
	private Rect touchArea = ConfigParams.pm.touchArea;
	private int mapIndex = ConfigParams.i;
	private int type;// 0
	private int line;

	private int num;
	/**
	 * Counts finished strikes, and the trap ends when this reaches 20.
	 */
	private int num2;
	private int attack;

	public LanceTrap() {
		// The index ranges 21 to 29 through 61 to 69 give rows 0 to 4, and any other index leaves
		// row 0.
		if (mapIndex>20&&mapIndex<30) {
			line=0;
		}else if (mapIndex>30&&mapIndex<40) {
			line=1;
		}else if (mapIndex>40&&mapIndex<50) {
			line=2;
		}else if (mapIndex>50&&mapIndex<60) {
			line=3;
		}else if (mapIndex>60&&mapIndex<70) {
			line=4;
		}
		num = 0;
		num2 = 0;
		attack = 5;
		type = 0;
		isLive = true;
		isAttack = false;
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if (isLive) {
			if (isAttack) {
				// After the modulo below, num is always between 0 and 5, so this test always
				// passes.
				if (num<6) {
					canvas.drawBitmap(ImageManager.lanceTrap[num], touchArea.left+Devices.cun4[67], touchArea.top- 18+Devices.cun4[68], paint);
				}
				// Unlike the fire and ice traps, there is no timeTemp delay here, so the frame
				// advances on every call.
				num = (++num) % 6;
				if (4==num&&SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_LANCE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
				}
				// The first strike draws frames 0 to 4 before num reaches 5. num stays at 5 while
				// idle, so each later strike draws frames 5, 0, 1, 2, 3, 4, which is six calls.
				if (5==num) {
					num2++;
					setAttack(false);
				}
				// The 20th strike ends the trap.
				if (num2==20) {
					setLive(false);
				}
			} else {
				// While idle the trap always shows frame 0, even though num may still be 5.
				canvas.drawBitmap(ImageManager.lanceTrap[0], touchArea.left+Devices.cun4[67], touchArea.top- 18+Devices.cun4[68], paint);
			}
			// 侦测碰撞
			StartView.getInstance().checkCollision(this);
		}
	}

	@Override
	public Rect getTouchArea() {
		return touchArea;
	}

	@Override
	public void setTouchArea(Rect touchArea) {
		this.touchArea = touchArea;
	}

	@Override
	public int getMapIndex() {
		return mapIndex;
	}

	@Override
	public void setMapIndex(int mapIndex) {
		this.mapIndex = mapIndex;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	@Override
	public boolean isLive() {
		return isLive;
	}

	@Override
	public void setLive(boolean isLive) {
		this.isLive = isLive;
		if (!isLive) {
			ConfigParams.list.remove(mapIndex+"");
		}
	}

	@Override
	public boolean isAttack() {
		return isAttack;
	}

	@Override
	public void setAttack(boolean isAttack) {
		this.isAttack = isAttack;
	}

	@Override
	public int getAttack() {
		return attack;
	}

	@Override
	public void setAttack(int attack) {
		this.attack = attack;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int type) {
		this.type = type;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

}
