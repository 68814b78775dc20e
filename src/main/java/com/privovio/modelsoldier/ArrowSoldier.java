/*
 * Drives one arrow unit frame by frame through drawSelf, keeping its life, level and animation
 * counters. Cell number and touch rectangle come from ConfigParams when the object is built, and
 * the cell fixes the row. Each frame applies a pending level change and plays the entry effect. It
 * then runs the idle loop or, when its row is flagged under attack, the shooting loop that asks
 * StartView for one arrow per cycle. Special-skill hits animate through drawHighSkill and cost
 * life via setLife, which at zero starts the death frames and frees the cell.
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
import com.privovio.view.StartView;

public class ArrowSoldier extends Model implements MySoldier {

	private Rect touchArea = ConfigParams.pm.touchArea;
	private boolean isLive = true;
	/**
	 * Cell number from ConfigParams.i; line is derived from it once, and its decimal string is the
	 * key removed from ConfigParams.list on death.
	 */
	private int mapIndex = ConfigParams.i;
	
	private int line;//士兵位于第几行
	
	//加载士兵状态图片索引初始化参数
	private int num;
	
	//出场及升级时的特效图片索引
	private int num2;
	
	private int skillNum;
	
	//攻击间隔时间初始化，随完成进度递增，大于攻击间隔时，士兵开始攻击，并初始化时间为零；
	private int attackTimeInit;
	private int readyTime;//准备动画完成所需要时间
	private int attackTime;//攻击动画完成所需要时间
	private boolean isAttack;
	
	//最终杀死
	private boolean isRemove;
	
	private int life;
	//士兵等级
	private int level;
	
	private int oldLevel;
	
	private int attack;
	
    private Canvas canvas;
	
	private Paint paint;
	
	/**
	 * Body frames: idle uses 0 to 2, shooting 3 to 7, dying 7 to 9; level 2 swaps in
	 * ImageManager.arrowsoldier1.
	 */
	private Bitmap[] pic;
	
	//必杀技图片索引初始值；
	private int num1;
	
	//必杀技 代号
	private int highSkill;
	
	//是否受到必杀技攻击
	private boolean isHighHurt;
	
	//必杀技图片加载间隔时间
	private int highSkillTimeInit;
	
	//必杀技图片加载完成时间；
	private int highSkillTime;
	
	//是否受到攻击
	private boolean isHurt;

	private int soldierLevel;
	private int soldierNum;
	
	public ArrowSoldier() {
		super();
		// The tens digit picks the row: cell 45 gives row 2, cell 62 row 4; cells outside 21 to 69
		// or ending in 0 leave line at 0.
		if (mapIndex > 20 && mapIndex < 30)
			line = 0;
		else if (mapIndex > 30 && mapIndex < 40)
			line = 1;
		else if (mapIndex > 40 && mapIndex < 50)
			line = 2;
		else if (mapIndex > 50 && mapIndex < 60)
			line = 3;
		else if (mapIndex > 60 && mapIndex < 70)
			line = 4;
		num = 0;
		num2 = 10;
		skillNum = 0;
		attackTimeInit = 0;
		readyTime = 3;
		attackTime = 13;
		isLive = true;
		isAttack = false;
		isRemove = false;
		life = 150;
		level = 0;
		oldLevel = level;
		pic = ImageManager.arrowsoldier;
		highSkillTimeInit = 0;
		// With 5, drawHighSkill holds each skill frame for one, two or three calls, depending on
		// the offset each code subtracts.
		highSkillTime = 5;
		// soldierLevel tracks level as 1 + level. soldierNum stays 1.
		soldierLevel = 1;
		soldierNum = 1;
	}
	
	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		this.canvas = canvas;
		this.paint = paint;
		if (isLive) {
			// A level-up sets life to 200 or 250 outright and rewinds num2, so the entry effect
			// plays again on the next frame.
			if (oldLevel != level) {
				num2 = 10;
				if (level == 1) {
					life = 200;
					soldierLevel = 2;
				}else if (level == 2) {
					life = 250;
					soldierLevel = 3;
					pic = ImageManager.arrowsoldier1;
				}
				oldLevel = level;
			}
			// num2 10 to 12 draws soldierx[0] to [2] over three frames; while it plays, no body is
			// drawn and no arrow fires.
			if (num2 > 1) {
				canvas.drawBitmap(ImageManager.soldierx[num2-10], touchArea.left -2, touchArea.top-8, paint);
				num2 ++;
				if (num2 >= 13) {
					num2 = 0;
				}
			}else {
				if(!ConfigParams.lineisAttack[line]){
					if (num >= 3) {
						canvas.drawBitmap(pic[0], touchArea.left -2, touchArea.top-12 + Devices.cun4[19], paint);
					}else {
						canvas.drawBitmap(pic[num], touchArea.left -2, touchArea.top-12 + Devices.cun4[19], paint);
					}
					canvas.drawBitmap(ImageManager.level[getLevel()], touchArea.left -2, touchArea.bottom - 16 + Devices.cun4[19], paint);
					attackTimeInit ++;
					// Seven-frame idle loop: the counter passes readyTime 3 on frame 4, num 3
					// shows on frame 7 as pic[0], and both then reset.
					if (attackTimeInit > readyTime) {
						num ++;
						num = num % 5;
					}
					if (attackTimeInit > readyTime + 3) {
						attackTimeInit = 0;
						num = 0;
					}
				}else {
					canvas.drawBitmap(pic[num + 3], touchArea.left -2, touchArea.top-12 + Devices.cun4[19], paint);
					canvas.drawBitmap(ImageManager.level[getLevel()], touchArea.left -2, touchArea.bottom - 16 + Devices.cun4[19], paint);
					// Fires on the frame pic[7] is drawn, passing the level unchanged, 0 to 2.
					if (num == 4) {
						StartView.getInstance().addArrow(touchArea.left, touchArea.top, getLine(), getLevel());
					}
					attackTimeInit ++;
					// Trace with attackTime 13: pic[3] holds for frames 1 to 14, and pic[4] to
					// pic[7] follow on frames 15 to 18. The arrow fires on frame 18, and frame 19
					// passes attackTime + 5, restarting the 19-frame cycle.
					if (attackTimeInit > attackTime) {
						num ++;
						num = num % 5;
					}
					if (attackTimeInit > attackTime + 5) {
						attackTimeInit = 0;
						num = 0;
					}
				}
			}
			// Five overlay frames, enemySkill[0] to [4], then isHurt is cleared below; a repeat
			// hurtEnemy(true) does not restart them.
			if (isHurt) {
				canvas.drawBitmap(ImageManager.enemySkill[skillNum], touchArea.left + pic[0].getWidth() / 5, touchArea.top + pic[0].getHeight() / 4, paint);
				skillNum ++;
			}
			if (skillNum >= 5) {
				isHurt = false;
				skillNum = 0;
			}
			if (isHighHurt) {
				drawHighSkill();
			}
		}else {
			// Death shows pic[7], pic[8], pic[9], each step waiting for the counter to pass
			// attackTime - 5, that is 8; the first step may come early because the counter is not
			// reset here.
			if (num < 7) {
				num = 7;
			}
			canvas.drawBitmap(pic[num], touchArea.left -2, touchArea.top-10 + Devices.cun4[19], paint);
			// Removal is flagged on the frame pic[9] is drawn.
			if (num == 9) {
				setRemove(true);
			}
			attackTimeInit ++;
			if (attackTimeInit > attackTime - 5) {
				num ++;
				attackTimeInit = 0;
			}
		}
	}

	@Override
	public void hurtEnemy(boolean isHurt) {
		this.isHurt = isHurt;
	}
	
	/**
	 * 绘制必杀技
	 */
	public void drawHighSkill() {
		// With highSkillTime 5, num1 steps on every call for code 7, every second call for codes 9
		// and 10, and every third call for 8, 11 and 12. highSkillTimeInit resets at each step.
		// Code 8 trace: frames 0 to 4 each show for three calls, num1 reaches 5 on call 16, which
		// subtracts 200 and ends the skill. Codes outside 7 to 12 draw nothing.
		if (highSkill == 7) {
			if (3 == num1) {
				if (SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_LANCE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
				}
			}
			canvas.drawBitmap(ImageManager.skill8[num1], touchArea.left + Devices.cun4[59], touchArea.top + Devices.cun4[60], paint);
			if (num1 == 4) {
				num1 = 0;
				// Damage grows by 50 per code, from 150 for code 7 to 400 for code 12.
				int nowLife = getLife() - 150;
				setLife(nowLife);
				isHighHurt = false;
				highSkill = -1;
			}else {
				highSkillTimeInit++;
				if (highSkillTimeInit >= highSkillTime - 4) {
					num1++;
					num1 = num1 % 6;
					highSkillTimeInit = 0;
				}
			}
		}else if (highSkill == 8) {
			if (1 == num1) {
				if (SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
				}
			}
			canvas.drawBitmap(ImageManager.skill9[num1], touchArea.left, touchArea.top, paint);
			if (num1 == 5) {
				num1 = 0;
				int nowLife = getLife() - 200;
				setLife(nowLife);
				isHighHurt = false;
				highSkill = -1;
			}else {
				highSkillTimeInit++;
				if (highSkillTimeInit >= highSkillTime - 2) {
					num1++;
					num1 = num1 % 7;
					highSkillTimeInit = 0;
				}
			}
		}else if (highSkill == 9) {
			if (num1 == 0) {
				if (SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_GENSKILL4), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
				}
			}
			canvas.drawBitmap(ImageManager.skill10[num1], touchArea.left + Devices.cun4[61], touchArea.top + Devices.cun4[62], paint);
			if (num1 == 5) {
				num1 = 0;
				int nowLife = getLife() - 250;
				setLife(nowLife);
				isHighHurt = false;
				highSkill = -1;
			}else {
				highSkillTimeInit++;
				if (highSkillTimeInit >= highSkillTime - 3) {
					num1++;
					num1 = num1 % 7;
					highSkillTimeInit = 0;
				}
			}
		}else if (highSkill == 10) {
			if (num1 == 0) {
				if (SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_XUANWO), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
				}
			}
			canvas.drawBitmap(ImageManager.skill11[num1], touchArea.left, touchArea.top, paint);
			if (num1 == 6) {
				num1 = 0;
				int nowLife = getLife() - 300;
				setLife(nowLife);
				isHighHurt = false;
				highSkill = -1;
			}else {
				highSkillTimeInit++;
				if (highSkillTimeInit >= highSkillTime - 3) {
					num1++;
					num1 = num1 % 8;
					highSkillTimeInit = 0;
				}
			}
		}else if (highSkill == 11) {
			// skill12 frames 0 to 3 are drawn 12 pixels higher than the later ones.
			int y = 12;
			if (num1 > 3) {
				y = 0;
			}
			if (3 == num1) {
				if (SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
				}
			}
			canvas.drawBitmap(ImageManager.skill12[num1], touchArea.left + Devices.cun4[63], touchArea.top + Devices.cun4[64] - y, paint);
			if (num1 == 8) {
				num1 = 0;
				int nowLife = getLife() - 350;
				setLife(nowLife);
				isHighHurt = false;
				highSkill = -1;
			}else {
				highSkillTimeInit++;
				if (highSkillTimeInit >= highSkillTime - 2) {
					num1++;
					num1 = num1 % 10;
					highSkillTimeInit = 0;
				}
			}
		}else if (highSkill == 12) {
			if (num1 == 0) {
				if (SoundManager.isplayMusic) {
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_WIND), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
				}
			}
			canvas.drawBitmap(ImageManager.skill13[num1], touchArea.left, touchArea.top, paint);
			if (num1 == 4) {
				num1 = 0;
				int nowLife = getLife() - 400;
				setLife(nowLife);
				isHighHurt = false;
				highSkill = -1;
			}else {
				highSkillTimeInit++;
				if (highSkillTimeInit >= highSkillTime - 2) {
					num1++;
					num1 = num1 % 5;
					highSkillTimeInit = 0;
				}
			}
		}
	}

	@Override
	public int getLife() {
		return life;
	}

	@Override
	public void setLife(int life) {
		// No lower bound; at zero or below the unit switches to its death frames and its cell key
		// leaves ConfigParams.list, and a later positive value does not revive it.
		this.life = life;
		if (life <= 0) {
			setLive(false);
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
	public void setTouchArea(Rect touchArea) {
		this.touchArea = touchArea;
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
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		// Values above 2 become 2; lower ones are stored as given, and drawSelf applies the change
		// next frame.
		if (level >= 2) {
			level = 2;
		}
		this.level = level;
	}

	@Override
	public int getMapIndex() {
		return mapIndex;
	}

	@Override
	public void setMapIndex(int mapIndex) {
		// Changes only the key removed on death; line keeps the row computed in the constructor.
		this.mapIndex = mapIndex;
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
	public int getSoldierLevel() {
		return soldierLevel;
	}

	@Override
	public void setSoldierLevel(int soldierLevel) {
		this.soldierLevel = soldierLevel;
	}

	@Override
	public int getSoldierNum() {
		// Always 1 for this class; set only in the constructor.
		return soldierNum;
	}

}
