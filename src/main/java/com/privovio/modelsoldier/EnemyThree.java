/*
 * An enemy that spawns in a random one of five lanes just past the right screen edge and walks
 * left each frame until it fights, reaches the gate, or dies. drawSelf is the per-frame entry
 * point. It applies status effects from haveState, advances the walk, attack or death animation,
 * overlays hit effects through drawSkill and skill effects through drawHighSkill, then passes
 * itself to StartView's collision check. Other code drives it through hurtSoldier, setHighSkill
 * with setHighHurt, and setLife, which marks it dead at zero or below. drawSkill and drawHighSkill
 * draw on the canvas and paint saved by drawSelf, so drawSelf must run first.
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
 * 敌人三型号
 */
public class EnemyThree extends Model implements EnemySoldier {
	/**
	 * Frame index of the running high-skill animation; each skill branch puts it back to 0 when
	 * the skill finishes.
	 */
	private int num1;
	private Paint paint;
	/**
	 * Saved by every drawSelf call so drawSkill and drawHighSkill can draw without taking
	 * parameters.
	 */
	private Canvas canvas;
	/**
	 * 0 means no effect; 1 drains one life per frame with the state1 sprites; 2 slows the enemy
	 * once, then becomes 3, which keeps the state2 sprites with no further slowing.
	 */
	private int haveState;
	private boolean isHurt;
	private boolean isHarm;// 是否造成伤害
	private int attackTime;
	private boolean isAttack;
	/**
	 * One frame counter shared by attack pacing, death pacing and high-skill pacing, so each of
	 * these can shift the others' timing.
	 */
	private int attackTimeInit;
	private boolean isRemove;// 移除敌人
	private int attack;
	private int num = 0;// 图片切换用到num
	private int num2 = 0;// 图片切换用到num2
	private int hurtNum;// 如果受到某个技能的伤害就显示那个技能的样式
	private int skillNum = 0;// 技能动画切换用到[0-3]
	private int speed;// 敌人行走速度
	private float locationX;// 敌人的X坐标
	private float locationY;// 敌人的Y坐标
	private boolean isLive;// 敌人的生命
	private int life;// 敌人的血量
	private int line;// 位于第几行
	private Rect touchArea;
	/**
	 * Indexes 0-1 are the walk frames, 2-5 the attack frames and 6-8 the death frames; haveState
	 * swaps in other arrays used the same way.
	 */
	private Bitmap[] pic = ImageManager.enemy3;

	private int highSkill;
	private boolean isHighHurt;
	private float x, y;
	private float skillX, skillY;
	private int enemyLevel;

