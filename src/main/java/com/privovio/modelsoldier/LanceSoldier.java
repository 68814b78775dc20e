/*
 * Models a lance soldier that draws itself one frame per drawSelf call and keeps its own combat
 * state. The constructor reads the map index and touch area from ConfigParams and derives the lane
 * from the index. Each drawSelf call applies any pending level change, then draws one of these:
 * the appear animation, the attack or idle animation, or the death animation. On top of that it
 * draws the hit overlay and any special-skill effect. The caller drives it through flags: isAttack
 * is consumed on every draw, and isHarm reports the damaging frame back. setLife, reached through
 * drawHighSkill or an outside caller, ends the soldier's life once life reaches zero.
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
 * 枪兵的魂的模型对象类
 */
public class LanceSoldier extends Model implements MySoldier {

	private Bitmap[] pic; // 枪兵图片
	private int life; // 生命值
	private int oldLevel; // 上一次应用的等级
	private int attack; // 攻击力
	private int level; // 等级 0:一级的士兵 1:二级的士兵 2:三级的士兵
	/**
	 * Indexes pic: 0 and 1 are the idle frames, 2 to 6 are the attack frames, and 7 onward are the
	 * death frames.
	 */
	private int animFrame; // 动画帧
	/**
	 * One frame counter paces the attack, idle and death animations. It is not reset when the
	 * soldier switches between them.
	 */
	private int attackTimeInit; // 攻击间隔时间
	private int attackTime; // 攻击延迟
	private int highSkill;// 高级技能
	/**
	 * This is used only as a threshold in drawHighSkill. Nothing in this class assigns it, so it
	 * keeps the default 0.
	 */
	private int highSkillTime; // 高级侧粗放技能时间
	private int highSkillTimeInit;
	/**
	 * Frame of the skill effect being played. It returns to 0 when an effect finishes, so the next
	 * effect starts from its first frame.
	 */
	private int highSkillFrame;
	/**
	 * Values 10 to 12 select soldierx frames 0 to 2, and 0 means the appear animation is done.
	 */
	private int appearFrame;// 出场动画帧

	/**
	 * Frame of the five-frame hit overlay, from 0 to 4.
	 */
	private int skillNum;
	private boolean isLive; // 是否存活
	private boolean isRemove; // 是否移除
	private boolean isAttack = false; // 是否攻击
	private boolean isHarm; // 是否伤害对方
	private boolean isHurt; // 是否被攻击到处症状
	private boolean isHighHurt; // 是否被高级技能攻击到
	private int line; // 所在线道

	/**
	 * Read once at construction, so ConfigParams.pm must already hold this soldier's touch area.
	 * Every draw position is offset from this Rect.
	 */
	private Rect touchArea = ConfigParams.pm.touchArea;
	/**
	 * Field initializers run before the constructor body, so the lane checks below already see
	 * this value.
	 */
	private int mapIndex = ConfigParams.i;
	private int soldierLevel;// 魂士兵等级
	private int soldierNum;// 魂卡成长加该纸牌战斗力
	private Canvas canvas;
	private Paint paint;

	public LanceSoldier() {

		if (mapIndex > 20 && mapIndex < 30) {
			line = 0;
		} else if (mapIndex > 30 && mapIndex < 40) {
			line = 1;
		} else if (mapIndex > 40 && mapIndex < 50) {
			line = 2;
		} else if (mapIndex > 50 && mapIndex < 60) {
			line = 3;
		} else if (mapIndex > 60 && mapIndex < 70) {
			line = 4;
		}

		// Starting at 10 makes the first draws play the appear animation before the idle one.
		appearFrame = 10;
		skillNum = 0;
		isLive = true;
		isAttack = false;
		life = 450;
		attack = 30;
		level = 0;
		oldLevel = level;
		animFrame = 0;
		attackTimeInit = 0;
		attackTime = 4; //越大依次攻击事件越长
		pic = ImageManager.lancesoldier;
		
		soldierLevel = 3;
		soldierNum = 3;

	}

	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		// Cached because drawHighSkill draws through these fields, so drawHighSkill needs a prior
		// drawSelf call.
		this.canvas = canvas;
		this.paint = paint;
		
