/*
 * Animates one allied soldier on a grid cell and keeps its life, attack, level, hit flag and
 * incoming skill damage. Each frame the game loop calls drawSelf. It chooses reinforcement,
 * attack, idle or death drawing from flags that other code sets through the MySoldier setters,
 * then draws hit and skill effects on top. All animation counters advance only inside drawSelf,
 * and attackTimeInit is shared by the attack, idle and death states, so its value carries across a
 * state change. drawHighSkill uses the canvas and paint saved by the latest drawSelf call, and its
 * damage goes through setLife, which marks death and removes the map index from ConfigParams.list.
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
import com.privovio.interfac.MySoldier;
import com.privovio.model.Model;

/**
 * 刀兵
 */
public class BladeSoldier extends Model implements MySoldier {
	/**
	 * Taken from ConfigParams.pm when constructed. Every sprite position is an offset from this
	 * rectangle, so replacing it through setTouchArea moves all drawing.
	 */
	private Rect touchArea = ConfigParams.pm.touchArea;
	/**
	 * Copied from ConfigParams.i at construction; it decides line in the constructor and keys the
	 * removal in setLife.
	 */
	private int mapIndex = ConfigParams.i, line;
	/**
	 * num2 counts reinforcement frames (10 to 12, then 0 when finished); skillNum counts the five
	 * hit-effect frames.
	 */
	private int num2, skillNum;
	private boolean isLive, isAttack;
	private int life, attack, level, oldLevel;
	/**
	 * num indexes pic: 0 and 1 for idle, 2 to 6 for attack (num plus 2), 6 and up for death.
	 */
	private int num, attackTimeInit, attackTime;
	private Paint paint;
	private Canvas canvas;
	private Bitmap[] pic;
	private boolean isHurt, isHarm;// 是否被敌人攻击
	private boolean isRemove;// 士兵死亡是否删除

	private int highSkill, num1;
	/**
	 * highSkillTime is never assigned in this class, so it stays 0 and every threshold in
	 * drawHighSkill is negative.
	 */
	private int highSkillTime, highSkillTimeInit;
	private boolean isHighHurt;// 是否产生技能伤害效果

	// 兵的等级和数量
	private int soldierLevel, soldierNum;

