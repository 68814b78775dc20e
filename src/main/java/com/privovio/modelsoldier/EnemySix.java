/*
 * An enemy soldier that enters in a random lane just past the right edge and walks left along it,
 * and it must be drawn once per frame through drawSelf. Each call advances one of three modes:
 * walking, attacking, or the death animation. It then overlays any normal or special-skill hit
 * effect and hands itself to StartView for the collision check. The shared counters attackTimeInit
 * and num1 pace these animations, and special skills take life away through setLife, which
 * switches the soldier to dead once life reaches zero or less.
 */
package com.privovio.modelsoldier;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.privovio.global.ConfigParams;
import com.privovio.global.Devices;
import com.privovio.global.ImageManager;
import com.privovio.global.SoundManager;
import com.privovio.interfac.EnemySoldier;
import com.privovio.model.Model;
import com.privovio.view.StartView;

/**
 * 敌人第6个的创建
 * 
 **/
public class EnemySix extends Model implements EnemySoldier {
	/**
	 * Sprite sheet: frames 0-1 walk, 2-5 attack, 6-8 death; replaced by a state sheet when
	 * haveState is 1 or 2.
	 */
	private Bitmap[] pic = ImageManager.enemy6;
	private Rect touchArea; // 触碰区域
	private float locationX, locationY; // 位置
	private int speed; // 移动速度
	private boolean isLive; // 是否活着
	private int life; // 生命
	private int enemyLevel; // 敌人过关等级

	/**
	 * num indexes walk/death frames, num2 attack frames, num1 special-skill frames, skillNum
	 * normal hit-effect frames.
	 */
	private int num, num1, num2, hurtNum, skillNum; // 图片编号
	private int attack; // 攻击
	private int line; // 所在位置行
	private boolean isAttack; // 是否攻击状态
	private boolean isHarm; // 是否受伤状态
	private boolean isRemove; // 是否可移除
	private int haveState; // 特殊状态
	private int attackTimeInit; // 攻击时间
	private int attackTime; // 攻击时间
	// 技能
	private boolean isHurt; // 是否被击中
	private boolean isHighHurt; // 是否大招被击中

	private Canvas canvas;
	private Paint paint;
	// 测量变量
	private float skillX, skillY, x, y;
	private int highSkill; // 检查大招的状态

