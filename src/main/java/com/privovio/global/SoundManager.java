/*
 * Holds shared sound settings and one SoundPool as static fields. The SOUND_ constants are 22
 * distinct ints between 1 and 23. soundPoolMap stays null until other code assigns it. The pool is
 * built when the class first loads.
 */
package com.privovio.global;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	// 音效
	public static final int SOUND_ARROW = 2;                    //弓箭
	public static final int SOUND_BLADE = 3;                    //刀剑
	public static final int SOUND_LANCE = 10;                   //枪
	public static final int SOUND_FIRE = 8;                     //烈焰
	public static final int SOUND_ICE = 9;						//冰冻
	public static final int SOUND_WIND = 19;					//风
	public static final int SOUND_DARKMAGIC = 11;				//黑暗魔法
	public static final int SOUND_HIGHMAGIC = 17;				//高级魔法
	public static final int SOUND_GENSKILL4 = 20;
	public static final int SOUND_FIRESKILL = 18;				//火焰技能
	public static final int SOUND_HIGHSKILL2 = 13;
	public static final int SOUND_HIGHSKILL4 = 14;
	public static final int SOUND_HIGHSKILL5 = 16;
	public static final int SOUND_HIGHSKILL_5 = 15;
	public static final int SOUND_XUANWO = 21;                  //旋涡
	public static final int SOUND_ARROWZHONG = 5;
	public static final int SOUND_SHENGJI = 1;
	public static final int SOUND_WIN = 22;
	public static final int SOUND_LOST = 23;
	public static final int SOUND_MONEY = 6;
	public static final int SOUND_MAGIC = 7;
	public static final int SOUND_ERROR = 12;

	
	public static float audioInt = 0;
	public static boolean isplayMusic = true;
	public static HashMap<Integer, Integer> soundPoolMap;
	/**
	 * Plays at most 4 streams at once on the music stream; starting a further one stops a
	 * lower-priority stream.
	 */
	public static SoundPool sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
	public static boolean isplayBkMusic = true;
	public static int playBt = 0;
	public static boolean isplayBtMusic = true;
}
