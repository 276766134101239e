/*
 * Supplies one shared database access object for the download data, with schema version 2 and a
 * file name taken from application meta-data. initTables registers a single DownloadTable and
 * stores its content URI in the static DOWNLOAD_CONTENT_URI, so that field stays null until
 * initTables has run.
 */
package com.m4399.download.database;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.m4399.download.constance.Constants;
import com.m4399.download.database.tables.DownloadTable;
import com.m4399.framework.BaseApplication;
import com.m4399.framework.database.BaseDatabaseAccess;
import com.m4399.framework.database.tables.BaseDBTable;

public class DownloadDatabaseAccess extends BaseDatabaseAccess {

    public static final int VERSION_NAME_1 = 1;
    public static final int VERSION_NAME_2 = 2;

    public static Uri DOWNLOAD_CONTENT_URI;


    private static DownloadDatabaseAccess mDatabaseAccess;
    private String mDatabaseName;

    /**
     * The null check and the creation both run under the class lock, so two threads making the
     * first call still end up with one instance.
     */
    public static DownloadDatabaseAccess getInstance() {
        synchronized (DownloadDatabaseAccess.class) {
            if (mDatabaseAccess == null) {
                mDatabaseAccess = new DownloadDatabaseAccess();
            }
        }
        return mDatabaseAccess;
    }

    /**
     * Looks up the DOWNLOAD_DATABASE meta-data value once and caches it. A missing package, absent
     * meta-data or empty value leaves the name empty, and the name then falls back to "downloads".
     */
    @Override
    public String getDatabaseName(){
        if(TextUtils.isEmpty(mDatabaseName)){
            Context context = BaseApplication.getApplication();
            ApplicationInfo info = null;
            try {
                info = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    mDatabaseName = (String) info.metaData.get(Constants.DOWNLOAD_DATABASE);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(mDatabaseName)){
            mDatabaseName = "downloads";
        }
        return mDatabaseName;
    }

    @Override
    protected void initTables() {
        BaseDBTable table = new DownloadTable();
        DOWNLOAD_CONTENT_URI = buidTableUri(table.getTableName());
        mTables.add((table));
    }

    @Override
    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * DownloadTable.upgradeTable compares the stored version with VERSION_NAME_1 to decide whether
     * to add the auto_install column.
     */
    @Override
    public int getDatabaseVersion() {
        return VERSION_NAME_2;
    }

}
