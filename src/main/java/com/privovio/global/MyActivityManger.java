/*
 * Keeps one static, app-wide list of Activity objects; nothing here adds or removes them.
 */
package com.privovio.global;

import android.app.Activity;

import java.util.ArrayList;

//管理活动
public class MyActivityManger {
	public static ArrayList<Activity> list = new ArrayList<Activity>();
}
