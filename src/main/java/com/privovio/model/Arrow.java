/*
 * Models a player arrow that flies right along its line and then plays a short hit animation. Each
 * drawSelf call is one frame. While isAttack is false, the arrow moves speed pixels right, redraws
 * the level's arrow bitmap and dies once it passes the screen width. Once isAttack is set, it
 * steps changeImage through the level's impact frames, sets isHarm on the second-to-last frame and
 * sets isLive false on the last. After every frame that starts alive, it hands itself to
 * StartView.checkCollision. The level picks attack and type in the constructor and the bitmap set
 * when drawing, and levels 3 to 5 reuse the images of levels 0 to 2.
 */
package com.privovio.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.privovio.global.ConfigParams;
import com.privovio.global.Devices;
import com.privovio.global.ImageManager;
import com.privovio.interfac.ArrowGun;
import com.privovio.view.StartView;

/** 弓箭 **/
public class Arrow extends Model implements ArrowGun {
	// 所在线
	private int line;
	
	// 位置
	private float locationX;

	private float locationY;

	// 速度
	private int speed;
	/**
	 * Collision rectangle, rebuilt from the current position on every flight frame.
	 */
	private Rect touchArea;
	
	// 是否存活
	private boolean isLive;

	// 是否命中目标
	private boolean isAttack;

	// 图片渐变
	private int changeImage;

	// 攻击值
	private int attack;
	
	// 弓箭等级
	private int level;

	//是否需要移除
	private boolean isRemove;
	
	// 是否造成伤害
	private boolean isHarm;

	// 攻击类型
	private int type;
	
