/*
 * Stores game-wide mutable state in public static fields: the tapped map slot and card handler
 * used when placing units, the list of occupied slots, stage and enemy counters, screen size and
 * per-line flags. clear() resets the per-game parts, while rect, i, pointTotal, screen size, advts
 * and the ID strings keep their values.
 */
package com.privovio.global;

import android.graphics.Rect;

import com.privovio.modelcard.PaneMagic;

import java.util.ArrayList;
import java.util.Map;

//配置信息
public class ConfigParams {

	public static Rect[] rect;
	
	//游戏界面元素处理
	public static PaneMagic pm;																//游戏界面放上去的卡片处理
	public static int i;																	//当前点击位置的mapIndex
	public static Map<Integer, Float> line;
	/**
	 * Slots are stored as strings, and Barricade removes mapIndex + "" from here when it dies.
	 */
	public static ArrayList<String> list = new ArrayList<String>(); 						//记录已放置的位置

	public static int enemyNum = 0;
	public static int pointTotal;
	public static int currStage = 0;
	
	public static int currHighSoldier = 0;
	
	public static int deviceHeight;															/*当前设备的宽和高*/
	public static int deviceWidth;
	
	public static String DUOMENG = "YOUR_DOMOB_PUBLISHER_ID";
	public static String ID = "YOUR_APP_ID";
	public static String KEY = "YOUR_APP_KEY";
	
	public static boolean advts = false;
	
	/*当前线有无敌兵的实时状态*/
	public static boolean[] lineisAttack = new boolean[6];
	public static boolean[] lineisAttackForEnemy = new boolean[6];  //是否有攻击敌兵的防御兵
	
	public static void clear() {
		enemyNum = 0;
		currStage = 0;
		currHighSoldier = 0;
		// A new list replaces the old one instead of emptying it, so code still holding the old
		// reference keeps its entries.
		list = new ArrayList<String>(); 
		pm = null;
		line = null;
		for (int i = 0; i < lineisAttack.length; i++) {
			lineisAttack[i] = false;
			lineisAttackForEnemy[i] = false;
		}
	}
}
