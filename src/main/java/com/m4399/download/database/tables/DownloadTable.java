/*
 * Defines the download table: its column-name constants, the statement that creates it and the
 * step that upgrades an older copy. createTable builds a single CREATE TABLE statement with an
 * autoincrement _ID plus one column per constant, and rethrows any SQL error as an unchecked
 * exception. upgradeTable first runs the base upgrade. Then, only when the stored version is
 * VERSION_NAME_1, it adds the auto_install column inside a transaction.
 */
package com.m4399.download.database.tables;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.m4399.download.database.DownloadDatabaseAccess;
import com.m4399.framework.database.tables.BaseDBTable;

public class DownloadTable extends BaseDBTable {

    public static final String TABLE_NAME = "download";

    // 游戏中心 gameId
    public final static String COLUMN_GAME_ID = "gameId";

    //游戏服务器ID
    public final static String COLUMN_GAME_SERVER = "gameServer";

    //游戏包名
    public final static String COLUMN_PACKAGE_NAME= "packagename";

    public final static String COLUMN_FILE_PATH = "path"; //本地缓存路径
    public final static String COLUMN_TOTAL_BYTES = "total_bytes"; //下载的总大小
    public final static String COLUMN_CURRENT_BYTES = "current_bytes"; //当前已下载的大小

    public final static String COLUMN_ICON_URL = "iconUrl";//图标地址

    public final static String COLUMN_TITLE = "title";//下载任务的标题

    public final static String COLUMN_DESCRIPTION = "description";//下载任务的描述信息

    public final static String COLUMN_URL = "url";//下载url地址

    public final static String COLUMN_MD5 = "md5";//文件md5

    public final static String COLUMN_ETAG = "etag";//下载文件的etag值

    //最后修改时间
    public final static String COLUMN_LAST_MODIFICATION = "lastmod";
    public final static String COLUMN_STATUS = "status";
    public final static String COLUMN_VISIBILITY = "visibility";
    public final static String COLUMN_MIME_TYPE = "mimetype"; //文件类型

    public final static String COLUMN_IS_PATCH = "patch"; //下载增量包

    public final static String COLUMN_SOURCE = "source"; //来源

    public final static String COLUMN_STAT_SOURCE = "stat_source"; //统计来源

    public final static String COLUMN_STAT_FLAG = "stat_flag"; //统计字符串

    public final static String COLUMN_CREATE_DATE = "createdate";

    /*
    * extra存储公共信息，extra2存储扩展信息
    * */
    public final static String COLUMN_EXTRA = "extra";
    public final static String COLUMN_EXTRA2 = "extra2";

    public final static String COLUMN_DOWNLOAD_HOST = "host"; // download host

    /**
     * 下载优先级
     */
    public final static String COLUMN_PRIORITY = "priority";

    public final static String COLUMN_STORAGE = "storage";

    public final static String COLUMN_AUTO_INSTALL = "auto_install"; // 是否自动安装
@Override
public void createTable(SQLiteDatabase db) {
        // Column defaults matter to readers. A row inserted without sizes reads total_bytes -1 and
        // current_bytes 0, with priority 0 and storage 1, while auto_install and the other columns
        // default to NULL.
        StringBuilder sqlStrBuilder = new StringBuilder();
        // IF NOT EXISTS lets this run again on an existing database without failing. The name
        // comes from the inherited tableName field, not directly from TABLE_NAME.
        sqlStrBuilder.append("CREATE TABLE IF NOT EXISTS ")
        .append(tableName).append("(")
        .append(BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,")
        .append(COLUMN_GAME_ID + " INTEGER, ")
        .append(COLUMN_GAME_SERVER + " TEXT, ")
        .append(COLUMN_PACKAGE_NAME + " TEXT, ")
        .append(COLUMN_URL + " TEXT, ")
        .append(COLUMN_FILE_PATH + " TEXT, ")
        .append(COLUMN_MIME_TYPE + " TEXT, ")
        .append(COLUMN_VISIBILITY + " INTEGER, ")
        .append(COLUMN_STATUS + " INTEGER, ")
        .append(COLUMN_LAST_MODIFICATION + " BIGINT, ")
        .append(COLUMN_TOTAL_BYTES + " INTEGER DEFAULT -1, ")
        .append(COLUMN_CURRENT_BYTES + " INTEGER DEFAULT 0, ")
        .append(COLUMN_ETAG + " TEXT, ")
        .append(COLUMN_MD5 + " TEXT, ")
        .append(COLUMN_ICON_URL + " TEXT, ")
        .append(COLUMN_TITLE + " TEXT, ")
        .append(COLUMN_DESCRIPTION + " TEXT, ")
        .append(COLUMN_IS_PATCH + " INTEGER, ")
        .append(COLUMN_SOURCE + " INTEGER, ")
        .append(COLUMN_CREATE_DATE + " BIGINT, ")
        .append(COLUMN_STAT_SOURCE + " INTEGER,")
        .append(COLUMN_STAT_FLAG + " TEXT,")
        .append(COLUMN_EXTRA + " TEXT,")
        .append(COLUMN_EXTRA2 + " TEXT,")
        .append(COLUMN_DOWNLOAD_HOST + " TEXT,")
        .append(COLUMN_PRIORITY + " INTEGER DEFAULT 0,")
        .append(COLUMN_STORAGE + " INTEGER DEFAULT 1,")
        .append(COLUMN_AUTO_INSTALL + " INTEGER ")
        .append(");");
        // android.database.SQLException is itself a RuntimeException, so throwActualException
        // rethrows it unchanged.
        try {
        db.execSQL(sqlStrBuilder.toString());
        } catch (SQLException ex) {
        throwActualException(ex);
        }
        }

        /**
         * Rethrows RuntimeExceptions and Errors as they are, and wraps any other Throwable in a
         * RuntimeException that keeps its message and cause, so callers need no throws clause.
         */
        private void throwActualException(Throwable ex) {
        if (ex instanceof RuntimeException) {
        throw ((RuntimeException) ex);
        } else if (ex instanceof Error) {
        throw ((Error) ex);
        } else {
        throw new RuntimeException(ex.getMessage(), ex);
        }
        }

@Override
public void upgradeTable(SQLiteDatabase db, int oldVersion) {
        super.upgradeTable(db, oldVersion);
        // Only an old version of exactly 1 triggers the change; any other old version skips it.
        if (oldVersion == DownloadDatabaseAccess.VERSION_NAME_1) {
        // A failing ALTER, such as when the column already exists, is printed and swallowed.
        // endTransaction then rolls it back without stopping the upgrade.
        db.beginTransaction();
        try {
        // Builds, for example, ALTER TABLE download ADD auto_install INTEGER with no default, so
        // rows that existed before the upgrade hold NULL in that column.
        String sqlStr = "ALTER TABLE " + DownloadTable.TABLE_NAME + " ADD " + DownloadTable.COLUMN_AUTO_INSTALL + " INTEGER ";
        db.execSQL(sqlStr);
        db.setTransactionSuccessful();
        } catch (Exception e) {
        e.printStackTrace();
        } finally {
        db.endTransaction();
        }
        }
        }

@Override
public String getTableName() {
        return TABLE_NAME;
        }
}
