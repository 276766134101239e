package com.m4399.framework.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.m4399.framework.BaseApplication;
import com.m4399.framework.database.tables.BaseDBTable;
import com.m4399.framework.manager.threadpool.ThreadCallback;
import com.m4399.framework.manager.threadpool.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

/**
 * description：数据库基础类，根据继承的不同默认可创建多个数据库对象
 */
public abstract class BaseDatabaseAccess {

    /**
     * Built once in the constructor and set to null by clear.
     */
    protected SQLiteOpenHelper mOpenHelper = null;
    /**
     * Created on the first write by getWriteDbThreadPool and dropped by clear, so a later write
     * builds a new one.
     */
    private WriteDbThreadPool mWritePool;
    /**
     * Filled by the subclass in initTables; drives table creation, dropping, URI registration and
     * getTable lookup.
     */
    protected ArrayList<BaseDBTable> mTables = new ArrayList<>();//数据表list
    /**
     * uri匹配器,需要数据库对象实例化进行初始化
     */
    protected UriMatcher mUriMatcher;

    protected BaseDatabaseAccess() {
        // Must run first: initUriMatcher registers one path per table in mTables, so tables added
        // afterwards would not be matched.
        initTables();//初始化表单
        mUriMatcher = initUriMatcher();
        // The file name is the database name plus .db, and getReadableDatabase opens that same
        // file by path.
        mOpenHelper = new DatabaseHelper(BaseApplication.getApplication(), getDatabaseName() + ".db");
    }

    /**
     * 清除所有资源
     * 将数据表信息整体删除时执行
     */
    public void clear() {
        mUriMatcher = null;

        if (mTables != null) {
            mTables.clear();
        }

        if (mWritePool != null) {
            // Shuts the write pool down before the helper is closed below; nulling it lets
            // getWriteDbThreadPool create a fresh pool if a write comes later.
            mWritePool.shutdownNow();
            mWritePool = null;
        }

        if (mOpenHelper != null) {
            mOpenHelper.close();
            mOpenHelper = null;
        }
    }

    /**
     * 创建数据表
     *
     * @param db 自动创建数据表
     */
    protected void createTables(SQLiteDatabase db) {
        // Called from DatabaseHelper.onCreate, so each table's createTable runs in list order when
        // the database file is first made.
        for (BaseDBTable tb : getTables()) {
            tb.createTable(db);
        }
    }

    /**
     * 删除数据表
     */
    protected void dropTables(SQLiteDatabase db) {
        for (BaseDBTable tb : getTables()) {
            tb.dropTable(db);
        }
    }

    /**
     * 更新版本
     */
    protected void doUpgrade(SQLiteDatabase db, int newVersion) {
        // Each table receives only newVersion; the old version, which DatabaseHelper passes to
        // onUpgrade, is not forwarded.
        for (BaseDBTable tb : getTables()) {
            tb.upgradeTable(db, newVersion);
        }
    }

    /**
     * 获取数据库名
     */
    public abstract String getDatabaseName();

    /**
     * 获取数据库版本
     */
    public abstract int getDatabaseVersion();

    /**
     * 初始化数据表
     */
    protected abstract void initTables();

    /**
     * 升级数据库
     */
    protected abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * 获取数据表list
     */
    public ArrayList<BaseDBTable> getTables() {
        return mTables;
    }

    //-------------添加一系列数据表操作
    //-------------增删查改

