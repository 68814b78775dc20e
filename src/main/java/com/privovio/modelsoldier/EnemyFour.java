/*
 * Models a level-four enemy soldier that is driven entirely by drawSelf, called once per frame.
 * Each call applies burn or freeze effects, then either plays the attack animation or walks the
 * soldier left. A soldier that reaches the left boundary costs the city one blood, and a live
 * soldier asks StartView to check collisions against itself. Once dead, it plays a short death
 * animation and flags itself for removal. Normal skill hits arrive through hurtSoldier and high
 * skills through setHighSkill and setHighHurt; drawSkill and drawHighSkill then play them over
 * several frames, and each high skill subtracts life when its animation ends. attackTimeInit is
 * one frame counter shared by the attack, death and high-skill animations.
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

/*
 * 敌人四
 */
public class EnemyFour extends Model implements EnemySoldier{

	private Rect touchArea; //接触的点对象
	private float locationX;  //X轴
	private float locationY;  //Y轴
	private int attack; //攻击
	private int life;   //生命值
	private boolean isLive; //是否存活
	private boolean isAttack;  //是否攻击
	private boolean isRemove;  //是否移除
	private boolean isHarm;   //是否伤害
	private int line; // 占据的行
	private int speed;//移动的速度
	private int num; // 改变动画图片下标
	private int num2;// 改变动画图片下标 
	private Bitmap[] pic;
	private Canvas canvas;
	private Paint paint; 	
	private int hurtNum; //发出技能的编号
	private int skillNum = 0; //技能动画图片下标
	private int haveState = 0; // 状态 1:灼烧状态 2:冰冻状态
	private boolean isHurt; //是否受到攻击
	private int attackTimeInit = 0; //控制动画切换速度的临时变量
	private int attackTime = 4; //控制动画切换的速度
	private int enemyLevel; //敌方士兵等级
	
	private boolean isHighHurt; //是否受到了高杀伤力武器
	private int highSkill; //武器的种类
	private float x; //位置x
	private float y; //位置y
	private float skillX; //x方向上每次移动的距离
	private float skillY; //y方向上每次移动的距离
	private int num1; //高级技能动画图片下标
	
	
	public EnemyFour(){
		//随机获取行下标
		int line = (int)(Math.random()*5);
		pic = ImageManager.enemy4;
		//根据下标获得当前范围最小的Y坐标
		this.locationY = ConfigParams.line.get(line) - 15 + Devices.cun4[33];
		this.line = line;
		// Spawns just past the right edge, so the soldier walks into view.
		this.locationX = ConfigParams.deviceWidth + 21;
		// The hit box is sized from frame 0 and rebuilt on every step while walking.
		touchArea = new Rect((int)locationX, (int)locationY, (int)locationX + pic[0].getWidth(), 
				(int)locationY + pic[0].getHeight());
		speed = 3;
		isLive = true;
		isAttack = false;
		isRemove = false;
		haveState = 0;
		life = 450;
		attack = 40; 
		num=0;
		num2 = 0;
		skillNum = 0;
		hurtNum = -1;
		attackTimeInit = 0;
		attackTime = 4; 
		// Integer division runs before the float store, so fractions are dropped; with left 820
		// this gives (820-20)/12 = 66. Because these are set at spawn, fire rain moves in steps
		// based on the spawn position.
		skillX = (touchArea.left - 20) / 12;
		skillY = (touchArea.top - 15) / 12;
		enemyLevel = 4;
	}
	
	
	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		// Cached because drawSkill and drawHighSkill take no parameters; they can only draw after
		// drawSelf has stored these.
		this.canvas = canvas;
		this.paint = paint;
		
