package com.m4399.framework.models;

import android.database.Cursor;

/**
 * 数据库eo实体类基类
 */
public abstract class BaseModel {

	/**
	 * 判断是否为空数据
	 */
	public abstract boolean isEmpty();
	
	/**
	 * 清理数据
	 */
	public abstract void clear();

	/**
	 * 获取Int类型
	 * @param cursor
	 * @param column
	 */
	public int getInt(Cursor cursor, String column){
		// getColumnIndexOrThrow throws IllegalArgumentException for an absent column instead of
		// returning -1.
		return cursor.getInt(cursor.getColumnIndexOrThrow(column));
	}
	
	/**
	 * 获取Long类型
	 * @param cursor
	 * @param column
	 */
	public long getLong(Cursor cursor, String column){
		return cursor.getLong(cursor.getColumnIndexOrThrow(column));
	}
	
	/**
	 * 获取String类型
	 * @param cursor
	 * @param column
	 */
	public String getString(Cursor cursor, String column){
		return cursor.getString(cursor.getColumnIndexOrThrow(column));
	}

	/**
	 * 获取Boolean类型
	 * @param cursor
	 * @param column
	 */
	public boolean getBoolean(Cursor cursor, String column){
		int value = cursor.getInt(cursor.getColumnIndexOrThrow(column));
		// Only a stored 1 reads as true; 0, 2 or any other value reads as false.
		return value == 1;
	}
}