	public EnemySix() {
		super();
		// cha is 0..4 and picks both the lane row and its y position.
		int cha = (int) (Math.random() * 5);
		this.locationY = ConfigParams.line.get(cha) - 15
				+ Devices.cun4[35];
		this.line = cha;

		this.locationX = ConfigParams.deviceWidth + 21;
		this.touchArea = new Rect((int) locationX, (int) locationY,
				(int) locationX + pic[0].getWidth(), (int) locationY
						+ pic[0].getHeight());
		this.speed = 3;
		this.isLive = true;
		this.isAttack = false;
		this.isRemove = false;
		haveState = 0;

		this.life = 550;

		this.attack = 60;
		this.num = 0;
		this.num2 = 0;
		attackTimeInit = 0;
		attackTime = 4;

		
		// touchArea.left is an int, so this is integer division: a left of 821 gives (821-20)/12 =
		// 66 pixels per frame.
		skillX = (touchArea.left - 20) / 12;
		skillY = (touchArea.top - 15) / 12;
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		this.canvas = canvas;
		this.paint = paint;
		if (isLive) {
			// State 1 drains one life per frame.
			if (1 == haveState) {
				setLife(life - 1);
				pic = ImageManager.enemy6state1;
			}
			if (2 == haveState) {
				// Lowers speed by one but never below 1; setting haveState to 3 keeps this from
				// repeating next frame.
				if (speed - 1 >= 1) {
					speed--;
				}
				
				pic = ImageManager.enemy6state2;
				haveState = 3;
			}
			// 让图片停止慢慢走动的时候
			if (isAttack == true) {

				// With attackTime 4 the counter advances num2 on counts 5 through 8 and resets at
				// 8, so one attack cycle takes eight frames.
				if (++attackTimeInit > attackTime) {
					num2 = ++num2 % 4;
					

				}

				// num2 + 2 maps attack frames 0..3 onto sprites 2..5.
				canvas.drawBitmap(pic[num2 + 2], locationX, locationY, paint);
				// The blade sound fires on every frame that shows the last attack sprite.
				if (3 == num2 && SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_BLADE), SoundManager.audioInt,
							SoundManager.audioInt, 1, 0, 1.0f);

				}

				// 攻击完毕后，执行下一步
				if (num2 == 3 && attackTimeInit > attackTime) {

					// Damage is signalled only on the frame where the last attack sprite is
					// reached, so the target is hit once per cycle.
					isHarm = true;

				} else {
					isHarm = false;
				}

				if (attackTimeInit > attackTime + 3) {
					attackTimeInit = 0;
				}

			} else {
				locationX -= speed; // 让图片逐渐移动
				// ====对应的touch area 一定要变化！
				touchArea = new Rect((int) locationX, (int) locationY,
						(int) locationX + pic[0].getWidth(), (int) locationY
								+ pic[0].getHeight());

				// 画图
				canvas.drawBitmap(pic[num], locationX, locationY, paint);
				num = ++num % 2;
				// 到达主城，扣除城市血量
				if (locationX < ConfigParams.rect[0].width() + 5) {
					setRemove(true);
					StartView stv = StartView.getInstance();
					stv.setCityBlood(stv.getCityBlood() - 1);
				}
			}
			// 如果被击中
			if (isHurt == true) {
				drawSkill();

			}
			// 默认为false
			isAttack = false;
			// 正式检查碰撞
			StartView.getInstance().checkCollision(this);

		} else {
			// Death frames start at sprite 6 and are drawn at the last touchArea.
			if (num < 6)
				num = 6;

			if (num <= 8) {
				canvas.drawBitmap(pic[num], touchArea.left, touchArea.top, paint);
			}
			// 死亡动画播放完毕后移除
			if (num == 8)
				setRemove(true);

			// attackTimeInit is never reset in this branch, so once it passes attackTime, num
			// moves one frame per call.
			if (++attackTimeInit > attackTime) {
				num++;

			}

		}

		// 是否中了大招
		if (isHighHurt() == true) {

			drawHighSkill();
		}
	}

	/** 绘制技能 */
	public void drawSkill() {
		// hurtNum 0-3 chooses the hit-effect sheet; each effect plays four frames and then clears
		// isHurt and sets hurtNum to -1.
		if (hurtNum == 0) {
			if (num1 < 6) {
				canvas.drawBitmap(ImageManager.soldierSkill0[skillNum], touchArea.left
						+ pic[0].getWidth() / 5, touchArea.top + pic[0].getHeight()
						/ 2, paint);
			}
			skillNum++;
			if (skillNum >= 4) {
				skillNum = 0;
				isHurt = false;
				hurtNum = -1;
			}

		} else if (hurtNum == 1) {
			canvas.drawBitmap(ImageManager.soldierSkill1[skillNum], touchArea.left
					+ pic[0].getWidth() / 5, touchArea.top + pic[0].getHeight()
					/ 4, paint);
			skillNum++;
			if (skillNum >= 4) {
				skillNum = 0;
				isHurt = false;
				hurtNum = -1;
			}

		} else if (hurtNum == 2) {
			canvas.drawBitmap(ImageManager.soldierSkill2[skillNum], touchArea.left
					+ pic[0].getWidth() / 5, touchArea.top + pic[0].getHeight()
					/ 2, paint);
			skillNum++;
			if (skillNum >= 4) {
				skillNum = 0;
				isHurt = false;
				hurtNum = -1;
			}

		} else if (hurtNum == 3) {
			canvas.drawBitmap(ImageManager.soldierSkill3[skillNum], touchArea.left
					+ pic[0].getWidth() / 5, touchArea.top + pic[0].getHeight()
					/ 2, paint);
			skillNum++;
			if (skillNum >= 4) {
				skillNum = 0;
				isHurt = false;
				hurtNum = -1;
			}

		}
	}

	/** 被大招击中 */
	public void drawHighSkill() {
		/** 冰冻陷阱大招 */
		if (highSkill == 1) {
			// highSkill values 1..6 each play an animation driven by num1 and apply their damage
			// on the last frame: 200, 230, 260, 290, 320 or 350.
			if (num1 < 6) {
				canvas.drawBitmap(ImageManager.iceTrap[num1 + 1], touchArea.left
						+ pic[0].getWidth() / 3, touchArea.top + pic[0].getHeight()
						/ 3, paint);
			}

			if (num1 == 2 && SoundManager.isplayMusic == true) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_ICE),
						SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);

			} else if (num1 == 5) {
				// The ice trap is the only special skill that also sets haveState 2, which slows
				// the soldier and swaps its sprites.
				num1 = 0;
				setLife(getLife() - 200);
				setHighHurt(false);
				setHaveState(2);
				highSkill = 0;

			}

			// 动画速度
			if (++attackTimeInit >= attackTime - 2) {
				num1 = ++num1 % 6;
				attackTimeInit = 0;
			}

		} else if (highSkill == 2) {
			canvas.drawBitmap(ImageManager.skill2[num1], touchArea.left
					+ pic[0].getWidth() / 3, touchArea.top + pic[0].getHeight()
					/ 6, paint);

			if (num1 == 2 && SoundManager.isplayMusic == true) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL2),
						SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);

			} else if (num1 == 6) {
				num1 = 0;
				setLife(getLife() - 230);
				setHighHurt(false);

				highSkill = 0;

			}

			// 动画速度
			if (++attackTimeInit >= attackTime - 2) {
				num1 = ++num1 % 7;
				attackTimeInit = 0;
			}

		} else if (highSkill == 3) {
			if (num1 == 0) {
				// Projectile starts up and to the left of the soldier, a tenth of the screen width
				// and a seventh of its height away.
				x = touchArea.left - ConfigParams.deviceWidth / 10;

				y = touchArea.top - ConfigParams.deviceHeight / 7;
			}

			// Each axis stops stepping once it reaches its target offset from the soldier.
			if (x < touchArea.left - 20 + Devices.cun4[53]) {
				x += skillX;
			}
			if (y < touchArea.top - 15 + Devices.cun4[54]) {
				y += skillY;
			}

			canvas.drawBitmap(ImageManager.skill3[num1], x, y, paint);

			if (num1 == 0 && SoundManager.isplayMusic == true) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRESKILL),
						SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);

			} else if (1 == num1 && SoundManager.isplayMusic == true) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE),
						SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);
			}

			if (num1 == 6) {
				num1 = 0;
				setLife(getLife() - 260);
				setHighHurt(false);

				highSkill = 0;

			} else {
				// 动画速度
				if (++attackTimeInit >= attackTime - 2) {
					num1 = ++num1 % 7;
					attackTimeInit = 0;
				}
			}

		} else if (highSkill == 4) {

			// The sprite slides right by 10 pixels per frame.
			canvas.drawBitmap(ImageManager.skill4[num1], touchArea.left
					- pic[0].getWidth() / 5 + num1 * 10, touchArea.top
					+ pic[0].getHeight() / 10 + 30, paint);

			if (num1 == 0 && SoundManager.isplayMusic == true) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4),
						SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);

			}

			if (num1 == 6) {
				num1 = 0;
				setLife(getLife() - 290);
				setHighHurt(false);

				highSkill = 0;

			} else {
				// 动画速度
				if (++attackTimeInit >= attackTime - 1) {
					num1 = ++num1 % 7;
					attackTimeInit = 0;
				}
			}

		} else if (highSkill == 5) {

			canvas.drawBitmap(ImageManager.skill5[num1], touchArea.left
					+ pic[0].getWidth() / 3, touchArea.top - 5 - pic[0].getHeight()
					/ 2, paint);

			if (num1 == 0 && SoundManager.isplayMusic == true) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL5),
						SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);

			}

			if (num1 == 5) {
				num1 = 0;
				setLife(getLife() - 320);
				setHighHurt(false);

				highSkill = 0;

			} else {
				// 动画速度
				if (++attackTimeInit >= attackTime - 1) {
					num1 = ++num1 % 6;
					attackTimeInit = 0;
				}
			}

		} else if (highSkill == 6) {

			// highSkill 6 draws nothing; it only counts frames before applying its damage.
			if (num1 == 5) {
				num1 = 0;
				setLife(getLife() - 350);
				setHighHurt(false);

				highSkill = 0;

			} else {
				// 动画速度
				if (++attackTimeInit >= attackTime - 1) {
					num1 = ++num1 % 6;
					attackTimeInit = 0;
				}
			}

		}
	}

	/** 设置是否被击中，以及技能种类 */
	public void hurtSoldier(boolean isHurt, int hurtNum) {
		// drawSelf picks these up on its next call and plays the matching effect through
		// drawSkill.
		this.isHurt = isHurt;
		this.hurtNum = hurtNum;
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

	public int getLife() {
		return life;
	}

	/**
	 * A life of zero or less marks the soldier dead and not attacking, so drawSelf switches to the
	 * death animation.
	 */
	public void setLife(int life) {
		this.life = life;
		if (life <= 0) {
			setLive(false);
			setAttack(false);
		}
	}

	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}

	public Rect getTouchArea() {
		return touchArea;
	}

	public void setTouchArea(Rect touchArea) {
		this.touchArea = touchArea;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public boolean isAttack() {
		return isAttack;
	}

	public void setAttack(boolean isAttack) {
		this.isAttack = isAttack;
	}

	public boolean isHarm() {
		return isHarm;
	}

	public void setHarm(boolean isHarm) {
		this.isHarm = isHarm;
	}

	public int getHaveState() {
		return haveState;
	}

	public void setHaveState(int haveState) {
		this.haveState = haveState;
	}

	public boolean isRemove() {
		return isRemove;
	}

	public void setRemove(boolean isRemove) {
		this.isRemove = isRemove;
	}

	public int getHighSkill() {
		return highSkill;
	}

	public void setHighSkill(int highSkill) {
		this.highSkill = highSkill;
	}

	public boolean isHighHurt() {
		return isHighHurt;
	}

	public void setHighHurt(boolean isHighHurt) {
		this.isHighHurt = isHighHurt;
	}

	public int getEnemyLevel() {
		return enemyLevel;
	}

	public void setEnemyLevel(int enemyLevel) {
		this.enemyLevel = enemyLevel;
	}

}
