/*
 * Dialog that shows an available app update and drives its download and install through the shared
 * AppUpdateTask instance. initViews registers the dialog as the config's DownloadListener and
 * fills in the version, description and Wi-Fi tip. The update button then installs a finished
 * file, pauses or restarts a running download, or starts one after a network check. The task
 * reports back through onProgress, onError and onComplete, which post UI changes to the views. The
 * update button doubles as the progress label, and a null background on it marks that progress has
 * been reported.
 */
package com.sellavo.play.update.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.update.R;
import com.sellavo.play.update.databinding.DialogUpdateBinding;
import com.hjq.toast.ToastUtils;

import java.io.File;

import updatelistener.DownloadListener;

import updatetask.AppUpdateTask;

import updateconfig.UpdateConfig;

import app.install.FileProviderConfig;
import updateutils.FileUtils;
import app.install.PackageUtils;

public class UpdateDialog extends BaseDialog<DialogUpdateBinding> implements DownloadListener {
    private static final String TAG = "UpdateDialog";
    /**
     * Read from the config in initViews; it hides cancel, switches the button text to
     * "downloading", and installs on completion even when the dialog is not showing.
     */
    private boolean forceUpdate;
    /**
     * Last non-empty speed shown in the label; reset to "0MB/s" once the download reaches 100%.
     */
    private String downloadSpeed = "0MB/s";

    @Override
    protected void initViews() {
        AppUpdateTask task = AppUpdateTask.getInstance(getContext());
        UpdateConfig config = task.getConfig();
        // Registers this dialog as the config's listener so download callbacks reach it.
        config.register(this);

        forceUpdate = config.isForceUpdate();

        binding.update.setOnClickListener(this::onUpdateButtonClick);
        binding.cancel.setOnClickListener(v -> onCancelClicked(task, v));
        // Outside touches and back are both disabled, so the dialog closes only through cancel or
        // code.
        setCancelOnTouchOutside(false);
        setCancelable(false);

        if (forceUpdate) {
            binding.cancel.setVisibility(View.GONE);
        }

        binding.version.setText(String.format("v%s", task.getVersionName()));
        binding.description.setText(task.getDescription());
        // The Wi-Fi tip is shown only while the task is paused.
        binding.wifiTip.setVisibility(task.isPaused() ? View.VISIBLE : View.GONE);

        // Any dismissal calls resume on the task with no listener attached.
        setOnDismissListener(dialogInterface -> onDialogDismissed(task, dialogInterface));
    }

    private void onUpdateButtonClick(View v) {
        handleUpdateClick();
    }

