package download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ActivityCollector;

import permission.PermissionRequester;
import permission.PermissionUtils;

/**
 * Gets the permissions downloads and image saving need: storage and camera through the system
 * dialog, the right to install packages and the access to the OBB folder through the system
 * settings pages. The action given is run once the permission is there.
 */
public class ObbDownloadHelper {

    private static final ObbDownloadHelper INSTANCE = new ObbDownloadHelper();

    // The OBB folder as a document tree, offered as the picker's start (Android 11+).
    private static final String OBB_TREE_DOCUMENT =
            "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fobb";

    public static ObbDownloadHelper getInstance() {
        return INSTANCE;
    }

    public void requestStoragePermission(Context context, Runnable onGranted) {
        requestStoragePermission(context, onGranted, false);
    }

    /**
     * @param showDeniedTip whether a refusal is told to the user
     */
    public void requestStoragePermission(Context context, Runnable onGranted, boolean showDeniedTip) {
        // From Android 13 on apps cannot hold these permissions; the app's own folders and the
        // media store need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            run(onGranted);
            return;
        }
        request(context, onGranted, showDeniedTip,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestPermission(Context context, Runnable onGranted) {
        requestStoragePermission(context, onGranted);
    }

    public void checkPermission(Context context, Runnable onGranted) {
        requestStoragePermission(context, onGranted);
    }

    public void checkStoragePermission(Context context, Runnable onGranted) {
        requestStoragePermission(context, onGranted);
    }

    public void runWithPermission(Context context, Runnable onGranted) {
        requestStoragePermission(context, onGranted);
    }

    /**
     * Asks for storage before automatic downloads, which write the packages there.
     */
    public void startDownload(Context context, Runnable onGranted) {
        requestStoragePermission(context, onGranted, true);
    }

    /**
     * Shows the storage permission request on its own (no action after it).
     */
    public void showDialog(Context context) {
        requestStoragePermission(context, null, true);
    }

    public void requestCameraPermission(Context context, Runnable onGranted) {
        request(context, onGranted, true, Manifest.permission.CAMERA);
    }

    /**
     * Opens the settings page where the user lets this app install packages.
     *
     * @param requestCode the download or game the request is for (kept by the caller)
     */
    public void requestInstallPermission(Context context, long requestCode) {
        Context target = context != null ? context : ActivityCollector.getInstance().getTopActivity();
        if (target != null) {
            PermissionUtils.openInstallUnknownSettings(target);
        }
    }

    /**
     * Opens the system folder picker on the OBB folder, so the user can give the app access to it.
     * The action runs at once: it keeps what the download needs to go on after the picker.
     */
    public void requestObbDirAccess(long requestCode, Runnable onRequested) {
        Activity activity = ActivityCollector.getInstance().getTopActivity();
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(OBB_TREE_DOCUMENT));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            activity.startActivityForResult(intent, (int) requestCode);
        }
        run(onRequested);
    }

    public void requestObbPermission(long gameId, Runnable onRequested) {
        requestObbDirAccess(gameId, onRequested);
    }

    private void request(Context context, Runnable onGranted, boolean showDeniedTip, String... permissions) {
        Context target = context != null ? context : ActivityCollector.getInstance().getTopActivity();
        if (target == null) {
            return;
        }
        if (PermissionUtils.hasPermissions(target, permissions)) {
            run(onGranted);
            return;
        }
        if (!(target instanceof FragmentActivity)) {
            // Only an activity can show the system dialog; from elsewhere the top one does.
            Activity top = ActivityCollector.getInstance().getTopActivity();
            if (!(top instanceof FragmentActivity)) {
                return;
            }
            target = top;
        }
        new PermissionRequester((FragmentActivity) target).request(permissions).subscribe(granted -> {
            if (granted) {
                run(onGranted);
            } else if (showDeniedTip) {
                ToastUtils.show(R.string.permission_apply_failed);
            }
        });
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
