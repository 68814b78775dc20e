/*
 * Models a placed obstacle on the player's side with 300 life and no attack. It takes its map slot
 * and rectangle from ConfigParams when constructed, so ConfigParams.i and ConfigParams.pm must be
 * set first. While alive it draws each frame and asks StartView to check collisions. Once marked
 * dead, directly or through life falling to 0 or below, it frees its slot string in
 * ConfigParams.list and flags itself for removal.
 */
package com.privovio.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.privovio.global.ConfigParams;
import com.privovio.global.ImageManager;
import com.privovio.interfac.MySoldier;
import com.privovio.view.StartView;

import java.util.List;

public class Barricade extends Model implements MySoldier {

	// 位置ID
	private int mapIndex = ConfigParams.i;	//在整个地图中的位置标号
	
	// 出生位置
	private Rect touchArea = ConfigParams.pm.touchArea;

	private int attack;

	// 是否已经攻击
	private boolean isAttack;

	// 是否存活
	private boolean isLive;
	
	//是否需要移除
	private boolean isRemove;
	// 类型
	private int type;
	
	private int num;
	
	private int line;
	
	//生命值
	private int life;

	public Barricade() {
		if(mapIndex>20&&mapIndex<30) {
			line = 0;
		}
		else if(mapIndex>30&&mapIndex<40) {
			line = 1;
		}
		else if(mapIndex>40&&mapIndex<50) {
			line = 2;
		}
		else if(mapIndex>50&&mapIndex<60) {
			line = 3;
		}
		else if(mapIndex>60&&mapIndex<70) {
			line = 4;
		}
		this.num = 0;
		this.attack = 0;
		type = 3;
		// Starts with 300 life and 0 attack; setLife ends it once life drops to 0 or below.
		life = 300;
		this.isLive = true;
		this.isAttack = false;
		this.isRemove = false;
	}
	
	@Override
	public void drawSelf(Canvas canvas, Paint paint) {
		if(isLive) {
			canvas.drawBitmap(ImageManager.barricade, touchArea.left+5, touchArea.top, paint);
			// Checked only while alive, so a dead barricade no longer takes part in collisions.
			StartView.getInstance().checkCollision(this);
		}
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
	public int getMapIndex() {
		return mapIndex;
	}

	@Override
	public void setMapIndex(int mapIndex) {
		this.mapIndex = mapIndex;
	}
	
	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	@Override
	public boolean isLive() {
		return isLive;
	}

	@Override
	public void setLive(boolean isLive) {
		this.isLive = isLive;
		// The slot is stored as a string, so index 45 removes "45". List.remove drops only the
		// first match and does nothing if the string is absent.
		if(!isLive){
			List<String> list = ConfigParams.list;
			list.remove(mapIndex+"");
			setRemove(true);
		}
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
	public int getAttack() {
		return attack;
	}

	@Override
	public void setAttack(int attack) {
		this.attack = attack;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int type) {
		this.type = type;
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
	public int getLife() {
		return life;
	}

	@Override
	public void setLife(int life) {
		this.life = life;
		// Any drop to 0 or below kills it; for example, 300 life after a 320 hit gives -20 and
		// ends it.
		if(life<=0){
			setLive(false);
			List<String> list = ConfigParams.list;
			list.remove(mapIndex+"");
		}
	}
	
	@Override
	public boolean isRemove() {
		return isRemove;
	}
	
	@Override
	public void setRemove(boolean isRemove) {
		this.isRemove = isRemove;
	}

}