		if (isLive) {
			// The new tier's stats are applied once, and life is reset to that tier's full value.
			// A jump from 0 to 2 applies the level 2 stats directly. A change back to 0 matches
			// neither branch, so only the appear animation replays.
			if (oldLevel != level) {
				appearFrame = 10;
				if (level == 1) {
					life = 500;
					attack = 40;
					soldierLevel = 4;
				} else if (level == 2) {
					life = 550;
					attack = 50;
					pic = ImageManager.lancesoldier1;
					soldierLevel = 5;
				}
				oldLevel = level;
			}

			// The animation runs from 10 to 12, drawing soldierx 0, 1 and 2. The counter then
			// reaches 13 and is set to 0, which ends it.
			if (appearFrame > 1) {
				canvas.drawBitmap(ImageManager.soldierx[appearFrame - 10], touchArea.left - 2, touchArea.top - 8, paint);
				appearFrame += 1;
				if (appearFrame >= 13) {
					appearFrame = 0;
				}
			} else {
				if (isAttack == true) {

					// Counter values 1 to 4 hold the frame, and 5 to 10 advance it, six steps in
					// all. At 10 the counter resets, so one cycle takes 10 draws.
					attackTimeInit++;
					if (attackTimeInit > attackTime) {
						animFrame = ++animFrame % 5;
					}
					if (attackTimeInit > attackTime + 5) {
						attackTimeInit = 0;
					}
					// The offset of 2 skips the idle frames, so the attack frames come from pic 2
					// to 6.
					canvas.drawBitmap(pic[animFrame + 2], touchArea.left - 3, touchArea.top - 12 + Devices.cun4[21], paint);
					canvas.drawBitmap(ImageManager.level[this.getLevel()], touchArea.left - 2, touchArea.bottom - 16, paint);
					// Damage is signalled only while attack frame 3, pic 5, is shown.
					if (animFrame == 3) {
						isHarm = true;
					} else {
						isHarm = false;
					}
					// Cleared on every draw, so the caller must set it again each frame to keep
					// the soldier attacking.
					isAttack = false;
				} else {
					// Leaving attack mode can leave animFrame at 2 to 4, outside the two idle
					// frames.
					if (animFrame > 1)
						animFrame = 0;
					// The counter resets when it passes 8, so the idle pose switches between
					// frames 0 and 1 every 9 draws.
					attackTimeInit++;
					if (attackTimeInit > attackTime + 4) {
						animFrame = ++animFrame % 2;
						attackTimeInit = 0;
					}
					isHarm = false;
					canvas.drawBitmap(pic[animFrame], touchArea.left - 3, touchArea.top - 12 + Devices.cun4[21], paint);
					canvas.drawBitmap(ImageManager.level[this.getLevel()], touchArea.left - 2, touchArea.bottom - 16, paint);
				}
			}

			if (isHurt) {
				canvas.drawBitmap(ImageManager.enemySkill[skillNum], touchArea.left + pic[0].getWidth() / 5, touchArea.top + pic[0].getHeight() / 4,
						paint);
				skillNum += 1;
			}
			// This runs after the fifth overlay frame is drawn and stops the overlay there.
			if (skillNum >= 5) {
				isHurt = false;
				skillNum = 0;

			}
			if (isHighHurt) {
				// 判断绘制那种高级技能
				this.drawHighSkill();
			}
		} else {
			// On the first draw after death the animation jumps to the death frames.
			if (animFrame < 7) {
				animFrame = 7;
			}
			canvas.drawBitmap(pic[animFrame], touchArea.left - 3, touchArea.top - 10 + Devices.cun4[21], paint);

			// Removal is flagged on the draw that shows frame 8.
			if (animFrame == 8) {
				setRemove(true);
			}
			// The counter is not reset here. Once it passes 7, the frame advances on every draw.
			attackTimeInit++;
			if (attackTimeInit > attackTime + 3) {
				animFrame += 1;
			}
		}
	}

	/**
	 * 绘制高级技能类型
	 */
	public void drawHighSkill() {

		// Each skill type 7 to 12 plays its sound on one frame and draws its frame. On the last
		// frame it applies damage, clears isHighHurt and sets highSkill to -1, so the effect does
		// not replay. With highSkillTime at 0, each threshold is negative and the frame advances
		// on every call. The final-frame check comes before each modulo, so the modulo never
		// wraps.
		if (highSkill == 7) {
			if (3 == highSkillFrame) {
				if(SoundManager.isplayMusic){
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_LANCE), SoundManager.audioInt,
							SoundManager.audioInt, 1, 0, 1.0f); 
				}
			}
			canvas.drawBitmap(ImageManager.skill8[highSkillFrame], touchArea.left + Devices.cun4[59], 
					touchArea.top + Devices.cun4[60], paint);
			if (highSkillFrame == 4) {
				highSkillFrame = 0;
				// For example, a level 0 soldier with 450 life drops to 300 here.
				this.setLife(this.getLife() - 150);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 4) {
					highSkillFrame = ++highSkillFrame % 6;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 8) {
			if (1 == highSkillFrame) {
				if(SoundManager.isplayMusic){
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4), SoundManager.audioInt,
							SoundManager.audioInt, 1, 0, 1.0f); 
				}
			}
			canvas.drawBitmap(ImageManager.skill9[highSkillFrame], touchArea.left, touchArea.top, paint);
			if (highSkillFrame == 5) {
				highSkillFrame = 0;
				this.setLife(this.getLife() - 200);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 2) {
					highSkillFrame = ++highSkillFrame % 7;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 9) {
			if (highSkillFrame == 0) {
				if(SoundManager.isplayMusic){
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_GENSKILL4), SoundManager.audioInt,
							SoundManager.audioInt, 1, 0, 1.0f); 
				}
			}
			canvas.drawBitmap(ImageManager.skill10[highSkillFrame], touchArea.left + Devices.cun4[61], 
					touchArea.top + Devices.cun4[62], paint);
			if (highSkillFrame == 5) {
				highSkillFrame = 0;
				this.setLife(this.getLife() - 250);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 3) {
					highSkillFrame = ++highSkillFrame % 7;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 10) {
			if (highSkillFrame == 0) {
				if(SoundManager.isplayMusic){
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_XUANWO), SoundManager.audioInt,
							SoundManager.audioInt, 1, 0, 1.0f); 
				}
			}
			canvas.drawBitmap(ImageManager.skill11[highSkillFrame], touchArea.left, touchArea.top, paint);
			if (highSkillFrame == 6) {
				highSkillFrame = 0;
				this.setLife(this.getLife() - 300);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 3) {
					highSkillFrame = ++highSkillFrame % 8;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 11) {
			// The first four frames, 0 to 3, are drawn 12 pixels higher.
			int offSetY = 12;
			if (highSkillFrame > 3) {
				offSetY = 0;
			}
			if (3 == highSkillFrame) {
				if(SoundManager.isplayMusic){
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), SoundManager.audioInt,
							SoundManager.audioInt, 1, 0, 1.0f); 
				}
			}
			canvas.drawBitmap(ImageManager.skill12[highSkillFrame], touchArea.left + Devices.cun4[63], 
					touchArea.top + Devices.cun4[64] - offSetY, paint);
			if (highSkillFrame == 8) {
				highSkillFrame = 0;
				this.setLife(this.getLife() - 350);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 2) {
					highSkillFrame = ++highSkillFrame % 10;
					highSkillTimeInit = 0;
				}
			}
		} else if (highSkill == 12) {
			if (highSkillFrame == 0) {
				if(SoundManager.isplayMusic){
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_WIND), SoundManager.audioInt,
							SoundManager.audioInt, 1, 0, 1.0f); 
				}
			}
			canvas.drawBitmap(ImageManager.skill13[highSkillFrame], touchArea.left, touchArea.top, paint);
			if (highSkillFrame == 4) {
				highSkillFrame = 0;
				this.setLife(this.getLife() - 400);
				isHighHurt = false;
				highSkill = -1;
			} else {
				if (++highSkillTimeInit >= highSkillTime - 2) {
					highSkillFrame = ++highSkillFrame % 5;
					highSkillTimeInit = 0;
				}
			}
		}
	}

	public void hurtEnemy(boolean isHurt) {
		// Setting this to true starts the five-frame hit overlay drawn in drawSelf.
		this.isHurt = isHurt;
	}

	public int getLife() {
		return this.life;
	}

	public void setLife(int life) {
		this.life = life;
		// Any value at or below zero kills the soldier. For example, 100 life minus 250 gives
		// -150. Later calls with life at or below zero repeat the removal.
		if (this.life <= 0) {
			this.setLive(false);
			// The key is the map index as text, so 35 becomes "35".
			ConfigParams.list.remove(mapIndex + "");
		}
	}

	public int getAttack() {
		return this.attack;
	}

	/**
	 * The int overload sets attack power, and the boolean overload sets the attack flag.
	 */
	public void setAttack(int attack) {

		this.attack = attack;
	}

	public Rect getTouchArea() {
		return this.touchArea;
	}

	public void setTouchArea(Rect rect) {
		this.touchArea = rect;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	@Override
	public boolean isAttack() {
		return this.isAttack;
	}

	@Override
	public void setAttack(boolean isBlow) {
		this.isAttack = isBlow;
	}

	@Override
	public int getLevel() {
		return this.level;
	}

	@Override
	public void setLevel(int level) {
		// Values above 2 are stored as 2, so 5 becomes 2. The new stats take effect on the next
		// drawSelf.
		this.level = level >= 2 ? 2 : level;
	}

	public int getMapIndex() {
		return mapIndex;
	}

	public void setMapIndex(int mapIndex) {
		// The lane is not recomputed. setLife removes the new value from ConfigParams.list.
		this.mapIndex = mapIndex;
	}

	@Override
	public boolean isHarm() {
		return this.isHarm;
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
	public void setRemove(boolean isRemove) {
		this.isRemove = isRemove;
	}

	@Override
	public int getHighSkill() {
		return this.highSkill;
	}

	@Override
	public void setHighSkill(int type) {
		// Only types 7 to 12 draw anything. With any other type, isHighHurt stays true and nothing
		// is drawn.
		this.highSkill = type;
	}

	@Override
	public boolean isHighHurt() {
		return this.isHighHurt;
	}

	@Override
	public void setHighHurt(boolean isHighHurt) {
		this.isHighHurt = isHighHurt;
	}

	@Override
	public int getSoldierLevel() {
		return this.soldierLevel;
	}

	@Override
	public void setSoldierLevel(int soldierLevel) {
		this.soldierLevel = soldierLevel;
	}

	@Override
	public int getSoldierNum() {
		return this.soldierNum;
	}

}
