/*
 * An enemy soldier that starts just past the right edge of the screen in a random lane, walks
 * left, attacks while its attack flag is set, and plays hit, special-skill and death animations.
 * drawSelf drives everything and is called once per frame. It applies any pending poison or slow,
 * then either advances the attack cycle or moves and redraws, and then plays hit effects and
 * passes itself to StartView.checkCollision. Life changes go through setLife, which sends the
 * enemy into the death branch once life reaches zero, and the death frames then raise the remove
 * flag. drawSkill and drawHighSkill draw with the canvas and paint that drawSelf stores, so they
 * need drawSelf to have run first.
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

public class EnemyOne extends Model implements EnemySoldier{
	
	
	private Canvas canvas; 
	private Paint paint;
	/**
	 * Going by how drawSelf indexes it, indexes 0-1 are walk frames, 2-8 attack frames and 9-11
	 * death frames. It is swapped for the poisoned or slowed sheet when a state is applied.
	 */
	private Bitmap[] pic=ImageManager.enemy1;
	private Rect touchArea; //敌兵的碰撞区
	private float locationX,locationY;//左上角的位置
	private int line;//第几排
	private boolean isLive;//是否存活
	private boolean isAttack;//是否攻击
	private boolean isHarm;//当前帧是否造成伤害
	private boolean isRemove;//死亡动画完后移除
	/**
	 * num picks the body frame from pic while walking, attacking and dying. num1 picks the frame
	 * of the current special-skill effect.
	 */
	private int num,num1;
	private int speed;//移动速度
	private int life;//血量
	private int attack;//伤害
	private int haveState;//0没有状态，1中毒，2被减速
	private boolean isHurt;//是否受伤害
	private int hurtNum;//第几个按钮造成伤害
	private int skillNum;//技能播放的帧
	private int attackTime;//攻击间隔的帧数
	/**
	 * This counter is shared: the attack cycle, the death animation and drawHighSkill all
	 * increment and reset it, so a special skill that runs during an attack changes both timings.
	 */
	private int attackTimeInit;//攻击间隔计时
	
	private int enemyLevel;
	
	private boolean isHighHurt;
	private int highSkill;//第几个大招
	private float x,y;
	private float skillX,skillY;//偏移速度
	
	public EnemyOne(){
		// Truncating Math.random()*5 gives a lane from 0 to 4, used both for the y position from
		// ConfigParams.line and as line.
		int n=(int) (Math.random()*5);
		locationY=ConfigParams.line.get(n)-15+Devices.cun4[30];
		line=n;
		locationX=ConfigParams.deviceWidth+21;
		
		touchArea=new Rect((int)locationX, (int)locationY, (int)locationX+pic[0].getWidth(), (int)locationY+pic[0].getHeight());
		speed=3;
		isLive=true;
		isAttack=false;
		isRemove=false;
		isHurt=false;
		hurtNum=-1;
		skillNum=0;
		haveState=0;
		life=250;
		attack=15;
		num=0;
		num1=0;
		attackTimeInit=0;
		attackTime=4;
		
		highSkill=0;
		// This uses integer division on the spawn rect, e.g. left 820 gives (820-20)/12 = 66 px
		// per frame. The step is fixed at spawn and is not recomputed as the enemy walks.
		skillX=(touchArea.left-20)/12;
		skillY=(touchArea.top-15)/12;
		enemyLevel=1;
	}
	
	@Override
	public void drawSelf(Canvas canvas,Paint paint){
		this.canvas=canvas;
		this.paint=paint;
		if(isLive){
			// Poison costs one life point once and swaps in the poisoned sheet. Setting haveState
			// to 3 marks the state as applied, so neither branch runs again until a new state is
			// set.
			if(1==haveState){//中毒
				setLife(life-1);
				pic=ImageManager.enemy1state1;
				haveState=3;
			}
			// Each slow lowers speed by one but never below 1, e.g. 3 → 2 → 1 → 1.
			if(2==haveState){
				
				if(speed-1>=1)
					speed--;
				pic=ImageManager.enemy1state2;
				haveState=3;
			}
			
			if(isAttack){//攻击
				
				if(num<2)
					num=2;
			   
				// Once attackTimeInit passes attackTime (4), num advances every frame until the
				// counter exceeds 10 and resets, giving 7 advances per 11-frame cycle. The %7
				// wraps num to 0, and the clamp above lifts it back to 2 on the next frame.
				if(++attackTimeInit>attackTime){
					num=++num%7;
					
				}
				// num stays within 0-6, so pic[2+num] reads indexes 2-8.
				canvas.drawBitmap(pic[2+num], locationX, locationY, paint);
				
				if(5==num&&attackTimeInit>attackTime&&SoundManager.isplayMusic){
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_BLADE), 
							SoundManager.audioInt, 
							SoundManager.audioInt, 
							1, 0, 1);
				}
				// Only the frame with num 6 (pic[8]) counts as a blow, and isHarm() reports it.
				if(num==6){
					isHarm=true;
				}else{
					isHarm=false;
				}
				
				if(attackTimeInit>attackTime+6){
					attackTimeInit=0;
				}
				
			}else{//移动

			    
				locationX-=speed;
				touchArea=new Rect((int)locationX, (int)locationY, (int)locationX+pic[0].getWidth(), (int)locationY+pic[0].getHeight());
				
				canvas.drawBitmap(pic[num],locationX, locationY, paint);
				// Walking alternates frames 0 and 1, and the modulo folds back any larger num left
				// over from an attack.
				num=++num%2;
				
				// Reaching the command post removes the enemy and costs the city 1 blood. StartView's
				// update counts the removal as a kill.
				if(locationX<(ConfigParams.rect[0].width()+5)){//碰到指挥部
					this.setRemove(true);
					
					StartView instance=StartView.getInstance();
			        int blood=instance.getCityBlood()-1;
			        instance.setCityBlood(blood);
				}
			}
			
			if(isHurt){//被攻击时
				
				drawSkill();
			}
			// isAttack is cleared before checkCollision every frame, so the attack pose lasts into
			// the next frame only if it is set true again in between.
			isAttack=false;
			StartView.getInstance().checkCollision(this);
			
		}else{//死亡
			
			// Death starts at frame 9 whatever num was. touchArea keeps the last position, so the
			// body stays where it fell.
			if(num<9)
				num=9;
			
			if(num<=11){
				canvas.drawBitmap(this.pic[num], touchArea.left, touchArea.top, paint);
			}
			// Removal is flagged as soon as frame 11 is drawn. Later calls draw nothing because
			// num moves past 11.
			if(num==11)
				this.setRemove(true);
			
			if(++attackTimeInit>attackTime){
				num++;
			}
		}
		
		// This runs whether the enemy is alive or dead, so a special skill started before death
		// keeps animating during the death frames.
		if(this.isHighHurt())
			this.drawHighSkill();
	}
	
	/**
	 * Plays a four-frame effect chosen by hurtNum (0-3) at an offset inside touchArea, one frame
	 * per call, then clears isHurt and hurtNum after the fourth frame. Any other hurtNum draws
	 * nothing and leaves isHurt set.
	 */
	public void drawSkill(){//被攻击动画
		if(hurtNum==0){//慢攻击
			canvas.drawBitmap(ImageManager.soldierSkill0[skillNum], 
					touchArea.left+pic[0].getWidth()/5, 
					touchArea.top+pic[0].getHeight()/2, paint);
			skillNum++;
			if(skillNum>=4){
				skillNum=0;
				isHurt=false;
				hurtNum=-1;
			}
		}else if(hurtNum==1){//直线穿透
			canvas.drawBitmap(ImageManager.soldierSkill1[skillNum], 
					touchArea.left+pic[0].getWidth()/5, 
					touchArea.top+pic[0].getHeight()/4, paint);
			skillNum++;
			if(skillNum>=4){
				skillNum=0;
				isHurt=false;
				hurtNum=-1;
			}
		}else if(hurtNum==2){//爆炸
			canvas.drawBitmap(ImageManager.soldierSkill2[skillNum], 
					touchArea.left+pic[0].getWidth()/5, 
					touchArea.top+pic[0].getHeight()/2, paint);
			skillNum++;
			if(skillNum>=4){
				skillNum=0;
				isHurt=false;
				hurtNum=-1;
			}
		}else if(hurtNum==3){//毒攻击
			canvas.drawBitmap(ImageManager.soldierSkill3[skillNum], 
					touchArea.left+pic[0].getWidth()/5, 
					touchArea.top+pic[0].getHeight()/2, paint);
			skillNum++;
			if(skillNum>=4){
				skillNum=0;
				isHurt=false;
				hurtNum=-1;
			}
		}
		
	}
	/**
	 * Each highSkill value from 1 to 6 steps its effect through num1. At a trigger frame it
	 * applies fixed damage (230, 250, 300, 320, 370 or 400), clears isHighHurt and highSkill, and
	 * calls addMoney with enemyLevel if life drops to zero or below. With the starting life of
	 * 250, only skill 1 leaves the enemy alive: 250-230 = 20.
	 */
	public void drawHighSkill(){
		if(highSkill==1){//冰系
			
			if(num1<6)
				canvas.drawBitmap(ImageManager.iceTrap[num1+1], 
						touchArea.left+pic[0].getWidth()/3, 
						touchArea.top+pic[0].getHeight()/3, paint);
			
			if(2==num1&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_ICE), 
						SoundManager.audioInt, 
						SoundManager.audioInt, 
						1, 0, 1);
			}else if(4==num1){
				num1=0;
				// After the ice damage, haveState 2 makes the next drawSelf apply one step of
				// slow.
				int nowlife=this.getLife()-230;
				this.setLife(nowlife);
				this.setHighHurt(false);
				this.setHaveState(2);
				highSkill=0;
				if(nowlife<=0)
					StartView.getInstance().addMoney(enemyLevel);
			}
			
			// With the default attackTime of 4, attackTime-2 is 2, so num1 advances every second
			// frame. Skills 4-6 use attackTime-1 and advance every third frame.
			if(++attackTimeInit>=attackTime-2){
				num1=++num1%6;
				attackTimeInit=0;
			}
			
		}else if(highSkill==2){//冲击
			canvas.drawBitmap(ImageManager.skill2[num1], 
					touchArea.left+pic[0].getWidth()/3, 
					touchArea.top+pic[0].getHeight()/6, paint);
			
			if(2==num1&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL2), 
						SoundManager.audioInt, 
						SoundManager.audioInt, 
						1, 0, 1);
			}else if(5==num1){
				num1=0;
				int nowlife=this.getLife()-250;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill=0;
				if(nowlife<=0)
					StartView.getInstance().addMoney(enemyLevel);
			}
			
			if(++attackTimeInit>=attackTime-2){
				num1=++num1%7;
				attackTimeInit=0;
			}
		}else if(highSkill==3){//冲击
			// On frame 0 the projectile starts a tenth of the screen width to the left of the
			// enemy and a seventh of the screen height above it. It then moves by skillX and
			// skillY each frame until it passes the bounds below.
			if(num1==0){
				x=touchArea.left-ConfigParams.deviceWidth/10;
        		y=touchArea.top-ConfigParams.deviceHeight/7;
			}
			
			if(x<touchArea.left-20+Devices.cun4[53])
        		x+=skillX;
        	if(y<touchArea.top-15+Devices.cun4[54])
        	    y+=skillY;
			   
			canvas.drawBitmap(ImageManager.skill3[num1], x,y, paint);
			
			if(0==num1&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRESKILL), 
						SoundManager.audioInt, 
						SoundManager.audioInt, 
						1, 0, 1);
			}else if(1==num1&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), 
						SoundManager.audioInt, 
						SoundManager.audioInt, 
						1, 0, 1);
			}
			
			if(5==num1){
				num1=0;
				int nowlife=this.getLife()-300;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill=0;
				if(nowlife<=0)
					StartView.getInstance().addMoney(enemyLevel);
			}else if(++attackTimeInit>=attackTime-2){
				num1=++num1%7;
				attackTimeInit=0;
			}
		}else if(highSkill==4){//魔法阵
			canvas.drawBitmap(ImageManager.skill4[num1], 
					touchArea.left-pic[0].getWidth()/5+num1*10, 
					touchArea.top+pic[0].getHeight()/10+30, paint);
			
			if(0==num1&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4), 
						SoundManager.audioInt, 
						SoundManager.audioInt, 
						1, 0, 1);
			}
			
			if(5==num1){
				num1=0;
				int nowlife=this.getLife()-320;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill=0;
				if(nowlife<=0)
					StartView.getInstance().addMoney(enemyLevel);
			}else if(++attackTimeInit>=attackTime-1){
				num1=++num1%7;
				attackTimeInit=0;
			}
		}else if(highSkill==5){//光影弹幕
			canvas.drawBitmap(ImageManager.skill5[num1], 
					touchArea.left+pic[0].getWidth()/3, 
					touchArea.top-5-pic[0].getHeight()/2, paint);
			
			if(0==num1&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL5), 
						SoundManager.audioInt, 
						SoundManager.audioInt, 
						1, 0, 1);
			}
			
			if(4==num1){
				num1=0;
				int nowlife=this.getLife()-370;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill=0;
				if(nowlife<=0)
					StartView.getInstance().addMoney(enemyLevel);
			}else if(++attackTimeInit>=attackTime-1){
				num1=++num1%6;
				attackTimeInit=0;
			}
		}else if(highSkill==6){//毒云
			
			// Skill 6 draws nothing here and only counts num1 up to 4 before dealing its damage.
			if(4==num1){
				num1=0;
				int nowlife=this.getLife()-400;
				this.setLife(nowlife);
				this.setHighHurt(false);
				highSkill=0;
				if(nowlife<=0)
					StartView.getInstance().addMoney(enemyLevel);
			}else if(++attackTimeInit>=attackTime-1){
				num1=++num1%6;
				attackTimeInit=0;
			}
		}
	}
	@Override
	public void hurtSoldier(boolean isHurt,int hurtNum){//被攻击
		this.isHurt=isHurt;
		this.hurtNum=hurtNum;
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
		this.life = life;
		if(life<=0){
			this.setLive(false);
			this.setAttack(false);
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