	/**
	 * line comes from the tens digit of mapIndex: 21 to 29 is 0, and so on up to 61 to 69 as 4.
	 * For example, 52 gives 3. Indices such as 40 or 15 match no branch and keep the default 0.
	 */
	public BladeSoldier() {
		// 初始化当前盟军所在的位置
		if (mapIndex > 20 && mapIndex < 30) {// 第一行
			line = 0;
		} else if (mapIndex > 30 && mapIndex < 40) {// 第二行
			line = 1;
		} else if (mapIndex > 40 && mapIndex < 50) {// 第三行
			line = 2;
		} else if (mapIndex > 50 && mapIndex < 60) {// 第四行
			line = 3;
		} else if (mapIndex > 60 && mapIndex < 70) {// 第五行
			line = 4;
		}

		// Starting at 10 makes the first frames play the reinforcement sprites before idle or
		// attack.
		num2 = 10;
		skillNum = 0;

		isLive = true;// 是否存活
		isAttack = false;// 是否发起攻击

		life = 400;
		attack = 25;
		level = 0;
		oldLevel = level;
		num = 0;
		attackTimeInit = 0;
		attackTime = 4;
		pic = ImageManager.soldierBlade;

		soldierLevel = 2;// 兵的等级
		soldierNum = 2;// 兵的编号
	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		this.canvas = canvas;
		this.paint = paint;

		if (isLive) {// 存活
			// 等级变化状态
			if (oldLevel != level) {// 等级提升
				num2 = 10;
				if (level == 1) {
					life = 450;
					attack = 35;
					soldierLevel = 3;
				} else if (level == 2) {
					life = 500;
					attack = 45;
					pic = ImageManager.soldierBlade1;
					soldierLevel = 4;
				}
				oldLevel = level;
			}

			// num2 values 10, 11 and 12 draw soldierx[0] to [2]; at 13 it becomes 0, which fails
			// this test, so the other states resume.
			if (num2 > 1) {// 增援绘图
				canvas.drawBitmap(ImageManager.soldierx[num2 - 10], touchArea.left - 2, touchArea.top - 8, paint);
				num2++;
				if (num2 >= 13) {
					num2 = 0;
				}
			} else if (isAttack) {// 发起攻击
				// Counter values 5 to 12 each step num, which cycles 0 to 4 and draws pic[2] to
				// pic[6]. At 12 the counter resets, giving 8 steps per 12 calls.
				if (++attackTimeInit > attackTime) {
					num = (++num) % 5;
				}
				if (attackTimeInit > (attackTime + 7)) {
					attackTimeInit = 0;
				}
				// 各种角色绘图
				canvas.drawBitmap(pic[num + 2], touchArea.left, touchArea.top - 12 + Devices.cun4[20], paint);
				canvas.drawBitmap(ImageManager.level[getLevel()], touchArea.left - 2, touchArea.bottom - 16 + Devices.cun4[20], paint);
				// isHarm is true only while frame 4 shows; other code reads it through isHarm() to
				// apply this soldier's attack.
				if (num == 4) {// 攻击命中状态
					isHarm = true;
				} else {
					isHarm = false;
				}
				// The flag lasts one frame, so it must be set again before each drawSelf call to
				// keep the attack going.
				isAttack = false;
			} else {// 待机状态
				// An attack can leave num at 2 to 4, so idle restarts from frame 0.
				if (num > 1) {
					num = 0;
				}
				// Idle toggles between pic[0] and pic[1]. The counter must exceed 8, so the frame
				// flips on every ninth call and the counter restarts.
				if (++attackTimeInit > (attackTime + 4)) {
					num = (++num) % 2;
					attackTimeInit = 0;
				}

				isHarm = false;
				// 各种角色绘图
				canvas.drawBitmap(pic[num], touchArea.left, touchArea.top - 12 + Devices.cun4[19], paint);
				canvas.drawBitmap(ImageManager.level[getLevel()], touchArea.left - 2, touchArea.bottom - 16 + Devices.cun4[20], paint);
			}

			// 被攻击状态
			if (isHurt) {
				// The hit effect plays enemySkill[0] to [4] over five calls and then clears
				// itself; a repeated hurtEnemy(true) continues from the current frame.
				canvas.drawBitmap(ImageManager.enemySkill[skillNum], touchArea.left + pic[0].getWidth() / 5, touchArea.top + pic[0].getHeight() / 4, paint);
				skillNum++;
			}
			if (skillNum >= 5) {
				isHurt = false;
				skillNum = 0;
			}

			// 技能伤害效果
			if (isHighHurt) {
				drawHighSkill();
			}

		} else {// 死亡状态
			// Death frames begin at pic[6], and removal is requested when frame 8 is drawn.
			// attackTimeInit is not reset here, so once it passes 9, num rises by one on every
			// call.
			if (num < 6) {
				num = 6;
			}
			canvas.drawBitmap(pic[num], touchArea.left - 2, touchArea.top - 10 + Devices.cun4[20], paint);
			if (num == 8) {
				// 移除该角色
				setRemove(true);
			}
			if (++attackTimeInit > (attackTime + 5)) {
				num++;
			}
		}
	}

