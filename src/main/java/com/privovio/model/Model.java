/*
 * Base type that Laser and the card classes extend: it holds position, combat and state fields
 * with plain getters and setters, and its drawSelf, hurtEnemy, hurtSoldier and onTouch are empty
 * defaults that subclasses override. Mixed subclasses can therefore be drawn and touch-tested
 * through one Model reference, with onTouch returning -1 when a touch is not handled. A subclass
 * that redeclares a field must also override its accessors, or calls through Model keep reaching
 * the field here.
 */
package com.privovio.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Model {
	private float locationX;						// 模型橫座標
	private float locationY;						// 模型縱座標
	
	private int attack;								// 模型攻擊力
	private int life;								// 模型生命值
	private int line;
	private int haveState;
	private int highSkill;
	private int type;
	private int level;
	private int skillNum;
	private int attackFrames;
	private int soldierLevel;
	private int soldierNum;
	private int enemyLevel;
	
	private boolean isLive;							// 模型是否存活
	private boolean isAttack;
	private boolean isHarm;
	private boolean isRemove;
	private boolean isHighHurt;
	private boolean isShow;
	
	private int mapIndex;
	
	private Rect touchArea;
	
	/**
	 * Draws nothing here; each subclass supplies its own rendering.
	 */
	public void drawSelf(Canvas canvas, Paint paint) {
	}
	
	public void hurtEnemy(boolean hurtEnemy) {
	}
	
	public void hurtSoldier(boolean hurtSoldier, int position) {
	}
	
	/**
	 * The value -1 means no hit; the card subclasses return a non-negative code when their touch
	 * area contains the point.
	 */
	public int onTouch(MotionEvent event) {
		return -1;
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
	}

	public int getAttack() {
		return attack;
	}

	/**
	 * Overloaded with setAttack(boolean) below: the int form sets attack strength, and the boolean
	 * form sets the isAttack flag.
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

	/**
	 * The card subclasses keep a private touchArea without overriding this getter, so on them it
	 * returns this field, which stays null unless setTouchArea is called.
	 */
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

	public int getMapIndex() {
		return mapIndex;
	}

	public void setMapIndex(int mapIndex) {
		this.mapIndex = mapIndex;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getHaveState() {
		return haveState;
	}

	public void setHaveState(int haveState) {
		this.haveState = haveState;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public int getSkillNum() {
		return skillNum;
	}

	public void setSkillNum(int skillNum) {
		this.skillNum = skillNum;
	}

	public boolean isHighHurt() {
		return isHighHurt;
	}

	public void setHighHurt(boolean isHighHurt) {
		this.isHighHurt = isHighHurt;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public int getAttackFrames() {
		return attackFrames;
	}

	public void setAttackFrames(int attackFrames) {
		this.attackFrames = attackFrames;
	}

	public int getEnemyLevel() {
		return enemyLevel;
	}

	public void setEnemyLevel(int enemyLevel) {
		this.enemyLevel = enemyLevel;
	}

	public int getSoldierLevel() {
		return soldierLevel;
	}

	public void setSoldierLevel(int soldierLevel) {
		this.soldierLevel = soldierLevel;
	}

	public int getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(int soldierNum) {
		this.soldierNum = soldierNum;
	}
	
	
}
