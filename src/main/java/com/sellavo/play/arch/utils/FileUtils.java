/*
 * Copies and moves files, picks cache and file folders on external or internal storage, and pulls
 * names, extensions and MIME types out of paths. The folder helpers share one test: external
 * storage is used when it is mounted or not removable, otherwise internal storage. The remaining
 * helpers read UTF-8 text, save bitmaps to the cache folder, and start the package installer for a
 * local APK file. saveImage2Album downloads through ImageUtils.download on an RxJava IO thread,
 * then switches to the main thread to save the file, trigger a media scan and show a toast.
 */
package com.sellavo.play.arch.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;

import app.install.FileProviderConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

import res.ResIds;

import logging.AppLog;

/**
 * 文件工具类
 */
public class FileUtils {

	public static final char SEPARATOR_UNIX = '/';

	/**
	 * Streams the file in 1 KB chunks; try-with-resources closes both streams. Errors are only
	 * printed, so the caller cannot tell whether the copy worked. An existing target is truncated,
	 * not appended to, and a missing source fails before the target is opened.
	 */
	public static void copyFile(String oldPath, String newPath) {
		try (InputStream inStream =  new FileInputStream(oldPath); //读入原文件
			 FileOutputStream fs = new FileOutputStream(newPath)) {
			int byteRead = 0;
			byte[] buffer = new byte[1024];
			// read returns -1 at end of file, which ends the loop.
			while ((byteRead = inStream.read(buffer)) > 0) {
				fs.write(buffer, 0, byteRead);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 复制文件
	 */
	public static boolean copyFileNio(File srcFile, File destFile) {
		// Stays true unless the catch runs; the success path returns from inside the try.
		boolean status = true;
		//复制文件时，要重新写入文件
		File parent = destFile.getParentFile();
		if (!parent.exists()) {
			parent.mkdirs();
		}
		FileChannel src = null;
		FileChannel dest = null;
		try {
			if (!destFile.exists()) {
				destFile.createNewFile();
			}
			src = new FileInputStream(srcFile).getChannel();
			dest = new FileOutputStream(destFile).getChannel();
			// Copies src.size() bytes from offset 0 of the source into the target channel in one
			// call.
			src.transferTo(0, src.size(), dest);
			return true;
		} catch (Exception e) {
			status = false;
		} finally {
			try {
				if (src != null) {
					src.close();
				}
				if (dest != null) {
					dest.close();
				}
			}catch(Exception e){
			}
		}
		return status;
	}
	
	/**
	 * Moves instead of copying: on success the source path no longer exists. Returns whatever
	 * renameTo reports, and false if an exception is thrown.
	 */
	public static boolean copyFileRename(File srcFile, File destFile) {
		boolean status = false;
		File parent = destFile.getParentFile();
		if (!parent.exists()) {
			parent.mkdirs();
		}
		try {
			if (!destFile.exists()) {
				destFile.createNewFile();
			}
			status = srcFile.renameTo(destFile);
		} catch (Exception e) {
		}
		return status;
	}
	
	/**
	 * 获得缓存目录
	 */
	public static File getCacheDir(Context context){
		File f;
		// Example: on a device whose primary storage is built in, isExternalStorageRemovable is
		// false, so the external cache folder is chosen even when its state is not mounted.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			//获得缓存目录
			f = context.getExternalCacheDir();

		} else {  
			//存放系统缓存
			f = context.getCacheDir();
		}  
		return f;
	}
	/**
	 * Returns a File for cache/name under the same storage choice; the folder is not created here.
	 */
	public static File getCacheDir(Context context, String name){
		String cachePath;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			//获得缓存目录
			cachePath = context.getExternalCacheDir().getPath();
		} else {  
			//存放系统缓存
			cachePath = context.getCacheDir().getPath();
		}  
		return new File(cachePath + File.separator + name);
	}
	
	/**
	 * Returns the parent of the chosen cache folder, which is the app's own folder on that
	 * storage.
	 */
	public static File getDiskAppDir(Context context){
		File f;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			//获得缓存目录
			f = context.getExternalCacheDir().getParentFile();
		} else {  
			//存放系统缓存
			f = context.getCacheDir().getParentFile();
		}  
		return f;
	}

