/*
 * A projectile that flies along a lane: each drawSelf call either moves it right by speed pixels
 * and draws its sprite, or, once isAttack is set, plays a three-frame hit animation. Every live
 * frame then passes the object to StartView's checkCollision, so moving and hit testing share one
 * draw pass. It stops living when it passes the device width or at the last hit frame, and it
 * raises isHarm on the middle hit frame.
 */
package com.privovio.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.interfac.ArrowGun;
import com.privovio.view.StartView;

/**
 * Redeclares many of Model's fields and overrides their accessors, so calls through a Model
 * reference reach these fields rather than the hidden ones.
 */
public class Laser extends Model implements ArrowGun{
	/** 激光类型 */
	private int type;
	/** 激光坐标X */
	private float locationX;
	/** 激光坐标Y */
	private float locationY;
	/** 激光触屏区 */
	private Rect  touchArea;
	/** 激光是否存活 */
	private boolean isLive;
	/** 激光所在阵地 */
	private int line;
	/** 激光所在坐标 */
	private int level;
	/** 激光速度 */
	private int speed;
	/** 得到激光攻击力 */
	private int attack;
	/** 激光是否造成伤害 */
	private boolean isHarm;
	/** 激光对象是否被销毁 */
	private boolean isRemove;
	/** 激光攻击动画帧计数 */
	private int changeImage;
	/** 激光是否攻击 */
	private boolean isAttack;
	
	/**
	 * Stored coordinates are offset by 13 and 23, but the first touch rectangle starts at the
	 * unshifted arguments, because the parameters shadow the fields.
	 */
	public Laser(float locationX, float locationY, int line, int level) {
		this.locationX = locationX + 13;
		this.locationY = locationY + 23;
		this.line = line;
		this.level = level;
		touchArea = new Rect((int)locationX, 
				(int)locationY, (int)locationX + ImageManager.skill6[0].getWidth(), 
				(int)locationY + ImageManager.skill6[0].getHeight());
		isLive = true;
		isAttack = false;
		isHarm = false;
		changeImage = 1;
		speed = 16;
		attack = 300;
	}
	
	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(isLive) {
			if(isAttack) {
				// changeImage starts at 1, so a hit draws frames 1, 2, 3: frame 2 sets isHarm, and
				// frame 3 (3 % 3 == 0) clears isLive and resets the counter to 0, which the
				// increment below turns back into 1.
				if(changeImage % 3 == 1) {
					canvas.drawBitmap(ImageManager.jian2[0], locationX + 10, locationY - 15, paint);
				}else 
				if(changeImage % 3 == 2) {
					canvas.drawBitmap(ImageManager.jian2[1], locationX + 10, locationY - 15, paint);
					this.setHarm(true);
				}else {
					canvas.drawBitmap(ImageManager.jian2[2], locationX + 10, locationY - 15, paint);
					this.setLive(false);
					changeImage = 0;
				}
					changeImage++;
			}else {
				// 激光移动
				locationX = locationX + speed;
				
				// The rectangle follows the new position but is sized by enemy1[0], not by the
				// skill6[0] sprite drawn below.
				touchArea = new Rect((int)locationX, 
						(int)locationY, (int)locationX + ImageManager.enemy1[0].getWidth(), 
						(int)locationY + ImageManager.enemy1[0].getHeight());
				
			canvas.drawBitmap(ImageManager.skill6[0], locationX, locationY, paint);
			if(locationX > ConfigParams.deviceWidth) {
				isLive = false;
			}
			}
			// Runs on every live frame, moving or hitting, including the frame in which isLive was
			// just cleared.
			StartView.getInstance().checkCollision(this);
			
		
		}
	}
	
	public int onTouch(MotionEvent event) {
		return super.onTouch(event);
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

	public boolean isAttack() {
		return isAttack;
	}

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

	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public boolean isHarm() {
		return isHarm;
	}

	public void setHarm(boolean isHarm) {
		this.isHarm = isHarm;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isRemove() {
		return isRemove;
	}

	public void setRemove(boolean isRemove) {
		this.isRemove = isRemove;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	
}
