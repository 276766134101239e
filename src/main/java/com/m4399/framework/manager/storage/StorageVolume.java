/*
 * Holds a storage root path with a type tag and answers whether it has room and can be written,
 * measuring free bytes with StatFs.
 */
package com.m4399.framework.manager.storage;

import android.os.StatFs;
import android.text.TextUtils;

import com.m4399.framework.utils.FileUtils;

import java.io.File;

/**
 * Class that contains information about a storage item, such as its
 * root folder path and storage type.
 * 
 */

public class StorageVolume {

    private String mPath;
    private int mStorageType;

    public StorageVolume(String path) {
    	mPath = path;
    }

    public StorageVolume(String path,int type){
    	this(path);
    	mStorageType = type;
    }
    
     /**
     * Get the root folder path of this storage.
     * 
     */
    public String getPath() {
        return mPath;
    }

    
    public int getStorageType(){
    	return mStorageType;
    }

    public boolean checkIsAvalible(long needSpace) {
    	// Zero means no size was given, so at least 10240 bytes must be free; e.g. needSpace 0
    	// with 8000 free bytes returns false without checking write access.
    	long tempSpace = (needSpace == 0) ? 10240 : needSpace;
    	long freeSpace = getFreeSpace();
    	if(freeSpace > tempSpace){
			return FileUtils.checkPathAllowWrite(new File(mPath));
		}
    	return false;
    }

    public long getFreeSpace() {
		try {
			if(TextUtils.isEmpty(mPath) || !new File(mPath).exists())
				return 0;
			StatFs stat = new StatFs(mPath);
			long blockSize = stat.getBlockSizeLong();
	        long availableBlocks = stat.getAvailableBlocksLong();
	        // Block size times available blocks, e.g. 4096 × 1000 = 4096000 bytes; an empty or
	        // absent path, or any error, gives 0.
	        return blockSize * availableBlocks;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
  	}
    
}