	/**
	 * The stored position is shifted by fixed offsets plus Devices.cun4 entries, so the drawn
	 * arrow starts away from the point passed in.
	 */
	public Arrow(float locationX, float locationY, int line, int level) {
		this.locationX = locationX+13+Devices.cun4[50];
		this.locationY = locationY+30+Devices.cun4[48];
		this.line = line;
		this.level = level;
		// 触摸区域
		touchArea = new Rect((int) locationX, (int) locationY,
				(int) locationX + ImageManager.jianLevel[0].getWidth(),
				(int) locationY + ImageManager.jianLevel[0].getHeight());
		
		// The touch area above uses the unshifted arguments, because the parameters hide the
		// fields, and is sized by jianLevel[0]; it only tracks the arrow after the first flight
		// frame rebuilds it.
		this.isLive = true;
		this.isAttack = false;
		this.isHarm = false;
		// Starting at 1 makes the first hit frame match remainder 1 in drawSelf.
		this.changeImage = 1;
		this.speed = 23;
		
		// Levels 0 to 2 give attack 45, 55 and 75 with types 0 to 2; levels 3 to 5 reuse types 0
		// to 2 with attack 50, 80 and 110. Any other level leaves attack and type at 0, and
		// drawSelf then draws no bitmap for it.
		if(level==0){
			this.attack = 45;
			type = 0;
		}
    	else if(level==1){
    		this.attack=55;
    		type = 1;
    	}
    	else if(level==2){
    		this.attack=75;
    		type = 2;
    	}
		else if(level==3){
			this.attack = 50;
			type = 0;
		}
    	else if(level==4){
    		this.attack = 80;
    		type = 1;
    	}
    	else if(level==5){
    		this.attack=110;
    		type = 2;
    	}
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if (isLive) {
			// The modulus equals each level's frame count, so one pass draws every frame once, and
			// the last frame resets changeImage.
			if (isAttack) {
				if (level == 0 || level == 3) {
					// Trace for level 0: changeImage 1, 2 and 3 draw jian0[0] to jian0[2]; 4 draws
					// jian0[3] and sets harm; 5 gives remainder 0, draws jian0[4], kills the arrow
					// and resets to 0, and the increment then leaves 1.
					if (changeImage % 5 == 1) {
						canvas.drawBitmap(ImageManager.jian0[0], locationX+Devices.cun4[45], locationY - 10, paint);
					}
					else if (changeImage % 5 == 2) {
						canvas.drawBitmap(ImageManager.jian0[1], locationX+Devices.cun4[45], locationY - 10, paint);
					}
					else if (changeImage % 5 == 3) {
						canvas.drawBitmap(ImageManager.jian0[2], locationX+Devices.cun4[45], locationY - 10, paint);
					}
					else if (changeImage % 5 == 4) {
						canvas.drawBitmap(ImageManager.jian0[3], locationX+Devices.cun4[45], locationY - 10, paint);
						setHarm(true);
					}
					else {
						canvas.drawBitmap(ImageManager.jian0[4], locationX+Devices.cun4[45], locationY - 10, paint);
						setLive(false);
						changeImage = 0;
					}
					changeImage++;
				} 
				else if (level == 1 || level == 4) {
					// Four frames from jian1 indexes 1 to 4, with harm on remainder 3 and death on
					// remainder 0.
					if (changeImage % 4 == 1) {
						canvas.drawBitmap(ImageManager.jian1[1], locationX+Devices.cun4[46], locationY - 15, paint);
					}
					else if (changeImage % 4 == 2) {
						canvas.drawBitmap(ImageManager.jian1[2], locationX+Devices.cun4[46], locationY - 15, paint);
					}
					else if (changeImage % 4 == 3) {
						canvas.drawBitmap(ImageManager.jian1[3], locationX+Devices.cun4[46], locationY - 15, paint);
						setHarm(true);
					}
					else {
						canvas.drawBitmap(ImageManager.jian1[4], locationX+Devices.cun4[46], locationY - 15, paint);
						setLive(false);
						changeImage = 0;
					}
					changeImage++;
				} 
				else if (level == 2 || level == 5) {
					// Three frames from jian2, with harm on the second and death on the third.
					if (changeImage % 3 == 1) {
						canvas.drawBitmap(ImageManager.jian2[0], locationX+10+Devices.cun4[47], locationY - 15, paint);
					}
					else if (changeImage % 3 == 2) {
						canvas.drawBitmap(ImageManager.jian2[1], locationX+10+Devices.cun4[47], locationY - 15, paint);
						setHarm(true);
					}
					else {
						canvas.drawBitmap(ImageManager.jian2[2], locationX+10+Devices.cun4[47], locationY - 15, paint);
						setLive(false);
						changeImage = 0;
					}
					changeImage++;
				}
			} 
			else {
				// Movement happens per draw call, so speed is in pixels per frame, not per unit of
				// time.
				locationX = locationX + speed;
				// The rectangle keeps locationY and is sized by the first enemy1 bitmap, not the
				// arrow image.
				touchArea = new Rect((int) locationX, (int) locationY, (int) locationX + ImageManager.enemy1[0].getWidth(), (int) locationY + ImageManager.enemy1[0].getHeight());
				if (level == 0 || level == 3) {
					canvas.drawBitmap(ImageManager.jianLevel[0], locationX, locationY, paint);
				} 
				else if (level == 1 || level == 4) {
					canvas.drawBitmap(ImageManager.jianLevel[1], locationX, locationY, paint);
				} 
				else if (level == 2 || level == 5) {
					canvas.drawBitmap(ImageManager.jianLevel[2], locationX, locationY, paint);
				}
				
				// The flight ends past the right edge. With the default speed of 23, x only grows.
				if(locationX > ConfigParams.deviceWidth){
					isLive=false;
				}
			}
			// This still runs on the frame that just set isLive false, so collision code sees the
			// arrow's final state.
			StartView.getInstance().checkCollision(this);
		}
	}

	@Override
	public int onTouch(MotionEvent event) {
		// Has no touch handling of its own and defers to Model.
		return super.onTouch(event);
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

	/**
	 * Setting this to 1 restarts the hit animation from its first frame.
	 */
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

	@Override
	public boolean isHarm() {
		return isHarm;
	}

	@Override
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