		if(isLive){
			// Burning drains one life every frame while haveState stays 1, and switches to the
			// burned frame set.
			if(1 == haveState){
				setLife(life - 1);
				pic = ImageManager.enemy4state1;
			}
			// Freezing lowers speed by one but never below 1 (3 becomes 2). Setting haveState to 3
			// makes the slowdown apply only once while the frozen frames stay.
			if(2 == haveState){
				if((speed-1)>=1){
					speed--;
				}
				pic = ImageManager.enemy4state2;
				haveState = 3;
			}
			if(isAttack){ 
					// Each frame increments the counter, but the pose advances only once the
					// counter passes 4. Starting from num2 0, frame 2 is held for four frames,
					// then the pose steps through 3, 4, 5, 6 and back to 2, for a nine-frame
					// cycle.
					if(++attackTimeInit > attackTime){
						num2=++num2%5;
				}
				
				canvas.drawBitmap(pic[num2+2], locationX, locationY,paint);
				// With that cycle, num2 is 4 on a single frame, so the blade sound and the harm
				// flag fire once per cycle.
				if(4 == num2 && SoundManager.isplayMusic){
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_BLADE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
				}
				// isHarm is true only on the frame the blow lands and false on every other frame,
				// so whoever reads isHarm applies one hit per swing.
				if(num2==4 && attackTimeInit > attackTime){
					isHarm = true;
				} else{
					isHarm = false;
				}
				
				// Resetting after the ninth increment closes the nine-frame cycle.
				if(attackTimeInit > attackTime+4){
					attackTimeInit = 0;
				}
			} else{
				locationX -= speed; 
				touchArea = new Rect((int)locationX, (int)locationY, (int)locationX + pic[0].getWidth(), 
						(int)locationY + pic[0].getHeight());
				
				canvas.drawBitmap(pic[num], locationX, locationY,paint);
				
				// Alternates walking frames 0 and 1.
				num=++num%2;
				
				//判断是否已经碰到红线。即到城门口
				if(locationX < ConfigParams.rect[0].width() + 5){
					setRemove(true);
					//当前城门数量-1
					StartView sv = StartView.getInstance();
					int blood = sv.getCityBlood();
					blood = blood - 1;
					sv.setCityBlood(blood);
				}
			}
			
			if(isHurt){
				drawSkill();
			}
			
			// Cleared every live frame, so attacking continues only while something sets it true
			// again before the next frame.
			isAttack = false;
			
			//主动检查碰撞
			StartView sv = StartView.getInstance();
			sv.checkCollision(this);
		} else{
			
			
			//此处绘制死亡动画
			if(num < 7){
				num = 7;
			}
			if(num <=9){
				canvas.drawBitmap(pic[num], this.touchArea.left, this.touchArea.top, paint);
			} 
			if(num ==9){
				setRemove(true);
			}
			
			if(++attackTimeInit > attackTime){
				num=++num;
			}
		}
		