    private void handleUpdateClick() {
        // Taps are ignored while the loading view is visible, so a start already under way is not
        // issued twice.
        if (binding.loading.getVisibility() == View.VISIBLE) {
            return;
        }

        AppUpdateTask task = AppUpdateTask.getInstance(getContext());
        // A finished download is installed at once from the save directory and file name, with no
        // network check.
        if (task.isDownloaded()) {
            File file = FileUtils.createFile(task.getSaveDirectory(), task.getFileName());
            PackageUtils.installApk(
                    getContext(), FileProviderConfig.authority, file);
            return;
        }

        // A null background means updateDownloadProgress has already run. A tap pauses a running
        // download and, 200 ms later, shows "continue" with the percent captured before the delay;
        // otherwise it restarts.
        if (binding.update.getBackground() == null) {
            if (task.isDownloading()) {
                task.pause();
                int i = binding.progressBar.getProgress();
                binding.progressBar.postDelayed(() -> showDownloadPercent(i), 200);
            } else {
                binding.loading.setVisibility(View.VISIBLE);
                binding.lottieAnimationView.playAnimation();
                task.start(this);
            }
        } else {
            // A button that still has its background means nothing has started yet. Wi-Fi starts
            // at once, mobile data asks for confirmation first, and no network shows a toast.
            if (NetUtils.isWifi()) {
                binding.loading.setVisibility(View.VISIBLE);
                binding.lottieAnimationView.playAnimation();
                beginUpdate(task);
            } else if (NetUtils.isAvailableButNoWifi()) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setContent(R.string.update_mobile_data_tip);
                dialog.setRightButton(R.string.update_confirm, () -> startDownload(task));
                dialog.setLeftButton(R.string.update_cancel, null);
                dialog.show();
            } else {
                ToastUtils.show(ResUtils.getString(R.string.update_network_unavailable));
            }
        }
    }

    private void startDownload(AppUpdateTask task) {
        binding.loading.setVisibility(View.VISIBLE);
        binding.lottieAnimationView.playAnimation();
        beginUpdate(task);
    }

    /**
     * Static and ignores the interface; it only calls resume with a null listener.
     */
    private static void onDialogDismissed(AppUpdateTask task, DialogInterface dialogInterface) {
        task.resume(null);
    }

    /**
     * The toast appears whenever the button no longer reads "update now". On Wi-Fi, when nothing
     * is downloaded, paused or downloading, the download starts anyway with this dialog as
     * listener. Off Wi-Fi, a running download is paused, and the task is cancelled unless it is
     * downloaded or paused.
     */
    private void onCancelClicked(AppUpdateTask task, View v) {
        dismissDialog();
        if (!binding.update.getText().toString().contains(ResUtils.getString(R.string.update_now))) {
            ToastUtils.show(ResUtils.getString(R.string.update_background_tip));
        }
        if (!NetUtils.isWifi() || task.isDownloaded() || task.isPaused() || task.isDownloading()) {
            if (!NetUtils.isWifi()) {
                if (task.isDownloading()) {
                    task.pause();
                }
                if (!task.isDownloaded() && !task.isPaused()) {
                    task.cancel();
                }
            }
        } else {
            beginUpdate(task);
        }
    }

    /**
     * Continues a running task or starts a new one, passing this dialog as the listener in both
     * cases.
     */
    private void beginUpdate(AppUpdateTask task) {
        if (forceUpdate) {
            binding.update.setText(R.string.update_downloading);
        }

        if (task.isDownloading()) {
            task.resume(this);
        } else {
            task.start(this);
        }
    }

    /**
     * The isAdded check keeps late callbacks from touching views after detach; post runs each UI
     * change on the UI thread. When connected and showing, a full bar resets the button, and a
     * partial one pauses the task and shows "continue" with the percent. When disconnected, it
     * shows the resume label.
     */
    @Override
    public void onError(Exception e) {
        if (isAdded()) {
            binding.loading.post(this::hideLoading);

            if (getContext() != null) {
                if (NetUtils.isConnected()) {
                    ToastUtils.show(ResUtils.getString(R.string.update_download_failed));
                    if (isShowing()) {
                        int progress = binding.progressBar.getProgress();
                        if (progress == binding.progressBar.getMax()) {
                            binding.update.post(this::resetUpdateButton);
                        } else {
                            AppUpdateTask task =
                                    AppUpdateTask.getInstance(getContext());
                            task.pause();
                            binding.update.post(() -> showProgressPercent(progress));
                        }
                    }
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.update_network_unavailable));
                    binding.update.post(this::showResumePercent);
                }
            }
        }
    }

    /**
     * Only when progress is above 0; for example 37 gives the continue string followed by "37%",
     * while at 0 the button keeps its text.
     */
    private void showResumePercent() {
        int progress = binding.progressBar.getProgress();
        if (progress > 0) {
            String content = ResUtils.getString(R.string.update_continue) + progress + "%";
            binding.update.setText(content);
        }
    }

    /**
     * Restores the background as well, so handleUpdateClick treats the next tap as a fresh start.
     */
    private void resetUpdateButton() {
        binding.update.setText(ResUtils.getString(R.string.update_now));
        binding.update.setBackground(
                ResourcesCompat.getDrawable(getContextOrDefault().getResources(), R.drawable.update_button_bg, getContextOrDefault().getTheme()));
        binding.update.setTextColor(ContextCompat.getColor(getContextOrDefault(), R.color.update_button_text));
    }

    private void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(long total, int progress) {
        if (isAdded()) {
            binding.update.post(() -> updateDownloadProgress(progress, total));
        }
    }

    /**
     * release is called right after posting, so the install runs later on the UI thread in
     * showDownloadComplete.
     */
    @Override
    public void onComplete(File file) {
        if (isAdded() && getContext() != null) {
            binding.update.post(() -> showDownloadComplete(file));
            Log.d(TAG, "done: " +"文件已下载至" + file.toString());
            AppUpdateTask.getInstance(getContext()).release();
        }
    }

    /**
     * Falls back to the app-wide context when the dialog is detached, so posted runnables can
     * still resolve resources.
     */
    private Context getContextOrDefault() {
        Context context = getContext();
        return context != null ? context : ContextUtils.getContext();
    }

    /**
     * While the bar is visible, the background is cleared to mark that progress was reported. i
     * works out to progress itself: 42 gives 42.0, then 42. With a total of 50,000,000, the speed
     * is taken on 21,000,000 bytes, an empty speed keeps the previous one, and the label reads
     * "42%  " plus the speed. When the bar is hidden, it is set to GONE and the button style is
     * restored.
     */
    private void updateDownloadProgress(int progress, long total) {
        binding.loading.setVisibility(View.GONE);
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            binding.update.setBackground(null);
            int i = (int) (progress / 100d * 100);
            if (i == 100) {
                downloadSpeed = "0MB/s";
            } else {
                String speed = NetUtils.getDownSpeed(total * i / 100);
                downloadSpeed = !TextUtils.isEmpty(speed) ? speed : downloadSpeed;
                Log.d(TAG, "downloading: " + downloadSpeed + " , speed : " + speed);
            }
            binding.progressBar.setProgress(i);
            String content = i + "%  " + downloadSpeed;
            binding.update.setText(content);
            binding.update.setTextColor(ContextCompat.getColor(getContextOrDefault(), R.color.update_progress_text));
            Log.d(TAG, "max: 100" + " --- progress: " + progress);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.update.setBackground(ResourcesCompat.getDrawable(getContextOrDefault().getResources(), R.drawable.update_button_bg, getContextOrDefault().getTheme()));
            binding.update.setTextColor(ContextCompat.getColor(getContextOrDefault(), R.color.update_button_text));
        }
    }

    private void showDownloadComplete(File file) {
        binding.loading.setVisibility(View.GONE);
        // Installs when forced or still showing, then resets the button to "update now" in either
        // case.
        if (forceUpdate || this.isShowing()) {
            PackageUtils.installApk(
                    this.getContext(),
                    FileProviderConfig.authority,
                    file
            );
        }
        binding.update.setText(ResUtils.getString(R.string.update_now));
        binding.update.setBackground(ResourcesCompat.getDrawable(getContextOrDefault().getResources(), R.drawable.update_button_bg, getContextOrDefault().getTheme()));
        binding.update.setTextColor(ContextCompat.getColor(getContextOrDefault(), R.color.update_button_text));
    }

    private void showProgressPercent(int i) {
        String content = ResUtils.getString(R.string.update_continue) + i + "%";
        binding.update.setText(content);
    }

    /**
     * Used after a pause; for example 60 shows the continue string followed by "60%".
     */
    private void showDownloadPercent(int i) {
        String content = ResUtils.getString(R.string.update_continue) + i + "%";
        binding.update.setText(content);
    }
}
