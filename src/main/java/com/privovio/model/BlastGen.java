/*
 * A projectile that starts at the right edge of the rectangle it is built from and moves left by
 * speed pixels on each drawSelf call, cycling through five skill7 frames and rebuilding its touch
 * rectangle on every step. When it passes x = 150 it calls setSoldierHurt(true) on the StartView
 * singleton once, guarded by isHarm, and it stops drawing once x drops below 100. The remaining
 * methods are getters and setters for the EnemyWeapon interface; attack starts at 0 and only
 * setAttack(int) changes it.
 */
package com.privovio.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.Devices;
import com.privovio.global.ImageManager;
import com.privovio.interfac.EnemyWeapon;
import com.privovio.view.StartView;

/**
 * 巨型炮弹
 *
 */
public class BlastGen extends Model implements EnemyWeapon{
	private boolean isRemove;
	private int type;
	private float locationX;
	private float locationY;
	private Rect touchArea;
	private int speed;
	private boolean isLive;
	private boolean isAttack;
	private int changeImage;
	private int line;// 所在行
	private int attack;// 攻击力
	private boolean isHarm;
	private int level;
	private int num;
	private int num2;

	public BlastGen(Rect rect, int line,int level) {
		this.locationX = rect.right;
		// Places the shot Devices.cun4[58] above the bottom edge of the source rectangle.
		this.locationY = rect.bottom - Devices.cun4[58];
		this.line = line;
		this.level = level;
		// The first hit box takes the size of the first skill7 frame.
		touchArea = new Rect((int) locationX, (int) locationY, (int) locationX + ImageManager.skill7[0].getWidth(), (int) locationY + ImageManager.skill7[0].getHeight());
		isLive = true;
		isAttack = false;
		isHarm = false;
		changeImage = 1;
		speed = 16;
		attack = 0;
		num=0;
		num2=0;
	}

	public void drawSelf(Canvas canvas, Paint paint) {
		if (isLive) {
			// 攻击位置改变
			locationX -= speed;
			// 位置变化的侦测矩形也改变
			touchArea = new Rect((int) locationX, (int) locationY, (int) locationX + ImageManager.enemy1[0].getWidth(), (int) locationY + ImageManager.enemy1[0].getHeight());
				// num indexes skill7 frames 0 to 4, and it wraps before the draw, so index 5 is
				// never read.
				if (num>=5) {
					num=0;
				}
				canvas.drawBitmap(ImageManager.skill7[num], locationX, locationY, paint);
				// num2 counts draw calls and the frame advances on every third one, so each frame
				// shows for three draws and a full cycle takes 15.
				num2++;
				if (num2%3==0) {
					num++;
				}
			// isHarm makes the hurt signal fire only once. For example, starting at x = 406 with
			// speed 16, x is exactly 150 after 16 calls, which does not count, and the 17th call,
			// at x = 134, fires it.
			if (locationX < 150&&!isHarm) {
				StartView.getInstance().setSoldierHurt(true);
				isHarm = true;
			}
			// This check runs after the draw, so the last frame is still drawn. Continuing the
			// example, x goes 118, 102, then 86, and the call at 86 clears isLive.
			if (locationX<100) {
				isLive=false;
			}
		}
	}

	@Override
	public int onTouch(MotionEvent e) {
		return super.onTouch(e);
	}

	@Override
	public float getLocationX() {
		return locationX;
	}

	@Override
	public void setLocationX(float locationX) {
		this.locationX = locationX;
	}

	@Override
	public float getLocationY() {
		return locationY;
	}

	@Override
	public void setLocationY(float locationY) {
		this.locationY = locationY;
	}

	@Override
	public Rect getTouchArea() {
		return touchArea;
	}

	@Override
	public void setTouchArea(Rect touchArea) {
		this.touchArea = touchArea;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	@Override
	public boolean isLive() {
		return isLive;
	}

	@Override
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

	@Override
	public int getLine() {
		return line;
	}

	@Override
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

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int type) {
		this.type = type;
		
	}
	

}
