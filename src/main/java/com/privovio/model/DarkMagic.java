/*
 * An enemy spell that flies left until a hit is flagged, then plays a short impact sequence. While
 * isAttack is false, each drawSelf call moves it speed pixels and draws darkmagic[0], and the
 * spell ends once x goes below 0. After isAttack is set, later calls step changeImage through
 * frames 1 to 4. Frame 3 turns on the damage value and frame 4 ends the spell. Each live call then
 * passes the spell to StartView's checkCollision.
 */
package com.privovio.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ImageManager;
import com.privovio.global.SoundManager;
import com.privovio.interfac.EnemyWeapon;
import com.privovio.view.StartView;

/**
 * 暗黑魔法
 *
 */
public class DarkMagic extends Model implements EnemyWeapon{

	private float locationX;
	private float locationY;
	private Rect touchArea;
	private int speed;
	private boolean isLive;
	private boolean isAttack;
	private boolean isHarm;
	private int changeImage;
	private int line;// 所在行
	private int attack;// 攻击力
	/**
	 * Holds the damage passed to the constructor while attack stays 0 until the impact frame.
	 */
	private int attackTemp;//仅做攻击力缓存
	private int level;
	private boolean isRemove;

	public DarkMagic(float locationX, float locationY, int line, int attack) {
		// The drawn position is offset by (13, 23) from the given point, but the first touch
		// rectangle below is built from the arguments without the offset.
		this.locationX = locationX+13;
		this.locationY = locationY+23;
		this.attackTemp = attack;
		this.line = line;
		touchArea = new Rect((int) locationX, (int) locationY, (int) locationX + ImageManager.darkmagic[0].getWidth(), (int) locationY + ImageManager.darkmagic[0].getHeight());
		isLive = true;
		isAttack = false;
		isHarm = false;
		changeImage = 1;
		speed = 16;
	}

	public void drawSelf(Canvas canvas, Paint paint) {
		if (isLive) {
			System.out.println("isLive");
			
			// changeImage starts at 1, so the first impact call draws frame 1 and sets isHarm, and
			// the next three calls draw frames 2, 3 and 4.
			if (isAttack) {
				System.out.println("isAttack");
				// 修改图片
				if (changeImage%5 == 1) {
					canvas.drawBitmap(ImageManager.darkmagic[1], locationX, locationY, paint);
					setHarm(true);
				} else if (changeImage%5 == 2) {
					canvas.drawBitmap(ImageManager.darkmagic[2], locationX, locationY, paint);
				} else if (changeImage%5 == 3) {
					canvas.drawBitmap(ImageManager.darkmagic[3], locationX, locationY, paint);
					if (SoundManager.isplayMusic) {
						SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_DARKMAGIC), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
					}
					// Damage is non-zero only on the frame-3 call. That call copies attackTemp
					// into attack before checkCollision runs, and the frame-4 call zeroes attack
					// again before its own check.
					attack = attackTemp; 
				}else if (changeImage%5 == 4) {
					attack = 0;
					canvas.drawBitmap(ImageManager.darkmagic[4], locationX, locationY, paint);
					// After this call drawSelf does nothing more, although changeImage still
					// advances to 5.
					this.setLive(false);
				}
				changeImage++;
			} else {
				// 攻击位置改变
				locationX -= speed;
				// 位置变化的侦测矩形也改变
				touchArea = new Rect((int) locationX, (int) locationY, (int) locationX + ImageManager.enemy1[0].getWidth(), (int) locationY + ImageManager.enemy1[0].getHeight());
				canvas.drawBitmap(ImageManager.darkmagic[0], locationX, locationY, paint);
				// Leaving the screen on the left ends the flight without any impact frames.
				if (locationX<0) {
					isLive=false;
				}
			}
			// 侦测碰撞
			StartView.getInstance().checkCollision(this);
		}
	}

	@Override
	public int onTouch(MotionEvent e) {
		return super.onTouch(e);
	}

	public float getLocationX() {
		return locationX;
	}

	public void setLocationX(float locationX) {
		this.locationX = locationX;
	}

	public float getLocationY() {
		return locationY;
	}

	public void setLocationY(float locationY) {
		this.locationY = locationY;
	}

	public Rect getTouchArea() {
		return touchArea;
	}

	public void setTouchArea(Rect touchArea) {
		this.touchArea = touchArea;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}

	@Override
	public boolean isAttack() {
		return isAttack;
	}

	@Override
	public void setAttack(boolean isAttack) {
		this.isAttack = isAttack;
	}

	public int getChangeImage() {
		return changeImage;
	}

	public void setChangeImage(int changeImage) {
		this.changeImage = changeImage;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	@Override
	public int getAttack() {
		return attack;
	}

	@Override
	public void setAttack(int attack) {
		this.attack = attack;
	}

	public boolean isHarm() {
		return isHarm;
	}

	public void setHarm(boolean isHarm) {
		this.isHarm = isHarm;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public boolean isRemove() {
		return isRemove;
	}

	@Override
	public void setRemove(boolean isRemove) {
		this.isRemove = isRemove;
	}

}