		//高级技能后的样式
		if(isHighHurt()){
			drawHighSkill();
		}
	}

	//绘制普通技能效果
	public void drawSkill(){
		// Each normal skill draws four frames, one per call, then clears isHurt and resets hurtNum
		// to -1. Any hurtNum outside 0 to 3 draws nothing and leaves isHurt set.
		if(hurtNum == 0){ //献祭
			canvas.drawBitmap(ImageManager.soldierSkill0[skillNum], touchArea.left+pic[0].getWidth()/5, 
					touchArea.top+pic[0].getHeight()/2, paint);
			skillNum++;
			if(skillNum >= 4){
				skillNum = 0;
				isHurt = false;
				hurtNum = -1;
			}
		} else if(hurtNum == 1){//等级限制
			canvas.drawBitmap(ImageManager.soldierSkill1[skillNum], touchArea.left+pic[0].getWidth()/5, 
					touchArea.top+pic[0].getHeight()/4, paint);
			skillNum++;
			if(skillNum >= 4){
				skillNum = 0;
				isHurt = false;
				hurtNum =-1;
			}
		} else if(hurtNum == 2){ //陷阱
			canvas.drawBitmap(ImageManager.soldierSkill2[skillNum], touchArea.left+pic[0].getWidth()/5, 
					touchArea.top+pic[0].getHeight()/2, paint);
			skillNum++;
			if(skillNum >= 4){
				skillNum = 0;
				isHurt = false;
				hurtNum =-1;
			}
		} else if(hurtNum == 3){ //火焰之雨
			canvas.drawBitmap(ImageManager.soldierSkill3[skillNum], touchArea.left+pic[0].getWidth()/5, 
					touchArea.top+pic[0].getHeight()/2, paint);
			skillNum++;
			if(skillNum >= 4){
				skillNum = 0;
				isHurt = false;
				hurtNum =-1;
			}
		}
	}
	
	//绘制高级技能效果 
	public void drawHighSkill(){
		// The counter is pre-incremented against attackTime-2 (2) and reset, so num1 advances
		// every second frame. Frames 1 to 6 of iceTrap are drawn; at num1 5 the soldier loses 200
		// life and is put into freeze state 2.
		if(1 == highSkill){ //冰冻 
			/**
			 * 播放冰冻动画，结束后造成伤害并进入冰冻状态
			 */
			if(num1 < 6){
				canvas.drawBitmap(ImageManager.iceTrap[num1+1], touchArea.left+pic[0].getWidth()/3, 
						touchArea.top+pic[0].getHeight()/3, paint);
			}
			if(2 == num1 && SoundManager.isplayMusic){
				//播放碎冰音效
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_ICE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
			}else if(5 == num1){ 
				num1 = 0;
				//改变当前敌人的生命值
				int nowlife = this.getLife() - 200;
				this.setLife(nowlife);
				this.setHighHurt(false);
				this.setHaveState(2); //冰冻
				highSkill = 0;
			}
			
			if(++attackTimeInit >= attackTime-2){
				num1 = ++num1%6;
				
				//重新将时间改为零
				attackTimeInit = 0;
			}
			
		} else if(2 == highSkill){ //流星
			/**
			 * 循环播放陨石下落动画
			 */
			canvas.drawBitmap(ImageManager.skill2[num1], touchArea.left+pic[0].getWidth()/3, 
					touchArea.top+pic[0].getHeight()/6, paint);
			// Meteor cycles num1 through 0 to 6 and deals 230 damage when it reaches 6.
			if(2 == num1 && SoundManager.isplayMusic){
				//播放爆炸音效
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL2), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
			} else if(6 == num1){
				num1 = 0;
				//改变当前敌人的生命值
				int nowlife = this.getLife() - 230;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill = 0;
			}
			if(++attackTimeInit >= attackTime-2){
				num1 = ++num1%7;
				
				//重新将时间改为零
				attackTimeInit = 0;
			}
			
		} else if(3 == highSkill){ //火雨
			/**
			 * 不停向指定坐标移动，直到到达归属人的位置
			 */
			if(0 == num1){
				// On the first frame the effect starts above and to the left of the soldier. It
				// then steps by skillX and skillY until it passes the target offset, and deals 260
				// damage at frame 6.
				this.x = touchArea.left-ConfigParams.deviceWidth/10;
				this.y = touchArea.top-ConfigParams.deviceHeight/7;
			}
			if(x < this.touchArea.left-20+Devices.cun4[53]){
				x += skillX;
			}
			if(y < this.touchArea.top-15+Devices.cun4[54]){
				y += skillY;
			}
			
			canvas.drawBitmap(ImageManager.skill3[num1], x, y, paint);
			if(0 == num1 && SoundManager.isplayMusic){
				//播放流星飞行的音效
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRESKILL), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
			} else if(1 == num1 && SoundManager.isplayMusic){
				//播放爆炸音效
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
			}
			if(6 == num1){
				num1 = 0;
				//改变当前敌人的生命值
				int nowlife = this.getLife() - 260;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill = 0;
			}  else if(++attackTimeInit >= attackTime-2){
				num1 = ++num1%7;
				//重新将时间改为零
				attackTimeInit = 0;
			}
		} else if(4 == highSkill){ //火焰冲击
			/**
			 * 向敌方释放一条烈火
			 */
			canvas.drawBitmap(ImageManager.skill4[num1], touchArea.left-pic[0].getWidth()/5+num1*10, 
					touchArea.top+pic[0].getHeight()/10+30, paint);
			//播放音乐
			if(0 == num1 && SoundManager.isplayMusic){
				//播放音效
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
			}
			if(6 == num1){
				num1 = 0;
				//改变当前敌人的生命值
				int nowlife = this.getLife() -290;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill= 0;
			} else if(++attackTimeInit >= attackTime-1){
				num1 = ++num1%7;
				//重新将时间改为零
				attackTimeInit = 0;
			}
		} else if(5 == highSkill){ //雷电
			/**
			 * 释放雷电，杀伤当前敌人
			 */ 
			canvas.drawBitmap(ImageManager.skill5[num1], touchArea.left+pic[0].getWidth()/3, 
					touchArea.top-5-pic[0].getHeight()/2, paint);
			
			if(0 == num1 && SoundManager.isplayMusic){
				//播放雷电音效
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL5), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
			}
			
			// Thunder deals 320 damage at frame 5.
			if(5 == num1){
				num1 = 0;
				//改变当前敌人的生命值
				int nowlife = this.getLife() - 320;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill= 0;
			} else if(++attackTimeInit >= attackTime-1){
				num1 = ++num1%6;
				//重新将时间改为零
				attackTimeInit = 0;
			}
		} else if(6 == highSkill){ //核弹
			/**
			 * 释放核弹
			 */
			if(5 == num1){
				num1 = 0;
				//改变当前敌人的生命值
				int nowlife = this.getLife() - 350;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill= 0;
			} else if(++attackTimeInit >= attackTime-1){
				num1 = ++num1%6;
				//重新将时间改为零
				attackTimeInit = 0;
			}
		}
	}
	
	@Override
	public void hurtSoldier(boolean flag,int num) {
		isHurt = flag;
		hurtNum = num;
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

	public void setLife(int life) {
		this.life = life;
		
		// Life at or below zero marks the soldier dead and stops its attack, so the next drawSelf
		// enters the death branch; for example, 150 life hit by a meteor drops to -80.
		if(life <=0){
			this.setLive(false);
			this.setAttack(false);
		}
	}

	public int getAttack() {
		return attack;
	}

	/**
	 * This overload changes the damage value; setAttack(boolean) changes the attacking flag.
	 */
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

	@Override
	public boolean isHarm() {
		return isHarm;
	}

	@Override
	public void setHarm(boolean isHarm) {
		this.isHarm = isHarm;
	}
 
	public int getHaveState() {
		return haveState;
	}

	/**
	 * 1 means burning, 2 means a freeze not yet applied, and 3 means the freeze slowdown has
	 * already been applied.
	 */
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
