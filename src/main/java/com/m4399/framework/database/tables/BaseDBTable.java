/*
 * Base for a SQLite table definition: subclasses supply the name and the creation SQL, while drop
 * and a logging-only default upgrade use the name cached at construction, which toString also
 * returns.
 */
package com.m4399.framework.database.tables;

import android.database.sqlite.SQLiteDatabase;

import logging.AppLog;

/**
 * 数据库表
 */
public abstract class BaseDBTable {
	
	public static final String COLUMN_ID = "_id";

	/**表名称*/
	protected String tableName = null;

	public BaseDBTable() {
		// Runs inside the constructor, so getTableName must not read subclass fields, which are
		// not yet set here.
		this.tableName = this.getTableName();
	}

	/**
	 * 基础表名称
	 */
	public abstract String getTableName();
	
	/**
	 * 创建表
	 * @param database
	 */
	public abstract void createTable(SQLiteDatabase database);

	/**
	 * 升级表
	 * @param database
	 * @param oldVersion
	 */
	public void upgradeTable(SQLiteDatabase database, int oldVersion){
		AppLog.log("on upgrade table %s", this.tableName);
	}

	/**
	 * 删除表
	 * @param database
	 */
	public void dropTable(SQLiteDatabase database){
		database.execSQL("DROP TABLE IF EXISTS " + this.tableName);
	}

	@Override
	public String toString() {
		return this.tableName;
	}
}
