package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

/**
 * Picks up to a given number of images for a form:
 * {@code PhotoPickHelper.from(activity).config(packageName, max).launch(result -> ...)}, then
 * {@link #obtainResult(Intent)} for their files. Picks beyond the limit are dropped.
 */
public final class PhotoPickHelper {

    private final ImagePicker picker;

    private int maxCount = 1;

    private PhotoPickHelper(ComponentActivity activity) {
        picker = ImagePicker.with(activity);
    }

    public static PhotoPickHelper from(ComponentActivity activity) {
        return new PhotoPickHelper(activity);
    }

    public PhotoPickHelper config(String packageName, int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        picker.setPackageName(packageName).countable(this.maxCount > 1);
        return this;
    }

    public void launch(ActivityResultCallback<ActivityResult> callback) {
        picker.start(result -> callback.onActivityResult(limit(result)));
    }

    /** Files of the picked images. */
    public static List<String> obtainResult(Intent data) {
        return ImagePicker.obtainPathResult(data);
    }

    private ActivityResult limit(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return result;
        }
        List<Uri> uris = ImagePicker.obtainResult(result.getData());
        if (uris.size() <= maxCount) {
            return result;
        }
        ClipData clip = ClipData.newRawUri(null, uris.get(0));
        for (int i = 1; i < maxCount; i++) {
            clip.addItem(new ClipData.Item(uris.get(i)));
        }
        Intent limited = new Intent();
        limited.setClipData(clip);
        return new ActivityResult(Activity.RESULT_OK, limited);
    }
}