	public EnemyThree() {
		// Math.random() is below 1, so the product truncates to a lane from 0 to 4.
		int temp = (int) (Math.random() * 5);
		locationY = ConfigParams.line.get(temp)
				- 15.0F
				+ Devices.cun4[32];
		line = temp;
		// Starting 21 pixels past the right edge lets the enemy walk onto the screen.
		locationX = ConfigParams.deviceWidth + 21;
		touchArea = new Rect((int) locationX, (int) locationY,
				(int) locationX + pic[0].getWidth(),
				(int) locationY + pic[0].getHeight());
		speed = 3;// 每次刷新3个像素点
		isLive = true;// 初始生命是活着的
		isAttack = false;
		isRemove = false;

		isHurt = false;
		hurtNum = -1;
		skillNum = 0;
		haveState = 0;// 默认使用状态0
		life = 350;
		attack = 30;// 初始攻击力30
		num = 0;
		num1 = 0;
		num2 = 0;
		attackTimeInit = 0;// 攻击时间初始化为0
		attackTime = 4;// 攻击间隔4次唰新

		highSkill = 0;
		// touchArea holds ints, so this is integer division; a left edge of 820 gives 800 / 13 =
		// 61, stored as 61.0. These steps set the speed of the skill 3 effect.
		skillX = (touchArea.left - 20) / 13;
		skillY = (touchArea.top - 15) / 13;
		enemyLevel = 3;
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		this.canvas = canvas;
		this.paint = paint;
		if (isLive) {
			if (1 == haveState) {
				setLife(life - 1);
				pic = ImageManager.enemy3state1;
			}
			if (2 == haveState) {
				// Speed drops by one only if it stays at least 1, so 3 becomes 2. Moving to state
				// 3 afterwards makes this slow-down happen only once.
				if (speed - 1 >= 1) {
					speed--;
				}
				pic = ImageManager.enemy3state2;
				haveState = 3;
			}
			if (isAttack) {// 判断是否对战
				// With attackTime 4, counter values 1-4 hold the frame and 5-8 each advance it, so
				// num2 goes 1, 2, 3, 0. At 8 the counter passes attackTime + 3 and resets, giving
				// an 8-frame cycle.
				if (++attackTimeInit > attackTime) {
					num2 = ++num2 % 4;// 获得num2
				}
				canvas.drawBitmap(pic[2 + num2], locationX, locationY, paint);
				if (2 == num2 && SoundManager.isplayMusic) {
					SoundManager.sp.play(
							SoundManager.soundPoolMap.get(SoundManager.SOUND_BLADE), // 音效名称
							SoundManager.audioInt, // 左声道
							SoundManager.audioInt, // 右声道
							1, // 优先级
							0, // 循环次数，0不循环，-1永远循环
							1); // 回放速度 ，范围0.5 -
								// 2.0之间。0.5为一半速率，1.0为正常速率，2.0为两倍速率
				}
				// Harm is set on only one frame per cycle: the frame where num2 has just reached
				// 3.
				if (num2 == 3 && attackTimeInit > attackTime) {
					isHarm = true;
				} else {
					isHarm = false;
				}
				if (attackTimeInit > attackTime + 3) {
					attackTimeInit = 0;
				}
			} else {// 如果没有对战就往前走
				locationX -= speed;
				// The rectangle is rebuilt after every step so collision checks and effect
				// overlays follow the enemy.
				touchArea = new Rect((int) locationX, (int) locationY,
						(int) locationX + pic[0].getWidth(),
						(int) locationY + pic[0].getHeight());
				canvas.drawBitmap(pic[num], locationX, locationY, paint);
				num = ++num % 2;
				// Reaching the gate removes the enemy and costs one city blood. StartView's update
				// counts the removal as a kill.
				if (locationX < ConfigParams.rect[0].width() + 5) {
					setRemove(true);// 移除敌人
					StartView sv = StartView.getInstance();
					sv.setCityBlood(sv.getCityBlood() - 1);// 敌人到了城门处就给我的血量减一
				}
			}
			if (isHurt) {// 调用绘制图片的方法
				drawSkill();
			}
			// The flag is cleared before every collision check, so the attack branch runs next
			// frame only if the flag is set again before then.
			isAttack = false;
			StartView.getInstance().checkCollision(this);
		} else {
			// When dead, num jumps to the first death frame; the death frames are drawn at the
			// last touchArea.
			if (num < 6) {
				num = 6;// 如果是死的就先绘制第7张
			}
			if (num <= 8) {
				canvas.drawBitmap(pic[num], touchArea.left, touchArea.top, paint);
			}
			if (num == 8) {// 传已经到到最 大就移除敌人
				setRemove(true);// 移除敌人
			}
			// The counter is not reset here. Once it passes attackTime, num advances every frame;
			// it ends at 9, past the last drawn frame, just after removal was set at 8.
			if (++attackTimeInit > attackTime) {// 如果初始攻击时间大于攻 击时间就可以唰新num
				num++;
			}
		}
		// Skill effects keep running after death, so a finishing effect can still lower life.
		if (isHighHurt()) {
			drawHighSkill();
		}
	}

