/*
 * Draws and advances one enemy soldier each frame. It walks left along a random lane, shows an
 * attack animation in frames where isAttack was set, and plays a short death sequence once life
 * reaches zero. drawSelf is the per-frame entry point; it stores the canvas and paint that
 * drawSkill and drawHighSkill draw with, so those two work only after drawSelf has run at least
 * once. hurtSoldier, setHighSkill with setHighHurt, and setHaveState queue effects that drawSelf
 * plays out over later frames. The walk, attack, death and skill animations all share the frame
 * counter attackTimeInit.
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

public class EnemyFive extends Model implements EnemySoldier{
	/**
	 * Indices are used as 0-1 walking, 2-7 attacking and 8-10 dying, so every sequence swapped in
	 * by state must have at least 11 frames.
	 */
	private Bitmap[] pic = ImageManager.enemy5;			//图片序列
	private float locationX;							//横坐标
	private float locationY;							//纵坐标
	private int life;									//士兵的生命值
	private int attack;									//士兵的攻击力
	private boolean isLive;								//判断士兵是否存活
	private Rect touchArea;								//触屏区域
	private int line;									//士兵的所在行号
	/**
	 * Cleared at the end of every live frame, so attack mode lasts only while something sets it
	 * again each frame.
	 */
	private boolean isAttack;							//判断士兵是否进入攻击状态
	private int num,num2;								//图片播放序列帧
	private int attackTime;								//播放攻击的序列帧速度
	private int speed;									//行走的速度
	private Canvas canvas;
	private Paint paint;
	private boolean isHarm;
	private int attackTimeInit;
	
	/**
	 * 1 drains one life per frame; 2 slows the soldier once and then becomes 3, which keeps the
	 * slowed images.
	 */
	private int haveState;								//士兵的状态
	
	private boolean isRemove;							//判断士兵是否移除
	private boolean isHighHurt;							//判断高级伤害是否出现
	/**
	 * Selects a branch in drawHighSkill (1 to 6); each branch sets it back to 0 after dealing its
	 * damage.
	 */
	private int highSkill;								//高级技能
	
	private int enemyLevel;								//敌方士兵等级
	
	private boolean isHurt;
	private int hurtNum;
	private int skillNum;
	
	/**
	 * Per-frame steps for the moving projectile of high skill 3, fixed once in the constructor.
	 */
	private float skillX,skillY;
	private float x,y;
	/**
	 * Frame index of the running high-skill animation, kept across frames.
	 */
	private int num1;
	
	/**
	 * 功能：构造函数
	 * 1、初始化各个参数
	 */
	public EnemyFive(){
		// The cast truncates, giving a lane index from 0 to 4.
		int line=(int)(Math.random()*5);
		this.locationY=ConfigParams.line.get(line)-15+Devices.cun4[34];
		this.line=line;
		// Starts 21 px past the right edge so the soldier walks in from off screen.
		this.locationX=ConfigParams.deviceWidth+21;
		this.touchArea=new Rect((int)locationX,(int)locationY,(int)locationX+pic[0].getWidth(),(int)locationY+pic[0].getHeight());
		this.speed=3;
		this.isLive=true;
		this.isAttack=false;
		this.isRemove=false;
		this.haveState=0;
		
		this.life=500;
		this.attack=50;
		
		this.num=0;
		this.num2=0;
		this.attackTimeInit=0;
		this.attackTime=4;
		
		// touchArea.left is an int, so this is integer division; with a device width of 800, left
		// is 821 and skillX becomes 801/12 = 66.
		skillX=(touchArea.left-20)/12;
		skillY=(touchArea.top-15)/12;
	}
	
	/**
	 * 功能：播放士兵的移动动画
	 * 1、判断是否存活
	 * 2、判断当前状态并调用相应动作
	 * 3、判断是否移动还是攻击
	 * 4、检测碰撞
	 */
	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		this.canvas=canvas;
		this.paint=paint;
		if(isLive){
			// State 1 drains one life per frame.
			if(1==haveState){
				setLife(life-1);
        		pic = ImageManager.enemy5state1;
			}
			// Speed drops by one but never below 1, for example 3 to 2. Switching to state 3 makes
			// this run only once for each setHaveState(2).
			if(2==haveState){
				//减速
        		if(speed-1>=1){
        			speed--;
        		}
        		pic = ImageManager.enemy5state2;
        		haveState=3;
        	}
			if(isAttack){
				// The counter runs 1 to 10. Frames 1-4 hold, frames 5-10 advance num2, and the
				// check below resets it at 10. That gives six advances per cycle, one full loop of
				// num2 from 0 to 5.
				if(++attackTimeInit>attackTime){
					num2=(++num2)%6;
				}
				canvas.drawBitmap(pic[num2+2], locationX, locationY, paint);
				//移动的声音
		        if(5 == num2 && SoundManager.isplayMusic){
		        	SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_BLADE), SoundManager.audioInt, SoundManager.audioInt, 1, 0,1f);
		        }
				// Damage is flagged only while the last attack image shows and the frame is
				// advancing, which keeps it off during the hold frames.
				if(num2==5&&attackTimeInit>attackTime){
					isHarm=true;
				}else{
					isHarm=false;
				}
				if(attackTimeInit>attackTime+5){
					attackTimeInit=0;
				}
			}else{
				// Only walking moves the soldier and rebuilds touchArea; while attacking, the hit
				// box stays where it was.
				locationX-=speed;
				touchArea=new Rect((int)locationX,(int)locationY,(int)locationX+pic[0].getWidth(),(int)locationY+pic[0].getHeight());
				canvas.drawBitmap(pic[num], locationX, locationY, paint);
				//移除屏幕
				num=(++num)%2;
				// Reaching the left strip removes the soldier and costs the city one blood. StartView's
				// update counts the removal as a kill.
				if(locationX<ConfigParams.rect[0].width()+5){
					setRemove(true);
					StartView sv=StartView.getInstance();
					sv.setCityBlood(sv.getCityBlood()-1);
				}
			}
			if(isHurt){
				drawSkill();
			}
			// Reset before the collision check, so the next frame walks unless attack mode is set
			// again.
			isAttack =false;
			StartView.getInstance().checkCollision(this);			//检测碰撞
		}else{
			// Death jumps straight to image 8 and draws images 8 to 10 at the last hit box.
			// attackTimeInit is never reset here, so once it passes attackTime, num advances every
			// frame, and nothing is drawn after 10.
			if(this.num<8){
				this.num=8;
			}
			if(this.num<=10){
				canvas.drawBitmap(this.pic[this.num], touchArea.left,touchArea.top, paint);
			}
			if(this.num==10){
				setRemove(true);
			}
			if(++attackTimeInit>attackTime){
				this.num++;
			}
		}
		// Runs even for a dead soldier, so a skill already playing still finishes its animation.
		if(isHighHurt()){
			drawHighSkill();
		}
	}
	
	/**
	 * 技能的动作
	 */
	public void drawSkill(){
		// hurtNum picks one of four effects, each four frames long at one frame per call. Setting
		// hurtNum to -1 afterwards matches no branch, so nothing more is drawn.
		if(hurtNum==0){
			canvas.drawBitmap(ImageManager.soldierSkill0[skillNum], touchArea.left+pic[0].getWidth()/5, touchArea.top+pic[0].getHeight()/2, paint);
			skillNum++;
			if(skillNum>=4){
				skillNum=0;
				isHurt=false;
				hurtNum=-1;
			}
		}else if(hurtNum==1){
			canvas.drawBitmap(ImageManager.soldierSkill1[skillNum], touchArea.left+pic[0].getWidth()/5, touchArea.top+pic[0].getHeight()/4, paint);
			skillNum++;
			if(skillNum>=4){
				skillNum=0;
				isHurt=false;
				hurtNum=-1;
			}
		}else if(hurtNum==2){
			canvas.drawBitmap(ImageManager.soldierSkill2[skillNum], touchArea.left+pic[0].getWidth()/5, touchArea.top+pic[0].getHeight()/2, paint);
			skillNum++;
			if(skillNum>=4){
				skillNum=0;
				isHurt=false;
				hurtNum=-1;
			}
		}else if(hurtNum==3){
			canvas.drawBitmap(ImageManager.soldierSkill3[skillNum], touchArea.left+pic[0].getWidth()/5, touchArea.top+pic[0].getHeight()/2, paint);
			skillNum++;
			if(skillNum>=4){
				skillNum=0;
				isHurt=false;
				hurtNum=-1;
			}
		}
	}
	
	/**
	 * 高级技能的动作
	 */
	public void drawHighSkill(){
	    // Ice effect: it deals 200 at frame 5, then sets state 2 to slow the soldier. Frames
	    // advance when the counter reaches attackTime-2, which is 2.
	    if(highSkill==1){
	        if(num1<6){
	            canvas.drawBitmap(ImageManager.iceTrap[num1+1], touchArea.left+pic[0].getWidth()/3, touchArea.top+pic[0].getHeight()/3, paint);
	        }
            //播放声音
            if(num1==2&&SoundManager.isplayMusic){
                SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_ICE), SoundManager.audioInt, SoundManager.audioInt, 1, 0,1f);
            }
            else if(num1==5){
                num1=0;
                setLife(getLife()-200);
                setHighHurt(false);
                setHaveState(2);
                highSkill=0;
            }
            if(++attackTimeInit>=attackTime-2){
                num1=(++num1)%6;
                attackTimeInit=0;
            }
        }else if(highSkill==2){
            canvas.drawBitmap(ImageManager.skill2[num1], touchArea.left+pic[0].getWidth()/3, touchArea.top+pic[0].getHeight()/6, paint);
            //播放声音
            if(num1==2&&SoundManager.isplayMusic){
                SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL2), SoundManager.audioInt, SoundManager.audioInt, 1, 0,1f);
            }
            else if(num1==6){
                num1=0;
                setLife(getLife()-230);
                setHighHurt(false);
                highSkill=0;
            }
            if(++attackTimeInit>=attackTime-2){
                num1=(++num1)%7;
                attackTimeInit=0;
            }
        }else if(highSkill==3){
            // At the first frame the projectile is placed a tenth of the screen width left and a
            // seventh of the height above the target. It then steps by skillX and skillY until it
            // passes the target offset.
            if(num1==0){
                x=touchArea.left-ConfigParams.deviceWidth/10;
                y=touchArea.top-ConfigParams.deviceHeight/7;
            }
            if(x<touchArea.left-20+Devices.cun4[53]){
                x+=skillX;
            }
            if(y<touchArea.top-15+Devices.cun4[54]){
                y+=skillY;
            }
            canvas.drawBitmap(ImageManager.skill3[num1], x, y, paint);
            //播放声音
            if(0==num1&&SoundManager.isplayMusic){
                SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRESKILL), SoundManager.audioInt, SoundManager.audioInt, 1, 0,1f);
            }else if(1==num1&&SoundManager.isplayMusic){
                SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), SoundManager.audioInt, SoundManager.audioInt, 1, 0,1f);
            }
            
            if(num1==6){
                num1=0;
                setLife(getLife()-260);
                setHighHurt(false);
                highSkill=0;
            }else{
                if(++attackTimeInit>=attackTime-2){
                    num1=(++num1)%7;
                    attackTimeInit=0;
                }
            }
        }else if(highSkill==4){
            // The image slides 10 px right per frame index. Damage grows by 30 per skill level,
            // from 200 for skill 1 to 350 for skill 6.
            canvas.drawBitmap(ImageManager.skill4[num1], touchArea.left-pic[0].getWidth()/5+num1*10, touchArea.top+pic[0].getHeight()/10+30, paint);
            //播放声音
            if(0==num1&&SoundManager.isplayMusic){
                SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4), SoundManager.audioInt, SoundManager.audioInt, 1, 0,1f);
            }
            
            if(num1==6){
                num1=0;
                setLife(getLife()-290);
                setHighHurt(false);
                highSkill=0;
            }else{
                if(++attackTimeInit>=attackTime-1){
                    num1=(++num1)%7;
                    attackTimeInit=0;
                }
            }
        }else if(highSkill==5){
            canvas.drawBitmap(ImageManager.skill5[num1], touchArea.left+pic[0].getWidth()/3, touchArea.top-5-pic[0].getHeight()/2, paint);
            //播放声音
            if(0==num1&&SoundManager.isplayMusic){
                SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL5), SoundManager.audioInt, SoundManager.audioInt, 1, 0,1f);
            }
            
            if(num1==5){
                num1=0;
                setLife(getLife()-320);
                setHighHurt(false);
                highSkill=0;
            }else{
                if(++attackTimeInit>=attackTime-1){
                    num1=(++num1)%6;
                    attackTimeInit=0;
                }
            }
        }else if(highSkill==6){
            // Nothing is drawn for this skill. It only counts to frame 5 and then deals 350.
            if(num1==5){
                num1=0;
                setLife(getLife()-350);
                setHighHurt(false);
                highSkill=0;
            }else{
                if(++attackTimeInit>=attackTime-1){
                    num1=(++num1)%6;
                    attackTimeInit=0;
                }
            }
        }
	}
	
	/**
	 * 受到伤害的动作
	 */
	public void hurtSoldier(boolean b,int num){
		// b turns the effect on and num picks the sequence 0 to 3. skillNum is left as it is, so a
		// call during a running effect continues from the current frame.
		this.isHurt=b;
		this.hurtNum=num;
	}
	
	//get、set方法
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
	 * Life at or below zero marks the soldier dead and ends attack mode, so the next drawSelf
	 * plays the death sequence instead.
	 */
	public void setLife(int life) {
		this.life = life;
		if(life<=0){
			setLive(false);
			setAttack(false);
		}
	}
	public int getAttack() {
		return attack;
	}
	/**
	 * This int overload sets attack power; the boolean setAttack below sets attack mode.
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