    /**
     * (异步)增加数据
     */
    public void insert(final Uri uri, ContentValues value, final ThreadCallback<Long> listener) {

        if (uri == null) {
            AppLog.error("uri==null,insert");
        }
        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                // Runs on a write-pool thread, and the listener receives the result there: the new
                // row id, or -1 when SQLiteDatabase.insert fails.
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                final long result = db.insert(getTableNameFromUri(uri), null, value);
                if (listener != null) {
                    listener.onCompleted(result);
                }
            }
        };
        getWriteDbThreadPool().execute(task);
    }

    /**
     * (阻塞式)添加数据
     */
    public long insert(Uri uri, ContentValues value) {

        if (uri == null) {
            AppLog.error("uri==null,insert");
        }

        // Blocks the calling thread; the table is the URI's first path segment, and any id segment
        // is ignored.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        return db.insert(getTableNameFromUri(uri), null, value);
    }


    /**
     * (异步)更新数据,没有更新到数据时插入
     */
    public void update(final Uri uri, final ContentValues values, final String where, final String[] args, final ThreadCallback<Long> listener) {

        if (uri == null) {
            AppLog.error("uri==null,update");
        }

        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                String tableName = getTableNameFromUri(uri);
                SqlSelection selection = new SqlSelection();
                selection.appendClause(where, args);

                // Every table is registered without an id, so a URI with a second path segment
                // fails to match and that segment is added as an _id condition. For example,
                // table/5 with where name = ? and args {a} gives (name = ?) AND (_id = ?) with {a,
                // 5}.
                if (mUriMatcher.match(uri) == -1) {
                    selection.appendClause("_id = ?", new String[]{getIdFromUri(uri)});
                }
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                long key = -1;
                // An exception leaves key at -1, which skips the insert below and is what the
                // listener gets.
                try {
                    key = db.update(tableName, values, selection.getSelection(), selection.getParameters());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Zero rows updated means no row matched, so values are inserted instead. A failed
                // insert (-1) is reported as 0; otherwise the listener gets the update count or
                // the new row id.
                if (key == 0) {
                    key = db.insert(tableName, null, values);
                    if (key <= 0) {
                        key = 0;
                    }
                }
                if (listener != null) {
                    listener.onCompleted(key);
                }
            }
        };
        getWriteDbThreadPool().execute(task);
    }

    /**
     * (阻塞式)查询
     *
     * @param uri           数据Uri
     * @param projection,   要获取数据的列
     * @param selection,where clause
     * @param orderBy
     * @param selectionArgs 占位参数
     * @return Cursor
     */
    public Cursor syncQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy) {

        if (uri == null) {
            AppLog.error("uri==null,syncQuery");
        }
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        // The check uses the table-only URI rebuilt from the first segment, so table/5 passes when
        // table is known, while an unknown table throws IllegalArgumentException.
        if (mUriMatcher.match(buidTableUri(getTableNameFromUri(uri))) == -1) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // The cursor is returned open on the caller's thread, and the caller must close it.
        SqlSelection sqlSelection = getWhereClause(uri, selection, selectionArgs);

        return db.query(getTableNameFromUri(uri), projection, sqlSelection.getSelection(),
                sqlSelection.getParameters(), null, null, orderBy);
    }

    /**
     * (阻塞式)SQL语句查询，注意参数拼装防止注入等问题
     * @param sql,source
     * @param whereClause
     * @return 出错时返回null
     */
    public Cursor syncSqlQuery(String sql, String[] whereClause) {
        // Uses the writable connection even for reads; a failing statement is only printed and
        // yields null, so callers must null-check the cursor and close it.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, whereClause);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * (异步)查询
     *
     * @param uri           数据Uri
     * @param projection,   要获取数据的列
     * @param selection,where clause
     * @param sortOrder
     * @param listener,得到查询到的cursor
     * @param selectionArgs 占位参数
     */
    public void query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder, final ThreadCallback<Cursor> listener) {
        ReadThreadTask task = new ReadThreadTask() {
            @Override
            public void run() {
                // The cursor is closed as soon as onCompleted returns, so the listener must read
                // it there and not keep it; exceptions from the listener are only printed.
                Cursor cursor = syncQuery(uri, projection, selection, selectionArgs, sortOrder);
                if (listener != null) {
                    try {
                        listener.onCompleted(cursor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                } else if (cursor != null) {
                    cursor.close();
                }
            }
        };
        // Reads go to the shared ThreadPoolManager, not to the write pool used by the other
        // asynchronous methods.
        ThreadPoolManager.getInstance().addTask(task);
    }

    /**
     * (异步)删除数据
     *
     * @param uri
     * @param where,删除条件
     * @param args
     * @param listener
     */
    public void delete(final Uri uri, final String where, final String[] args, final ThreadCallback<Integer> listener) {
        if (uri == null) {
            AppLog.error("uri==null,delete");
        }
        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                String tableName = getTableNameFromUri(uri);
                SqlSelection selection = getWhereClause(uri, where, args);
                // The listener gets the number of deleted rows; with no where and no id segment
                // the selection is empty, and SQLiteDatabase.delete then removes every row.
                int result = db.delete(tableName, selection.getSelection(), selection.getParameters());
                if (listener != null) {
                    listener.onCompleted(result);
                }
            }
        };
        getWriteDbThreadPool().execute(task);
    }

    /**
     * 依据 selection or args or id 拼装SQL条件
     *
     * @param uri
     * @param where,请注意拼装的语句
     * @param args
     */
    private SqlSelection getWhereClause(Uri uri, String where, String[] args) {
        // Example: uri table/7 with where state = ? and args {1} gives (state = ?) AND (_id = ?)
        // with {1, 7}. A URI without a second segment adds no id condition, and an empty where
        // adds no clause or parameters.
        SqlSelection selection = new SqlSelection();
        selection.appendClause(where, args);
        String id = getIdFromUri(uri);
        if (!TextUtils.isEmpty(id)) {
            selection.appendClause("_id = ?", new String[]{id});
        }
        return selection;
    }

    /**
     * 异步执行SQL语句，注意参数拼装防止注入等问题
     * @param sql,source
     * @param params,参数
     * @param listener,得到查询到的cursor
     */
    public void sqlQuery(final String sql, final String[] params, final ThreadCallback<Cursor> listener) {
        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                // Raw SQL is queued on the write pool alongside writes; the cursor, null after an
                // error, is closed once the listener returns.
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                Cursor cursor = null;

                try {
                    cursor = db.rawQuery(sql, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    try {
                        listener.onCompleted(cursor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                } else if (cursor != null) {
                    cursor.close();
                }
            }
        };
        getWriteDbThreadPool().execute(task);
    }

    protected class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * A separate read-only connection, cached by getReadableDatabase and closed together with
         * the helper.
         */
        private SQLiteDatabase mOnlyReadDb;//只读数据库
        private String mDbName;

        public DatabaseHelper(Context context, String name) {
            // The value from getDatabaseVersion decides whether SQLiteOpenHelper calls onCreate or
            // onUpgrade when the database is opened.
            super(context, name, null, getDatabaseVersion());
            mDbName = name;
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            AppLog.debug("create the new database...");
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            AppLog.info("update the database...oldVersion=%d,newVersion=%d", oldVersion, newVersion);
            BaseDatabaseAccess.this.onUpgrade(db, oldVersion, newVersion);
        }

        @Override
        public synchronized void close() {
            super.close();

            // super.close handles only the helper's own connection, so the cached read-only one is
            // closed here as well.
            if (mOnlyReadDb != null && mOnlyReadDb.isOpen()) {
                mOnlyReadDb.close();
            }
            mOnlyReadDb = null;
        }


        @Override
        public synchronized SQLiteDatabase getReadableDatabase() {
            SQLiteDatabase result = mOnlyReadDb;

            if (result != null) {
                return result;
            }

            // get the write database, to make onUpgrade() and onCreate() work
            try {
                // A failure here is only printed; the read-only open below then fails on its own
                // if the file is missing, and the version check fails if it stays at an old
                // version.
                getWritableDatabase();
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

            // try to open database in READ ONLY mode
            String path = BaseApplication.getApplication().getDatabasePath(mDbName).getPath();
            // A distinct OPEN_READONLY connection, so reads do not go through the helper's
            // writable one.
            result = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);

            // The connection is cached only after the version check passes, so after a mismatch
            // a later call repeats the check.

            if (result.getVersion() != getDatabaseVersion()) {
                int version = result.getVersion();
                result.close();
                throw new SQLiteException("Can't upgrade read-only database from version " +
                        version + " to " + getDatabaseVersion() + ": " + path);
            }

            mOnlyReadDb = result;

            // Runs the helper's onOpen hook once, when the read-only connection is first cached.
            onOpen(result);

            return mOnlyReadDb;
        }
    }

    /**
     * 从Uri中获取id
     *
     * @param uri
     * @return 第二段路径,没有时返回空串
     */
    private String getIdFromUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        String id = "";
        if (pathSegments != null && pathSegments.size() > 1) {
            id = uri.getPathSegments().get(1);
        }
        return id;
    }

    private String getTableNameFromUri(Uri uri) {
        // A null URI gives an empty table name rather than an exception; otherwise the first path
        // segment is the table.
        if (uri != null) {
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments != null) {
                return pathSegments.get(0);
            }
        }
        return "";
    }


    /**
     * 得到表的操作对象
     *
     * @param talbleName
     */
    public BaseDBTable getTable(String talbleName) {
        // Linear search by exact name; returns null when no table matches.
        for (BaseDBTable tb : mTables) {
            if (tb.getTableName().equals(talbleName)) {
                return tb;
            }
        }
        return null;
    }


    /**
     * 根据表名获取任务执行路由路径Uri
     *
     * @param tableName
     */
    public Uri buidTableUri(String tableName) {
        return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getDatabaseAuthorities() + "/" + tableName);
    }


    private UriMatcher initUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        for (BaseDBTable tb : getTables()) {
            // Every table shares match code 0, so a match only says the path is a known table.
            // UriMatcher.NO_MATCH (-1) covers everything else, including paths with an id segment.
            matcher.addURI(getDatabaseAuthorities(), tb.getTableName(), 0);

        }
        return matcher;
    }

    /**
     * 获取数据库的authority,前缀+数据库名
     */
    private String getDatabaseAuthorities() {
        // A fixed literal prefix joined to the database name with no separator.
        return "acme" + getDatabaseName();
    }


    /**
     * 添加异步写数据库方式
     */
    private synchronized WriteDbThreadPool getWriteDbThreadPool() {
        // The method is synchronized, so concurrent first writes share one pool instead of each
        // creating its own.
        if (mWritePool == null)//懒人加载
        {
            mWritePool = new WriteDbThreadPool();
        }
        return mWritePool;
    }

}
