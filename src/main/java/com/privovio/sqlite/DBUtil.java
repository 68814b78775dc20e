/*
 * Opens sanguoweilue.db at version 1 and, on first creation, makes the table sgwl, whose stage and
 * currstage columns store numbers as text.
 */
package com.privovio.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBUtil extends SQLiteOpenHelper{
	public DBUtil(Context context){
		super(context,"sanguoweilue.db",null,1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table sgwl(id int primarykey,stage varchar(10),currstage varchar(10))");		
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
