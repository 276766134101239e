/*
 * Reads a ppk package, which is a zip archive, to fill a PackInfo. paser returns null when the
 * file does not exist and otherwise a new PackInfo. upzipMainifest walks every entry once, summing
 * compressed sizes. When it meets mainifest.dat it reads that entry as text, decodes it with
 * DecryPPKData and hands the resulting JSON to PackInfo.parse. The summed size is stored only
 * after the walk completes. After an IOException it stays 0, so PackInfo.isEmpty reports true.
 */
package com.m4399.download.install.ppk;

import com.m4399.framework.utils.JSONUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PPKHelper {

    /**
     * Compared with the full entry name, so only an entry at the archive root matches.
     */
    private static final String FILE_MANIFEST_DAT = "mainifest.dat";

    /**
     * 解析ppk包 的mainifest.dat文件，返回PackInfo实例对象
     * @param filePath
     * @return
     */
    public static PackInfo paser(String filePath) {
        PackInfo packInfo = null;
        File packFile = new File(filePath);
        if (packFile.exists()) {
            // The PackInfo is returned even when reading the archive fails, so callers should
            // check isEmpty, not only null.
            packInfo = new PackInfo();
            upzipMainifest(packFile, packInfo);
        }
        return packInfo;
    }

    /**
     * 解压mainifest.dat文件
     * @param file
     * @param packInfo
     */
    private static void upzipMainifest(File file, PackInfo packInfo) {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
            ZipEntry zipEntry;
            long len = 0; 
            String fileName, fileContent = "";
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                fileName = zipEntry.getName();
                if (!zipEntry.isDirectory()) {
                    // Sums the compressed sizes the zip headers report for file entries; directory
                    // entries are skipped.
                    len += zipEntry.getCompressedSize();
                }
                if (fileName.equals(FILE_MANIFEST_DAT)) {
                    int t; byte data[] = new byte[1024];
                    // Reads until the end of the current entry, where read returns -1, not the end
                    // of the archive.
                    while ((t = zipInputStream.read(data, 0, data.length)) != -1) {
                        // Bytes are turned into text with the platform default charset, one
                        // 1024-byte chunk at a time.
                        fileContent += new String(data, 0, t);
                    }
                    DecryPPKData dpd = new DecryPPKData();
                    String decodeContent = dpd.decode(fileContent);
                    //完成解析ppk文件的mainifest文件
                    packInfo.parse(JSONUtils.parseJSONObjectFromString(decodeContent));
                }
            }
            // Reached only when the entry walk finishes without an IOException.
            packInfo.setUpzipSize(len);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
