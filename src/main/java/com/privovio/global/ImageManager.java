/*
 * Holds the game's bitmaps in public static fields that drawing code reads directly; for example,
 * Arrow draws jianLevel and jian frames, and Barricade draws barricade. Nothing here loads or
 * frees them. Each field stays null until other code assigns it, so a draw that reads an
 * unassigned field fails with a NullPointerException. Arrays hold animation frames or numbered
 * variants, indexed by the code that draws them.
 */
package com.privovio.global;

import android.graphics.Bitmap;

/*
 * 管理游戏中的所有图片资源
 */
public class ImageManager {

	//大地图背景
	public static Bitmap mapscroll;
	public static Bitmap city;
	public static Bitmap[] cityBlood;
	public static Bitmap stop;
	
	public static Bitmap enemynum;				//兵力
	public static Bitmap[] number;				//数字
	public static Bitmap[] music;				//音乐
	
	//静态画面
	public static Bitmap[] enemy1;
	public static Bitmap[] enemy2;
	public static Bitmap[] enemy3;
	public static Bitmap[] enemy4;
	public static Bitmap[] enemy5;
	public static Bitmap[] enemy6;
	public static Bitmap[] enemy7;
	/*敌兵地图上的状态*/
	public static Bitmap[] enemy1state1;
	public static Bitmap[] enemy1state2;
	public static Bitmap[] enemy2state1;
	public static Bitmap[] enemy2state2;
	public static Bitmap[] enemy3state1;
	public static Bitmap[] enemy3state2;
	public static Bitmap[] enemy4state1;
	public static Bitmap[] enemy4state2;
	public static Bitmap[] enemy5state1;
	public static Bitmap[] enemy5state2;
	public static Bitmap[] enemy6state1;
	public static Bitmap[] enemy6state2;
	
	//	我方弓箭兵图片
	public static Bitmap[] arrowsoldier;
	public static Bitmap[] arrowsoldier1;
	public static Bitmap[] gensoldier1;
	
	// 敌兵弓箭兵图片
	public static Bitmap[] arrow2soldier;
	public static Bitmap[] arrow2soldier1;
	public static Bitmap[] genenemy1;
	
	// 我方近战兵图片
	public static Bitmap[] swordsoldier;
	public static Bitmap[] swordsoldier1;
	public static Bitmap[] gensoldier2;
	
	// 敌兵近战兵图片
	public static Bitmap[] blade2soldier;
	public static Bitmap[] blade2soldier1;
	public static Bitmap[] genenemy2;
	
	// 我方远程兵图片
	public static Bitmap[] lancesoldier;
	public static Bitmap[] lancesoldier1;
	public static Bitmap[] gensoldier3;
	
	// 敌兵远程兵图片
	public static Bitmap[] genenemy3;
	
	//敌兵技能
	public static Bitmap[] enemySkill;

	/** 攻击图片资源 **/
	// 弓箭图片
	public static Bitmap jianLevel[];
	/**
	 * Arrow's hit animation for levels 0 and 3 reads indexes 0 to 4, so this array needs at least
	 * five frames.
	 */
	public static Bitmap jian0[];
	/**
	 * Used for levels 1 and 4; Arrow reads indexes 1 to 4, so it needs at least five entries.
	 */
	public static Bitmap jian1[];
	/**
	 * Used for levels 2 and 5; Arrow reads indexes 0 to 2.
	 */
	public static Bitmap jian2[];

	public static Bitmap[] genenemy4;
	
	//我方兵种
	public static Bitmap[] soldierCard;
	public static Bitmap[] soldierx;
	
	//兵种等级图标
	public static Bitmap[] level;

	// 我方的攻击图片资源
	public static Bitmap[] soldierBlade;
	public static Bitmap[] soldierBlade1;

	public static Bitmap[] enemy7state1;
	public static Bitmap[] enemy7state2;
	
	public static Bitmap[] soldierSkill0;
	public static Bitmap[] soldierSkill1;
	public static Bitmap[] soldierSkill2;
	public static Bitmap[] soldierSkill3;

	// 关卡图片
	public static Bitmap[] stage;
	
	/*************************** 系统资源 ****************************/
	public static Bitmap mfazhen;					//魔法阵
	public static Bitmap money;						//资金
	
	public static Bitmap[] changjing;				//场景
	
	//主游戏界面技能处理
	public static Bitmap play;
	public static Bitmap[] skill;
	public static Bitmap[] skill2;
	public static Bitmap[] skill3;
	public static Bitmap[] skill4;
	public static Bitmap[] skill5;
	public static Bitmap[] skill6;
	public static Bitmap[] skill7;
	public static Bitmap[] skill8;
	public static Bitmap[] skill9;
	public static Bitmap[] skill10;
	public static Bitmap[] skill11;
	public static Bitmap[] skill12;
	public static Bitmap[] skill13;
	
	//陷阱与魔法技能图片
	public static Bitmap[] lanceTrap;
	public static Bitmap[] magic;
	public static Bitmap[] darkmagic;
	public static Bitmap[] highmagic;
	
	public static Bitmap backmainbt;
	
	//对话框	
	public static Bitmap sgwldialog;
	public static Bitmap paper;
	//游戏输赢的界面
	public static Bitmap lose;
	public static Bitmap win;
	
	public static Bitmap[] stagebt;
	
	public static Bitmap[] wenzi;
	
	/**
	 * Barricade draws this 5 pixels right of its slot's top-left corner.
	 */
	public static Bitmap barricade;							//路障
	
	//陷阱
	public static Bitmap[] fireTrap;
	public static Bitmap[] iceTrap;
	
	public static Bitmap cancelbt;
}
