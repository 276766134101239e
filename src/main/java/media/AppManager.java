package media;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

import logging.AppLog;

/**
 * Puts files the app saved into the device's shared media, so the gallery shows them.
 */
public final class AppManager {

    private AppManager() {
    }

    /**
     * Copies the image into the system album under the given title and description. A file that
     * is gone by now is only logged, as the caller shows its own result.
     */
    public static void saveToAlbum(File file, Context context, String title, String description) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(),
                    title, description);
        } catch (FileNotFoundException e) {
            AppLog.e("图片保存失败：" + e.getMessage());
        }
    }
}
