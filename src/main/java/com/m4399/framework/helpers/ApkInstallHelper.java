/*
 * Wraps PackageManager lookups for installed packages (presence, source APK file, version code)
 * and opens launch or uninstall screens through Intents. Lookups use the application context from
 * BaseApplication, and failures become false, null or 0 instead of exceptions. startGame posts a
 * bus event before it hands off to startApp.
 */
package com.m4399.framework.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.m4399.framework.BaseApplication;
import com.m4399.framework.rxbus.RxBus;

import java.io.File;

/**
 * apk安装处理帮助类
 */
public class ApkInstallHelper {
	
	/**
	 * 判断软件是否已安装 
	 * @param packageName 包名
	 */
	public static boolean checkInstalled(String packageName){
		
		try {
    		PackageManager packageManager = BaseApplication.getApplication().getPackageManager();
    		// An empty name gives false without asking PackageManager; any exception, including
    		// NameNotFoundException, is swallowed and also gives false.
    		if(!TextUtils.isEmpty(packageName) && packageManager.getPackageInfo(packageName, 0) != null)
    			return true;
    	} catch (Exception e) {
    		
    	}
		return false;
	}

	/**
	 * 获取已安装的应用程序文件
	 * @param packageName
	 */
	public static File getInstalledAppFile(String packageName){
		PackageManager packageManager = BaseApplication.getApplication().getPackageManager();
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
			return getInstalledAppFile(applicationInfo);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取已安装的应用程序文件
	 * @param appInfo
	 */
	public static File getInstalledAppFile(ApplicationInfo appInfo){
		if(appInfo != null){
			// sourceDir is the installed APK path; only an existing regular file under /data/app/
			// is returned, so an APK stored elsewhere gives null.
			File file = new File(appInfo.sourceDir);
			if(file.exists() && file.isFile()
					&& file.getPath().contains("/data/app/")){
				return file;
			}
		}
		return null;
	}

	/**
     * 取得packageName包的版本号。 如果失败，返回0。
     * 
     * @return 版本号。
     */
    public static long getPackageVersionCode(String packageName) {
        PackageManager packageManager = BaseApplication.getApplication().getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The int versionCode is widened to long; a missing package leaves packageInfo null and
        // gives 0.
        return packageInfo != null ? packageInfo.versionCode : 0;
    }
	/**
	 * 启动应用程序
	 * @param packageName 包名
	 */
	public static boolean startApp(Context context, String packageName){
		if(packageName != null){
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			if(intent != null){
				// Clears the package set on the launch intent, leaving its component to pick the
				// activity.
				intent.setPackage(null);
				// NEW_TASK lets a non-Activity context start it; RESET_TASK_IF_NEEDED resets the
				// app's existing task when it is brought forward.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				context.startActivity(intent);
				return true;
			}
		}
		return false;
	}

	/**
	 * 启动游戏
	 * @param packageName 包名
	 */
	public static boolean startGame(Context context, String packageName){
		// Posted whether or not the launch succeeds.
		RxBus.get().post("tag.app.start", packageName);
		return startApp(context, packageName);
	}
	
	/**
	 * 卸载指定包名的应用程序
	 * @param packageName
	 */
	public static void uninstallApp(String packageName){
		Context context =  BaseApplication.getApplication();
		//通过Uri传递包名信息 
		Uri packageUri = Uri.parse("package:" + packageName); 
		//创建删除应用程序的意图 
		Intent intent = new Intent(Intent.ACTION_DELETE, packageUri); 
		// Needed because the application context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		//开启删除程序的界面，比如：“***被删除”
		context.startActivity(intent);
	}
}