	/**
	 * 绘制高级技能
	 */
	public void drawHighSkill() {
		// Each branch plays its sound on one frame, draws the current frame, and on its last frame
		// deals fixed damage through setLife and clears the skill. For example, skill 8 draws
		// skill9[0] to [5], plays sound at 1 and deals 200 damage at 5. With highSkillTime at 0,
		// the threshold test passes every call, so num1 steps once per frame and the modulo never
		// wraps. Values outside 7 to 12 draw nothing and leave isHighHurt set.
		if (highSkill == 7) {
			if (3 == num1 && SoundManager.isplayMusic) {
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_LANCE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);// 技能攻击音效
			}

			canvas.drawBitmap(ImageManager.skill8[num1], touchArea.left + Devices.cun4[59], touchArea.top
					+ Devices.cun4[60], paint);
			if (num1 == 4) {
				num1 = 0;
				setLife(getLife() - 150);
				// Clearing both fields ends the effect; drawSelf stops calling this method until
				// setHighHurt(true) is called again.
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 4) {
					num1 = (++num1) % 6;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 8) {
			if (1 == num1 && SoundManager.isplayMusic)
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);// 技能攻击音效
			canvas.drawBitmap(ImageManager.skill9[num1], touchArea.left, touchArea.top, paint);
			if (num1 == 5) {
				num1 = 0;
				setLife(getLife() - 200);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 2) {
					num1 = (++num1) % 7;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 9) {
			if (num1 == 0 && SoundManager.isplayMusic)
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_GENSKILL4), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);// 技能攻击音效
			canvas.drawBitmap(ImageManager.skill10[num1], touchArea.left + Devices.cun4[61], touchArea.top
					+ Devices.cun4[62], paint);
			if (num1 == 5) {
				num1 = 0;
				setLife(getLife() - 250);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 3) {
					num1 = (++num1) % 7;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 10) {
			if (num1 == 0 && SoundManager.isplayMusic)
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_XUANWO), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);// 技能攻击音效
			canvas.drawBitmap(ImageManager.skill11[num1], touchArea.left, touchArea.top, paint);
			if (num1 == 6) {
				num1 = 0;
				setLife(getLife() - 300);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 3) {
					num1 = (++num1) % 8;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 11) {
			// The first four frames are lifted 12 pixels; from frame 4 onward the offset drops to
			// 0.
			int y = 12;
			if (num1 > 3)
				y = 0;
			if (3 == num1 && SoundManager.isplayMusic)
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);// 技能攻击音效

			canvas.drawBitmap(ImageManager.skill12[num1], touchArea.left + Devices.cun4[63], touchArea.top
					+ Devices.cun4[64] - y, paint);
			// Nine frames, 0 to 8, run before the 350 damage lands.
			if (num1 == 8) {
				num1 = 0;
				setLife(getLife() - 350);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 2) {
					num1 = (++num1) % 10;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 12) {
			if (num1 == 0 && SoundManager.isplayMusic)
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_WIND), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1.0f);// 技能攻击音效
			canvas.drawBitmap(ImageManager.skill13[num1], touchArea.left, touchArea.top, paint);
			if (num1 == 4) {
				num1 = 0;
				setLife(getLife() - 400);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 2) {
					num1 = (++num1) % 5;
					highSkillTimeInit = 0;
				}
			}
		}
	}

	@Override
	public void hurtEnemy(boolean isHurt) {
		this.isHurt = isHurt;
	}

	@Override
	public int getLife() {
		return life;
	}

	@Override
	public void setLife(int life) {
		// Any value at or below zero marks the soldier dead and removes mapIndex, as a string,
		// from ConfigParams.list; each such call repeats the removal. The value is stored as
		// given, so life can go negative.
		this.life = life;
		if (life <= 0) {
			this.setLive(false);
			ConfigParams.list.remove(mapIndex + "");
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
	public Rect getTouchArea() {
		return touchArea;
	}

	@Override
	public void setTouchArea(Rect rect) {
		this.touchArea = rect;
	}

	@Override
	public boolean isLive() {
		return isLive;
	}

	@Override
	public void setLive(boolean b) {
		isLive = b;
	}

	@Override
	public int getLine() {
		return line;
	}

	@Override
	public void setLine(int i) {
		line = i;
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
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		// Values above 2 are capped at 2, and negative values pass through unchanged. The stats
		// only change when drawSelf next sees level differ from oldLevel.
		this.level = (level >= 2) ? 2 : level;
	}

	@Override
	public int getMapIndex() {
		return mapIndex;
	}

	@Override
	public void setMapIndex(int mapIndex) {
		this.mapIndex = mapIndex;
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
	public boolean isRemove() {
		return isRemove;
	}

	@Override
	public void setRemove(boolean flag) {
		isRemove = flag;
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
	public int getSoldierLevel() {
		return soldierLevel;
	}

	@Override
	public void setSoldierLevel(int soldierLevel) {
		this.soldierLevel = soldierLevel;
	}

	@Override
	public int getSoldierNum() {
		return soldierNum;
	}
}
