/*
 * Extracts a downloaded PPK archive and reports its progress as integer status codes sent to an rx
 * Subscriber. onPreInstall emits 14 and parses the archive with PPKHelper. If a non-empty pack
 * comes back, it sets the total size and calls upzip. upzip emits 15, writes each file entry to
 * disk, and then emits 17 or 4. The overridden onNext maps these codes onto the DownloadModel, and
 * getApkFilePath exposes the apk path that upzip recorded.
 */
package com.m4399.download.install.ppk;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadModel;
import com.m4399.download.install.PatchInstaller;
import com.m4399.framework.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;

import rx.Subscriber;

/**
 * PPK解压工具
 *
 */
public class PPkInstaller extends PatchInstaller {
    /**
     * Set by upzip to the path of the last extracted entry ending in .apk, and null until such an
     * archive is extracted.
     */
    private String mApkFilePath;

    /**
     * 是否需要自动执行安装
     */
    public boolean isExecuteInstall = true;

    /**
     * ppk解压Apk
     *
     * @param model
     */
    public PPkInstaller(final DownloadModel model) {
        super(model);
    }

    public PPkInstaller(DownloadModel mDownloadModel, boolean isExecuteInstall) {
        super(mDownloadModel);
        this.isExecuteInstall = isExecuteInstall;
    }

    @Override
    protected void onNext(Integer status) {
        // Status -1 reaches the parent only when auto-install is wanted. Codes 4, 14, 15 and 16
        // never reach the parent; each tags the model's extras with fromPPK and stores the code on
        // the model directly. Every other code, such as 17, goes to the parent unchanged.
        switch (status) {
            case -1:
                if (isExecuteInstall) {
                    super.onNext(status);
                }
                break;
            case 16:
                ToastUtils.show("大型游戏解压失败，请检查内存空间是否足够");
                // 解压失败同样记录状态
            case 4:
            case 14:
            case 15:
                try {
                    mDownloadModel.getExtras().put("fromPPK", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mDownloadModel.setStatus(status);
                break;
            default:
                super.onNext(status);
                break;
        }
    }

    @Override
    public String getApkFilePath() {
        return this.mApkFilePath;
    }

    /**
     * 启动检测apk资源文文件
     */
    @Override
    protected void onPreInstall(rx.Subscriber<? super Integer> subscriber) {
        mDownloadModel.setCurrentBytes(0);
        subscriber.onNext(14);
        // 解析出是否存在ppk
        PackInfo pack = PPKHelper.paser(mDownloadModel.getFileName());
        // A null or empty pack ends the run here with status 16 and isInstall cleared, so upzip is
        // never reached.
        if (pack == null || pack.isEmpty()) {
            isInstall = false;
            subscriber.onNext(16);
            return;
        }

        //设置总大小
        mDownloadModel.setTotalBytes(pack.getUpzipSize());

        //正式开始解压
        upzip(subscriber, pack);
    }

    /**
     * 解压
     *
     * @param subscriber
     * @param pack
     */
    private void upzip(rx.Subscriber<? super Integer> subscriber, PackInfo pack) {
        String zipFileName = mDownloadModel.getFileName();
        ZipInputStream zipInputStream = null;
        BufferedOutputStream fileOut = null;
        long currentSzie = 0;
        long totalSize = pack.getUpzipSize();
        String desDirPath = zipFileName;
        // Entries other than obb files go into a temp folder beside the archive, so
        // /sdcard/dl/game.ppk extracts under /sdcard/dl/temp.
        String temPath = new File(desDirPath).getParent() + File.separator + "temp";
        subscriber.onNext(15);
        try {
            int read = 0;
            ZipEntry entry;
            FileInputStream fis = new FileInputStream(zipFileName);
            zipInputStream = new ZipInputStream(new BufferedInputStream(fis));

            byte[] buffer = new byte[4096];
            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    String filepath = temPath + File.separator + entry.getName();
                    String baseDirPath = temPath;
                    // Obb entries are written under the pack's obb directory instead, and the
                    // containment check uses that directory as their base.
                    if (entry.getName().endsWith(".obb")) {
                        baseDirPath = pack.getObbPath();
                        filepath = pack.getObbPath() + File.separator + entry.getName();
                    }
                    // An entry whose name escapes its base, such as ../x, aborts the whole
                    // extraction through the IOException handler with status 16.
                    if (!isInsideDir(baseDirPath, filepath)) {
                        throw new IOException("Zip entry outside target directory: " + entry.getName());
                    }
                    if (filepath.endsWith(".apk")) {
                        mApkFilePath = filepath;
                    }
                    //创建目录
                    File fileDir = new File(filepath.substring(0, filepath.lastIndexOf(File.separator)));
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }

                    File file = new File(filepath);
                    if (file.exists()) {
                        file.delete();
                    }

                    fileOut = new BufferedOutputStream(new FileOutputStream(file));
                    while ((read = zipInputStream.read(buffer, 0, buffer.length)) != -1) {
                        fileOut.write(buffer, 0, read);

                        //更新进度
                        if (currentSzie >= totalSize) {
                            currentSzie = totalSize;
                        } else {
                            currentSzie += read;
                        }
                        mDownloadModel.setCurrentBytes(currentSzie);
                    }
                    fileOut.flush();
                    fileOut.close();
                    // Nulling the stream stops the finally block from closing it a second time. It
                    // is non-null there only when a write failed partway through an entry.
                    fileOut = null;
                }
            }
            //解压完毕，修改文件名
            if (!TextUtils.isEmpty(mApkFilePath)) {
                if (!TextUtils.isEmpty(mDownloadModel.getFileName())) {
                    FileUtils.deleteFile(mDownloadModel.getFileName());
                }
                mDownloadModel.setFileName(mApkFilePath);
                mDownloadModel.setMimeType("application/vnd.android.package-archive");
            }
            // On success the code is 17 when isRootInstall is set and 4 otherwise. onNext forwards
            // 17 to the parent but records 4 on the model itself.
            subscriber.onNext(isRootInstall ? 17 : 4);
        } catch (IOException e) {
            e.printStackTrace();
            isInstall = false;
            subscriber.onNext(16);
        } finally {
            try {
                if (fileOut != null) {
                    fileOut.close();
                }
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isInsideDir(String baseDirPath, String filePath) throws IOException {
        // Canonical paths resolve .. segments and symbolic links. The trailing separator on the
        // prefix keeps /a/temp2/x from being taken as inside /a/temp.
        String base = new File(baseDirPath + File.separator).getCanonicalPath();
        String path = new File(filePath).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }
}