	/**
	 * hurtNum 0-3 picks an effect sprite set. Each call draws one of four frames, and after the
	 * fourth it clears isHurt and sets hurtNum to -1. Other hurtNum values draw nothing.
	 */
	public void drawSkill() {
		if (hurtNum == 0) {
			canvas.drawBitmap(ImageManager.soldierSkill0[skillNum], touchArea.left
					+ pic[0].getWidth() / 5, touchArea.top + pic[0].getHeight()
					/ 2, paint);
			skillNum++;// 切换技能动画
			if (skillNum >= 4) {
				skillNum = 0;
				isHurt = false;
				hurtNum = -1;
			}
		} else if (hurtNum == 1) {
			// The same as the other effects except that the overlay sits a quarter of the sprite
			// height down instead of half.
			canvas.drawBitmap(ImageManager.soldierSkill1[skillNum], touchArea.left
					+ pic[0].getWidth() / 5, touchArea.top + pic[0].getHeight()
					/ 4, paint);
			skillNum++;// 切换技能动画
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

	// 绘制得技能动画和具体的实现
	public void drawHighSkill() {
		if (highSkill == 1) {
			// num1 0-5 draws iceTrap frames 1-6. At 5 the frame is drawn, then 200 life is taken
			// and haveState 2 slows the enemy.
			if (num1 < 6) {// 第7张动画不显示
				canvas.drawBitmap(ImageManager.iceTrap[num1 + 1], touchArea.left
						+ pic[0].getWidth() / 3, touchArea.top
						+ pic[0].getHeight() / 3, paint);
			}
			if (num1 == 2 && SoundManager.isplayMusic) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_ICE), // 音效名称
						SoundManager.audioInt, // 左声道
						SoundManager.audioInt, // 右声道
						1, // 优先级
						0, // 循环次数，0不循环，-1永远循环
						1); // 回放速度 ，范围0.5//
							// -/ 2.0之间。0.5为一半速率，1.0为正常速率，2.0为两倍速率
			} else if (num1 == 5) {
				num1 = 0;
				setLife(getLife() - 200);
				setHighHurt(false);
				setHaveState(2);
				highSkill = 0;
			}
			// The threshold is attackTime - 2 = 2: after a reset the counter reads 1, then 2, so
			// num1 advances every second call.
			if (++attackTimeInit >= attackTime - 2) {
				num1 = ++num1 % 6;
				attackTimeInit = 0;
			}
		} else if (highSkill == 2) {
			// On frame 6 this deals 230 damage. Because the advance check is not in an else, it
			// still runs on the finishing call.
			canvas.drawBitmap(ImageManager.skill2[num1], touchArea.left
					+ pic[0].getWidth() / 3, touchArea.top + pic[0].getHeight()
					/ 6, paint);
			if (num1 == 2 && SoundManager.isplayMusic) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL2), // 音效名称
						SoundManager.audioInt, // 左声道
						SoundManager.audioInt, // 右声道
						1, // 优先级
						0, // 循环次数，0不循环，-1永远循环
						1); // 回放速度 ，范围0.5//
							// -/ 2.0之间。0.5为一半速率，1.0为正常速率，2.0为两倍速率
			} else if (num1 == 6) {
				num1 = 0;
				setLife(getLife() - 230);
				setHighHurt(false);
				highSkill = 0;
			}
			if (++attackTimeInit >= attackTime - 2) {
				num1 = ++num1 % 7;
				attackTimeInit = 0;
			}
		} else if (highSkill == 3) {
			// On the first frame the fire effect starts above and left of the enemy by a tenth of
			// the screen width and a seventh of its height. Each later frame adds skillX and
			// skillY until each coordinate reaches its limit.
			if (num1 == 0) {
				x = touchArea.left - ConfigParams.deviceWidth / 10;
				y = touchArea.top - ConfigParams.deviceHeight / 7;
			}
			if (x < touchArea.left - 20
					+ Devices.cun4[53]) {
				x += skillX;// 确定x,y得路径
			}
			if (y < touchArea.top - 15
					+ Devices.cun4[54]) {
				y += skillY;
			}
			canvas.drawBitmap(ImageManager.skill3[num1], x, y, paint);
			if (num1 == 0 && SoundManager.isplayMusic) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRESKILL), // 音效名称
						SoundManager.audioInt, // 左声道
						SoundManager.audioInt, // 右声道
						1, // 优先级
						0, // 循环次数，0不循环，-1永远循环
						1); // 回放速度 ，范围0.5//
							// -/ 2.0之间。0.5为一半速率，1.0为正常速率，2.0为两倍速率
			} else if (1 == num1 && SoundManager.isplayMusic) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), // 音效名称
						SoundManager.audioInt, // 左声道
						SoundManager.audioInt, // 右声道
						1, // 优先级
						0, // 循环次数，0不循环，-1永远循环
						1); // 回放速度 ，范围0.5//
			}
			// Finishing on frame 6 deals 260 damage and skips the advance, so num1 stays at 0 for
			// the next skill.
			if (num1 == 6) {
				num1 = 0;
				setLife(getLife() - 260);
				setHighHurt(false);
				highSkill = 0;
			} else if (++attackTimeInit >= attackTime - 2) {
				num1 = ++num1 % 7;
				attackTimeInit = 0;
			}
		} else if (highSkill == 4) {
			// The sprite moves 10 pixels right per frame, for example 60 pixels by frame 6.
			canvas.drawBitmap(ImageManager.skill4[num1], touchArea.left
					- pic[0].getWidth() / 5 + num1 * 10, touchArea.top
					+ pic[0].getHeight() / 10 + 30, paint);
			if (num1 == 0 && SoundManager.isplayMusic) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4), // 音效名称
						SoundManager.audioInt, // 左声道
						SoundManager.audioInt, // 右声道
						1, // 优先级
						0, // 循环次数，0不循环，-1永远循环
						1); // 回放速度 ，范围0.5//
							// -/ 2.0之间。0.5为一半速率，1.0为正常速率，2.0为两倍速率
			}
			if (num1 == 6) {
				num1 = 0;
				setLife(getLife() - 290);
				setHighHurt(false);
				highSkill = 0;
			} else if (++attackTimeInit >= attackTime - 1) {
				num1 = ++num1 % 7;
				attackTimeInit = 0;
			}
		} else if (highSkill == 5) {
			canvas.drawBitmap(ImageManager.skill5[num1], touchArea.left
					+ pic[0].getWidth() / 3, touchArea.top - 5
					- pic[0].getHeight() / 2, paint);
			if (num1 == 0 && SoundManager.isplayMusic) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL5), // 音效名称
						SoundManager.audioInt, // 左声道
						SoundManager.audioInt, // 右声道
						1, // 优先级
						0, // 循环次数，0不循环，-1永远循环
						1); // 回放速度 ，范围0.5//
			}
			if (num1 == 5) {
				num1 = 0;
				setLife(getLife() - 320);
				setHighHurt(false);
				highSkill = 0;
			} else if (++attackTimeInit >= attackTime - 1) {
				num1 = ++num1 % 6;
				attackTimeInit = 0;
			}
		} else if (highSkill == 6) {
			// Nothing is drawn. On frame 5 this takes 350 life, the whole starting life, so an
			// unhurt enemy reaches 0 and setLife marks it dead.
			if (num1 == 5) {
				num1 = 0;
				setLife(getLife() - 350);
				setHighHurt(false);
				highSkill = 0;
			} else if (++attackTimeInit >= attackTime - 1) {
				num1 = ++num1 % 6;
				attackTimeInit = 0;
			}
		}
	}

	@Override
	public void hurtSoldier(boolean isHurt, int hurtNum) {
		this.isHurt = isHurt;
		this.hurtNum = hurtNum;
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
	public int getLife() {
		return life;
	}

	@Override
	public void setLife(int life) {
		// Any value at or below zero marks the enemy dead and not attacking, which sends drawSelf
		// into the death animation on its next call.
		this.life = life;
		if (life <= 0) {
			setLive(false);
			setAttack(false);
		}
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
	public boolean isLive() {
		return isLive;
	}

	@Override
	public void setLive(boolean isLive) {
		this.isLive = isLive;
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
	public int getLine() {
		return line;
	}

	@Override
	public void setLine(int line) {
		this.line = line;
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
	public boolean isHarm() {
		return isHarm;
	}

	@Override
	public void setHarm(boolean isHarm) {
		this.isHarm = isHarm;
	}

	@Override
	public int getHaveState() {
		return haveState;
	}

	@Override
	public void setHaveState(int haveState) {
		this.haveState = haveState;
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
	public int getHighSkill() {
		return highSkill;
	}

	@Override
	public void setHighSkill(int highSkill) {
		this.highSkill = highSkill;
	}

	@Override
	public boolean isHighHurt() {
		return isHighHurt;
	}

	@Override
	public void setHighHurt(boolean isHighHurt) {
		this.isHighHurt = isHighHurt;
	}

	@Override
	public int getEnemyLevel() {
		return enemyLevel;
	}

	@Override
	public void setEnemyLevel(int enemyLevel) {
		this.enemyLevel = enemyLevel;
	}
}