	/**
	 * 获得文件目录
	 *
	 * @param uniqueName
	 *            用于区分文件类型，一级目录的名字
	 */
	public static File getDiskFilesDir(Context context, String uniqueName) {
		File f;
		// External storage uses getExternalFilesDir(uniqueName). The internal branch only builds
		// the files/uniqueName path and does not create it.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			//存放到外存
			f = context.getExternalFilesDir(uniqueName);
		} else {  
			//存放到内存（非系统存放，和系统文件同级目录）
			File fInner = context.getFilesDir();
			f = new File(fInner.getPath() + File.separator + uniqueName);
		}
        return f;
	}

	/**
	 * Only '/' counts as a separator. Returns -1 for null or when there is no slash.
	 */
	public static int indexOfLastSeparator(String filename) {
		if(filename == null){
			return -1;
		}
		return filename.lastIndexOf('/');
	}
	
	public static String getName(String filename) {
		if (filename == null) {
	        return null;
	    }
	    // When there is no slash, index is -1 and substring(0) returns the whole string. Example:
	    // "a/b/c.png" gives index 3 and the result "c.png".
	    int index = indexOfLastSeparator(filename);
	    return filename.substring(index + 1);
	}
	
	/**
	 * @return 文件拓展名
	 */
	public static String getFileExtension(String fileName) {
		if(TextUtils.isEmpty(fileName)) return "";
		// A leading dot, as in ".nomedia", gives "". A trailing dot also gives "" because nothing
		// follows it. Example: "photo.tar.gz" gives "gz".
		if(fileName.lastIndexOf(".") !=-1 && fileName.lastIndexOf(".") !=0){
			return fileName.substring(fileName.lastIndexOf(".")+1);
		}else{
			return "";
		}
	}

	/**
	 * 文件的MIME类型， default is text/plain
	 */
	public static String getFileMimeType(String fileName) {
		return getFileMimeType(fileName, "text/plain");
	}
	
	/**
	 * @param defaultMimeType 无法识别扩展名时返回的默认类型
	 */
	public static String getFileMimeType(String fileName, String defaultMimeType) {
		// Falls back to defaultMimeType when there is no extension or when MimeTypeMap does not
		// know it.
		String ext = getFileExtension(fileName);
		if (!TextUtils.isEmpty(ext)) {
			String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
			if (!TextUtils.isEmpty(mimeType)) return mimeType;
		}
		return defaultMimeType;
	}

	/**
	 * 由MIME类型得到文件扩展名，无法识别时原样返回
	 */
	public static String paseFileExtension(String cate) {
		// cate must not be null, because a switch on a String dereferences it. Unknown types are
		// returned unchanged; for example, "image/png" comes back as "image/png".
		switch (cate) {
			case "application/obb":
				return "obb";
			case "application/ppk":
				return "ppk";
			case "application/zip":
				return "zip";
			case "application/vnd.android.package-archive":
				return "apk";
			default:
				return cate;
		}
	}
	
	/**
	 * 读取text文档，返回String类型
	 */
	public static String readTextByPath(String path){
		File file = new File(path);
		String result = "";
		// A missing path or a directory returns "" without opening anything.
		if(file.exists() && !file.isDirectory()){
			StringBuilder builder = new StringBuilder();
			String line = null;
			BufferedReader br = null;
			try {
				FileInputStream fis = new FileInputStream(file);
				InputStreamReader is = new InputStreamReader(fis, StandardCharsets.UTF_8);
				br = new BufferedReader(is);
				// readLine strips \n or \r\n, and each line gets "\n" added back. The result
				// therefore uses LF line endings and ends with a newline even when the file does
				// not.
				while((line = br.readLine()) != null){
					builder.append(line).append("\n"); 
				}
				result = builder.toString();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (br != null) {
					try {
						// Closing the BufferedReader also closes the reader and file stream
						// wrapped inside it.
						br.close();
					} catch (Exception ignored) {
					}
				}
			}
		}
		return result;
	}

	public static void installNewVersion(Context context,String absolutePath){
		File file = new File(absolutePath);
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK is needed because the context may not be an Activity, for example the
			// application context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String type = "application/vnd.android.package-archive";
			Uri uri = Uri.fromFile(file);
			// From Android 7 a file URI may not leave the app, so the installer reads the package
			// through the app's file provider.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(context, FileProviderConfig.authority, file);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			intent.setDataAndType(uri, type);
			context.startActivity(intent);
		}else {
			// The message is the path followed by the localized "file not exist" text.
			ToastUtils.show(absolutePath+ ResUtils.getString(ResIds.file_not_exist));
		}
	}
	
	/**
	 * 判断文件是否有共同文件名，不能单纯用equals去判断，
	 * 否则路径不一样都是相反结果
	 */
	public static boolean isSameFileName(String path1 , String path2){
		// Compares only the part after the last '/'. For example, "/a/x.apk" and "/b/x.apk" match,
		// and a null path on either side gives false.
		String path1Str = getName(path1);
		String path2Str = getName(path2);
		if(path1Str != null && path2Str != null){
			return path1Str.equals(path2Str);
		}
		return false;
	}
	
	/**
	 * 拿到某个文件的实际大小
	 */
	public static long getFileSize(File file) {
		long size = 0;
		try {
			if (file.exists()) {
				FileInputStream fis = null;
				// Opening a stream first makes an unreadable file throw, and the method then
				// returns 0. A missing file also gives 0.
				fis = new FileInputStream(file);
				size = file.length();
				fis.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return size;
	}

	/**
	 * 存储BITMAP到缓存目录
	 * @return 文件路径，失败时为空字符串
	 */
	public static String saveBitmap(Context ctx, Bitmap mBitmap) {
		try {
			// The file is named after the current time in milliseconds, for example
			// 1700000000000.jpg, and saved as a JPEG at quality 100.
			File filePic = new File(getCacheDir(ctx), System.currentTimeMillis() + ".jpg");
			FileOutputStream fos = new FileOutputStream(filePic);
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			return filePic.getPath();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static void saveImage2Album(String url) {
		// A resId of 0 selects the default "image saved" toast.
		saveImage2Album(url, 0);
	}

	public static void saveImage2Album(String url, @StringRes int resId) {
		// Errors are logged by doOnError. The empty error consumer in subscribe keeps RxJava from
		// passing them to its global error handler.
		io.reactivex.rxjava3.core.Observable.just(url)
				.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
				.map(s -> ImageUtils.download(ContextUtils.getContext(), url))
				.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
				.doOnError(error -> AppLog.e("图片保存失败：" + error.getMessage()))
				.subscribe(file -> {
					media.AppManager.saveToAlbum(file, ContextUtils.getContext(), file.getName(), "");
					// Broadcasts a media-scan request for the downloaded file so that media
					// queries pick it up.
					if (file.exists()) {
						Uri uri = Uri.fromFile(file);
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						intent.setData(uri);
						ContextUtils.getContext().sendBroadcast(intent);
					}
					if (resId != 0) {
						ToastUtils.show(resId);
					} else {
						ToastUtils.show(ResIds.image_saved);
					}
				}, error -> {
				});
	}
}
