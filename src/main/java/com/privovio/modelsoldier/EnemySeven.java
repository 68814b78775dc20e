/*
 * An enemy (level seven) enters from just past the right screen edge in one of five random lanes
 * and walks left, or plays a melee animation while its attack flag is set. drawSelf runs once per
 * frame. It applies status effects, draws the walk or attack frame, overlays ordinary and
 * high-skill hit effects, then clears the attack flag before asking StartView to check collisions.
 * Once setLife drops life to zero, later frames take the dying branch, which plays the death
 * frames and then sets the remove flag. The frame counters, especially attackTimeInit, are shared
 * between the attack, death and high-skill animations.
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

public class EnemySeven extends Model implements EnemySoldier
{
	private float locationX;
	private float locationY;
	private int line;
	private Rect touchArea;
	private boolean isLive;
	private int speed; 
	private int life; 
	private int attack; 
	private int num;
	private int num2;
	private boolean isAttack;
	private boolean isHarm;
	private int attackTime;
	private int attackTimeInit;
	private Canvas canvas;
	private Paint paint;
	private int hurtNum;
	private int skillNum;
	private boolean isHurt;
	private int haveState; 
	private boolean isRemove; 
	private int highSkill;
	private int enemyLevel; 
	private float skillX; 
	private float skillY; 
	private float x; 
	private float y; 
	private int num1;
	private boolean isHighHurt;

	
	/**
	 * Sprite indexes used below: 0–1 walking, 2–4 attacking, 5–7 dying. Status effects swap in
	 * another array with the same layout.
	 */
	private Bitmap []pic=ImageManager.enemy7;
	
	public EnemySeven(){
		// Math.random() is below 1, so aa is 0 to 4 and picks one of five lane heights.
		int aa=(int) (Math.random()*5);
		//初始化角色位置
		locationY=ConfigParams.line.get(aa)-15+Devices.cun4[36];
		line=aa;
		locationX=ConfigParams.deviceWidth+17+4;
		touchArea=new Rect((int)locationX,(int)locationY,(int)locationX+pic[0].getWidth(),(int)locationY+pic[0].getHeight());
		speed=4;
		isLive=true;
		isAttack=false;
		isRemove=false;
		haveState=0;
		life=600;
		attack=70;
		num=0;
		num2=0;
		attackTimeInit=0;
		attackTime=4;
		//高级技能三的移动步长
		skillX=(touchArea.left-20)/12;
		skillY=(touchArea.top-15)/12;
		
		enemyLevel=7;
	}
	@Override
	public void drawSelf(Canvas canvas, Paint paint) 
	{
		// Kept so drawSkill and drawHighSkill, which take no parameters, can draw; both must run
		// only after this assignment.
		this.canvas=canvas;
		this.paint=paint;
		if(isLive())
		{
			//状态1：每帧掉血
			if(1==getHaveState())
			{
				// Going through setLife means a burn that reaches zero also switches to the dying
				// branch.
				setLife(life-1);
				pic=ImageManager.enemy7state1;
			}
			//状态2：减速一次后转为状态3
			if(2==getHaveState())
			{
				// Speed never drops below 1. Switching to state 3 right after makes this a single
				// slowdown, e.g. 4 becomes 3.
				if(speed-1>=1){
					speed-=1;
				}
				pic=ImageManager.enemy7state2;
				setHaveState(3);
			}
			if(isAttack())
			{
				attackTimeInit++;
				if(attackTimeInit>attackTime){
					// Trace from attackTimeInit 0 with attackTime 4: ticks 1–4 keep num2, while
					// ticks 5, 6 and 7 each advance it. Tick 7 also resets the counter. Starting
					// at num2 0, tick 6 reaches 2, and tick 7 wraps to 0.
					num2=++num2%3;
				}
				canvas.drawBitmap(pic[num2+2], locationX, locationY, paint);
				// Fires on every frame drawn while num2 is 2, not only on the frame that deals
				// harm.
				if(2==num2&&SoundManager.isplayMusic)
				{
					SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_BLADE), SoundManager.audioInt, SoundManager.audioInt,1, 0, 1.0f);
				}

				// Harm is set only on the tick where num2 has just advanced to 2, so one hit per
				// seven-frame cycle in the trace above.
				if( num2==2 &&attackTimeInit>attackTime){
					isHarm=true;
				}
				else{
					isHarm=false;
				}
				
				if(attackTimeInit>(attackTime+2)){
					attackTimeInit=0;
				}
			}
			else
			{
				locationX-=speed;
				// The rectangle is rebuilt after each step so collision checks use the current
				// position; its size always comes from pic[0].
				touchArea=new Rect((int)locationX,(int)locationY,(int)locationX+pic[0].getWidth(),(int)locationY+pic[0].getHeight());
				canvas.drawBitmap(pic[num], locationX, locationY, paint);
				
				// Alternates between walk frames 0 and 1.
				num=++num%2;
				// Reaching the left zone removes the enemy and costs the city one blood. StartView's
				// update counts the removal as a kill.
				if(locationX<ConfigParams.rect[0].width()+5)
				{
					setRemove(true);
					StartView gv=StartView.getInstance();
					gv.setCityBlood(gv.getCityBlood()-1);
				} 
				
			}
			if(isHurt){
				drawSkill();	
			}
			
			// Cleared every frame, so the attack branch runs next frame only if something sets the
			// flag again after this point.
			isAttack=false;
			StartView gv=StartView.getInstance();
			gv.checkCollision(this);	
		
		}
		else
		{
			// The first dying frame jumps to index 5. attackTimeInit is not reset here, so once it
			// passes attackTime, num advances every frame. Frame 7 is drawn once and flags
			// removal.
			if(num<5)
			{
				num=5;
			}
			if(num<=7){
				canvas.drawBitmap(pic[num], touchArea.left, touchArea.top, paint);
			}
			if(num==7)
			{
				setRemove(true);
			}
			
			attackTimeInit++;
			if(attackTimeInit>attackTime){
				num++;
			}

		}
		// Checked in both the living and dying branches, so a high-skill effect keeps animating
		// and dealing damage after death.
		if(isHighHurt()){
			drawHighSkill();
		}
	
	}
	/**
	 * hurtNum 0–3 picks an overlay set, and each plays four frames at one per call. Afterwards
	 * hurtNum becomes -1, so nothing matches until hurtSoldier is called again. Any other hurtNum
	 * draws nothing and leaves isHurt set.
	 */
	public void drawSkill(){
		if(hurtNum==0)
		{
			canvas.drawBitmap(ImageManager.soldierSkill0[skillNum], touchArea.left+pic[0].getWidth()/5, touchArea.top+pic[0].getHeight()/2, paint);
			skillNum=++skillNum;
			if(skillNum>=4)
    		{
    			skillNum=0;
    			isHurt=false;
    			hurtNum=-1;
    		}
		}
		else if(hurtNum==1)
		{
			canvas.drawBitmap(ImageManager.soldierSkill1[skillNum], touchArea.left+pic[0].getWidth()/5, touchArea.top+pic[0].getHeight()/4, paint);
			skillNum=++skillNum;
			if(skillNum>=4)
    		{
    			skillNum=0;
    			isHurt=false;
    			hurtNum=-1;
    		}
		}
		else if(hurtNum==2)
		{
			canvas.drawBitmap(ImageManager.soldierSkill2[skillNum], touchArea.left+pic[0].getWidth()/5, touchArea.top+pic[0].getHeight()/2, paint);
			skillNum=++skillNum;
			if(skillNum>=4)
    		{
    			skillNum=0;
    			isHurt=false;
    			hurtNum=-1;
    		}
		}
		else if(hurtNum==3)
		{
			canvas.drawBitmap(ImageManager.soldierSkill3[skillNum], touchArea.left+pic[0].getWidth()/5, touchArea.top+pic[0].getHeight()/2, paint);
			skillNum=++skillNum;
			if(skillNum>=4)
    		{
    			skillNum=0;
    			isHurt=false;
    			hurtNum=-1;
    		}
		}
	}
	/**
	 * Each skill advances num1 whenever attackTimeInit reaches attackTime-2 or attackTime-1, i.e.
	 * every 2 or 3 calls. On its last frame it subtracts fixed damage (200 up to 350 for skills
	 * 1–6) and resets highSkill to 0. Skill 6 only deals damage and draws nothing.
	 */
	public void drawHighSkill(){
		if(highSkill==1){
			if(num1<6){
			// num1 runs 0–5, so frames 1–6 of the ice-trap set are used.
			canvas.drawBitmap(ImageManager.iceTrap[num1+1], touchArea.left+pic[0].getWidth()/3, touchArea.top+pic[0].getHeight()/3, paint);
			}
			if(num1==2&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_ICE), SoundManager.audioInt, SoundManager.audioInt,1, 0, 1.0f);
			}
			else if(num1==5){
				num1=0;
				setLife(getLife()-200);
				setHighHurt(false);
				// Only the first skill applies state 2, so drawSelf slows this enemy once.
				setHaveState(2);
				highSkill=0;
			}
			attackTimeInit++;
			if(attackTimeInit>=(attackTime-2)){
				num1=(num1+1)%6;
				attackTimeInit=0;
			}	
		}
		else if(highSkill==2){
			canvas.drawBitmap(ImageManager.skill2[num1], touchArea.left+pic[0].getWidth()/3, touchArea.top+pic[0].getHeight()/6, paint);
			if(num1==2&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL2), SoundManager.audioInt, SoundManager.audioInt,1, 0, 1.0f);
			}
			else if(num1==6){
				num1=0;
				setLife(getLife()-230);
				setHighHurt(false);
				highSkill=0;
			}
			attackTimeInit++;
			if(attackTimeInit>=(attackTime-2)){
				num1=(num1+1)%7;
				attackTimeInit=0;
			}		
		}
		else if(highSkill==3){
			// The effect starts up and to the left of the enemy. It then moves by the spawn-time
			// steps until it passes each limit, and later frames stay put.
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
			if(num1==0&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRESKILL), SoundManager.audioInt, SoundManager.audioInt,1, 0, 1.0f);
			}
			else if(1==num1&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), SoundManager.audioInt, SoundManager.audioInt,1, 0, 1.0f);
			}
			if(num1==6){
				num1=0;
				setLife(getLife()-260);
				setHighHurt(false);
				highSkill=0;
			}
			else{
				attackTimeInit++;
				if(attackTimeInit>=(attackTime-2)){
					num1=(num1+1)%7;
					attackTimeInit=0;
				}
			}
		}
		else if(highSkill==4){
			// The effect shifts right by 10 pixels per frame index.
			canvas.drawBitmap(ImageManager.skill4[num1], touchArea.left-pic[0].getWidth()/5+num1*10, touchArea.top+pic[0].getHeight()/10+30, paint);
			if(num1==0&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4), SoundManager.audioInt, SoundManager.audioInt,1, 0, 1.0f);
			}
			if(num1==6){
				num1=0;
				setLife(getLife()-290);
				setHighHurt(false);
				highSkill=0;
			}
			else{
				attackTimeInit++;
				if(attackTimeInit>=(attackTime-1)){
					num1=(num1+1)%7;
					attackTimeInit=0;
				}
			}
		}
		else if(highSkill==5){
			canvas.drawBitmap(ImageManager.skill5[num1], touchArea.left+pic[0].getWidth()/3, touchArea.top-5-pic[0].getHeight()/2, paint);
			if(num1==0&&SoundManager.isplayMusic){
				SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL5), SoundManager.audioInt, SoundManager.audioInt,1, 0, 1.0f);
			}
			if(num1==5){
				num1=0;
				setLife(getLife()-320);
				setHighHurt(false);
				highSkill=0;
			}
			else{
				attackTimeInit++;
				if(attackTimeInit>=(attackTime-1)){
					num1=(num1+1)%6;
					attackTimeInit=0;
				}
			}
		}
		else if(highSkill==6){
			if(num1==5){
				num1=0;
				setLife(getLife()-350);
				setHighHurt(false);
				highSkill=0;
			}
			else{
				attackTimeInit++;
				if(attackTimeInit>=(attackTime-1)){
					num1=(num1+1)%6;
					attackTimeInit=0;
				}
			}
		}
	
	}
	/**
	 * skillNum is not reset, so a new hit continues the overlay from whatever frame index remains.
	 */
	@Override
	public void hurtSoldier(boolean hurt,int num)
	{
		isHurt=hurt;
		hurtNum=num;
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
		if(life<=0)
		{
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
		this.enemyLevel=enemyLevel;
	}
	
}
