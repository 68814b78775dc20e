/*
 * A floor trap placed at the cell chosen in ConfigParams when it is created. It takes its
 * rectangle from ConfigParams.pm and its cell index from ConfigParams.i, and the index range gives
 * its row. While idle it draws frame 0. Once isAttack is set it moves through 11 frames, one step
 * every 2 draws, plays a sound on frame 2 and dies on reaching frame 10. Dying removes the index,
 * as a string, from ConfigParams.list, and each live draw passes the trap to
 * StartView.checkCollision.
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
 * 火陷阱
 * 
 */
public class FireTrap extends Model implements Trap {

	private boolean isLive;
	private boolean isAttack;
	/**
	 * This is the same Rect object held by ConfigParams.pm, not a copy.
	 */
	private Rect touchArea = ConfigParams.pm.touchArea;
	private int mapIndex = ConfigParams.i;
	private int type;// 0
	private int line;

	private int num;
	private int attack;
	private int time;
	private int timeTemp;

	public FireTrap() {
		// An index from 21 to 29 gives row 0, 31 to 39 gives row 1, and so on up to 61 to 69 for
		// row 4. Multiples of ten and values outside 21 to 69 leave line at its default of 0.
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
		attack = 250;
		time = 2;
		timeTemp = 0;
		type = 0;
		isLive = true;
		isAttack = false;
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if (isLive) {
			if (isAttack) {
				
				canvas.drawBitmap(ImageManager.fireTrap[num], touchArea.left-23+Devices.cun4[24], touchArea.top-20+Devices.cun4[25], paint);
				// With time at 2, num advances on every second attack call, so frame 10, and the
				// end of the trap, comes after 20 attack calls.
				if (++timeTemp == time) {
					num = (++num) % 11;
					timeTemp = 0;
				}
				// attack is set to 0 on every call except one where the frame is 2 and sound is
				// enabled, and nothing in this class restores the starting 250.
				if (2==num && SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
				}else{
					attack=0;
				}
				if (num==10) {
					setLive(false);
				}
			} else {
				// The idle image sits at the same offset as the attack frames.
				canvas.drawBitmap(ImageManager.fireTrap[0], touchArea.left-23+Devices.cun4[24], touchArea.top-20+Devices.cun4[25], paint);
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
		// Removes the index as text; for example, index 34 removes "34".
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
