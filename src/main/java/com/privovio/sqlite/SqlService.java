/*
 * Reads and writes the stage and currstage values for id 1 in the sgwl table through DBUtil. Every
 * method opens its own database and closes it in finally, so calls need no setup beyond a valid
 * context.
 */
package com.privovio.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SqlService {
	public 	Context context;
	public SqlService (Context context){
		this.context=context;
	}
	/**
	 * Adds a new row with id 1 and only stage set; insertCurrStage likewise adds a separate row
	 * with only currstage set. A SQLException is printed, not thrown, so callers can't tell that a
	 * write failed.
	 */
	public void insertStage(int stage){
		DBUtil db=new DBUtil(context);
		SQLiteDatabase sd=db.getWritableDatabase();
		try {
			sd.execSQL("insert into sgwl (id,stage) values (?,?)",new Object[]{1,stage});
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{  
		    sd.close();    
		}  		
	}
	public void insertCurrStage(int currstage){
		DBUtil db=new DBUtil(context);
		SQLiteDatabase sd=db.getWritableDatabase();
		try {
			sd.execSQL("insert into sgwl (id,currstage) values (?,?)",new Object[]{1,currstage});
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{  
		    sd.close();    
		}
	} 
	public void updateStage(int stage){
		DBUtil db=new DBUtil(context);
		SQLiteDatabase sd=db.getWritableDatabase();
		try {
			// Changes every row with id 1; if there is none, nothing is written and no error
			// occurs.
			sd.execSQL("update sgwl set stage=? where id =?",new Object[]{stage,1});
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{  
		    sd.close();    
		}
	}
	public void updateCurrStage(int currstage){
		DBUtil db=new DBUtil(context);
		SQLiteDatabase sd=db.getWritableDatabase();
		try {
			sd.execSQL("update sgwl set currstage=? where id =?",new Object[]{currstage,1});
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{  
		    sd.close();    
		}
	}
	public int getStage(){
		int stage=0;
		DBUtil db=new DBUtil(context);
		SQLiteDatabase sd=db.getReadableDatabase();
		Cursor cs=null;
		try {
			cs=sd.rawQuery("select stage from sgwl where id =?",new String[]{"1"});
			int num =cs.getColumnIndex("stage");
			// Stays 0 when no row matches. A null or non-numeric stage makes Integer.valueOf throw
			// NumberFormatException, which is caught and also leaves 0.
			if( num>= 0&&cs.moveToFirst()){  
			    stage= Integer.valueOf(cs.getString(num));  
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}finally{  
		    cs.close();  
		    sd.close();    
		}  
		return stage;
	}
	/**
	 * Same rules as getStage. A row created only by insertStage has a null currstage and yields 0.
	 */
	public int getCurrStage(){
		int stage=0;
		DBUtil db=new DBUtil(context);
		SQLiteDatabase sd=db.getReadableDatabase();
		Cursor cs=null;
		try {
			cs=sd.rawQuery("select currstage from sgwl where id =?",new String[]{"1"});
			int num =cs.getColumnIndex("currstage");
			if( num>= 0&&cs.moveToFirst()){  
			    stage= Integer.valueOf(cs.getString(num));  
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}finally{  
		    cs.close();  
		    sd.close();    
		}  
		return stage;
	}  
}
