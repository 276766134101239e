/*
 * Shows the download tab's list: running downloads, packages awaiting install, a banner and a
 * recommendation section, each drawn by a binder registered in observeViewModel. Download-manager
 * and package events arriving over RxBus and EventBus go to the view model, which edits the item
 * list. Long-pressing a running download pauses it and asks whether to delete. pendingDeleteState
 * carries the choice from the dialog's button to its dismiss callback, which then deletes or
 * resumes. Running-item counts and successful loads are reported back to MyGameActivity for its
 * badges.
 */
package com.sellavo.play.ui.mygame.download;

import app.common.Analytics;
import app.common.AppointmentHelper;
import app.common.GameDownloadHelper;
import app.event.AppointmentChangedEvent;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView2;
import com.sellavo.play.model.entity.BaseGameInfo;
import com.sellavo.play.model.entity.mygame.download.AllLikeInfo;
import com.sellavo.play.model.entity.mygame.download.ItemRunningBean;
import com.sellavo.play.model.entity.mygame.download.ItemWaitInstallBean;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.hjq.toast.ToastUtils;
import com.m4399.download.AddDownloadTaskEvent;
import com.m4399.download.DownloadChangedKind;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import ui.mygame.download.AllLikeBinder;
import ui.mygame.download.BannerBinder;
import ui.mygame.download.EmptyBinder;
import ui.mygame.download.RunningDownloadAdapter;
import ui.mygame.download.WaitInstallCountAdapter;
import ui.mygame.download.WaitInstallAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.repository.RepositoryProvider;

@Route(name = "下载", path = "/page/mygame/download")
public class DownloadFragment extends DownloadFragmentBase<DownloadViewModel> {

    /**
     * Delete-dialog state: -1 idle, 0 when the long press paused a running download, -2 when
     * delete was confirmed.
     */
    private int pendingDeleteState = -1;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        setGotoTopEnable(false);
        if (getRecyclerView() instanceof ViewPagerRecyclerView2) {
            ((ViewPagerRecyclerView2) getRecyclerView()).setOnInterceptTouch(true);
        }

        // A successful load refreshes the host activity's tab badges.
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::onRefreshMyGameTabs);

        registerItemProviders();
    }

    /**
     * Registers one binder per list item type. The running and wait-install binders get long-press
     * handlers that open delete dialogs.
     */
    private void registerItemProviders() {
        registerBinder(new EmptyBinder());

        RunningDownloadAdapter runningAdapter = new RunningDownloadAdapter();
        runningAdapter.setLongClickListener(this::onRunningItemDelete);
        registerBinder(runningAdapter);

        registerBinder(new WaitInstallCountAdapter());
        WaitInstallAdapter waitInstallAdapter = new WaitInstallAdapter();
        waitInstallAdapter.setLongClickListener(this::onWaitInstallItemDelete);
        registerBinder(waitInstallAdapter);

        registerBinder(new BannerBinder());

        registerBinder(new AllLikeBinder("我的游戏-下载-大家也喜欢", 2));
    }

    @Override
    public void setAdapterItems(List<Object> data) {
        super.setAdapterItems(data);
        // Once the adapter has the new data, the same list goes to the view model's
        // updateGameStatus.
        viewModel.updateGameStatus(data);
    }

    /**
     * Looks the task up by package name. Only a task with status DownloadStatus.Runing is paused
     * and sets state 0, so cancelling resumes only a download this press paused.
     */
    private void onRunningItemDelete(View view, int position, ItemRunningBean data) {
        DownloadModel downloadModel = DownloadManager.getInstance().
                getDownloadInfo(data.getGameInfo().getPackageName());
        if (downloadModel.getStatus() == DownloadStatus.Runing) {
            DownloadManager.getInstance().pauseDownload(downloadModel);
            pendingDeleteState = 0;
        }

        SimpleDialog dialog = new SimpleDialog();
        dialog.setGravity(Gravity.LEFT);
        dialog.setContent(R.string.mygame_download_delete_task_dialog_msg);
        dialog.setLeftText(R.string.cancel);
        dialog.setRightButton(R.string.delete, this::onLongPressDelete);
        // The dismiss callback, not the button, acts on the choice by reading the
        // pendingDeleteState set before it.
        dialog.setOnDismissListener(i -> onRunningDeleteDialogDismiss(downloadModel, i));
        dialog.show();
    }

    /**
     * Only records and logs the confirmation; the deletion waits for the dialog's dismiss
     * callback.
     */
    private void onLongPressDelete() {
        pendingDeleteState = -2;

        Analytics.logEvent("mygame_Longpress_delete");
    }

    /**
     * 关闭取消下载提示弹窗
     *
     * @param downloadInfo 下载对象
     * @param dialog       弹窗对象
     */
    private void onRunningDeleteDialogDismiss(DownloadModel downloadInfo, DialogInterface dialog) {
        // State -2 deletes by game id (position -1) and state 0 resumes the paused download; both
        // reset to -1. Under any other state, dismissal changes nothing.
        if (pendingDeleteState == -2) {
            deleteDownloadTask(-1, downloadInfo);
            pendingDeleteState = -1;
        } else if (pendingDeleteState == 0) {
            DownloadManager.getInstance().resumeDownload(downloadInfo);
            pendingDeleteState = -1;
        }
    }

    /**
     * When a repository listener is set, the game's record is reset to 0 through it. The download
     * is then cancelled and its item removed from the view model's list. A negative position
     * searches ItemRunningBean items for the first matching game id; the break right after removal
     * stops iterating the modified list. Otherwise position must be a valid index into that same
     * list.
     */
    private void deleteDownloadTask(int position, DownloadModel downloadModel) {
        ToastUtils.show(getString(R.string.delete_success));

        if (RepositoryProvider.getInstance().getListener() != null) {
            RepositoryProvider.getInstance().getListener().updateGameRecordIfHave(downloadModel.getGameId(), 0);
        }

        DownloadManager.getInstance().cancelDownload(downloadModel);
        List<Object> data = viewModel.getItems().getList();
        if (position < 0) {
            for (Object itemData : data) {
                if (itemData instanceof ItemRunningBean) {
                    BaseGameInfo baseGameInfo = ((ItemRunningBean) itemData).getGameInfo();
                    if (null != baseGameInfo && null != baseGameInfo.getDownloadInfo()
                            && baseGameInfo.getDownloadInfo().getGameId() == downloadModel.getGameId()) {
                        data.remove(itemData);
                        break;
                    }
                }
            }
        } else {
            data.remove(position);
        }
        notifyAdapterChanged();
    }

    /**
     * Nothing is paused here. The delete button itself removes the package's task at the adapter
     * position and dismisses the dialog.
     */
    private void onWaitInstallItemDelete(View view, int position, ItemWaitInstallBean data) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setGravity(Gravity.LEFT);
        dialog.setContent(R.string.mygame_download_delete_package_dialog_msg);
        dialog.setLeftText(R.string.cancel);
        dialog.setRightButton(R.string.delete, () -> {
            DownloadModel downloadInfo = DownloadManager.getInstance().
                    getDownloadInfo(data.getGameInfo().getPackageName());
            deleteDownloadTask(position, downloadInfo);
            dialog.dismiss();
        });
        dialog.show();
    }

    @RxSubscribe(tags = {@Tag("tag.download.changed")})
    @Keep
    public void onDownloadChanged(NotifDownloadChangedInfo data) {
        DownloadChangedKind changedKind = data.getDownloadChangedKind();
        DownloadModel downloadModel = data.getDownloadModel();
        //移除下载任务。
        if (changedKind == DownloadChangedKind.Remove) {
            viewModel.removeDownloadItems(downloadModel.getPackageName());
        }
    }

    @RxSubscribe(tags = {@Tag("tag.download.completed")})
    @Keep
    public void onDownloadComplete(DownloadModel data) {
        viewModel.moveRunningToWaitInstall(data.getPackageName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddDownloadTaskEvent event) {
        DownloadModel downloadModel = event.getDownloadModel();
        viewModel.addRunningItem(downloadModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentChangedEvent event) {
        int position = ListUtils.getTargetClassIndex(
                viewModel.getItems().getList(), AllLikeInfo.class);
        if (ListUtils.isValidPos(position)) {
            AppointmentHelper.updateList(((AllLikeInfo) viewModel.getItems().
                    getList().get(position)).getList(), event);
        }
    }

    @RxSubscribe(tags = {@Tag("tag.package.changed")})
    @Keep
    public void onPackageChange(Intent intent) {
        String action = intent.getAction();
        String packageName = GameDownloadHelper.getIntentData(intent);
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)
                || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            viewModel.removeWaitInstallItem(packageName);
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy unregisters from RxBus before delegating, and onResume re-registers after delegating. Both
        // are guarded against duplicate calls.
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!RxBus.get().isRegistered(this)) {
            RxBus.get().register(this);
        }
    }

    /**
     * Assumes the host is MyGameActivity; any other host makes the cast throw.
     */
    private void onRefreshMyGameTabs(boolean isSucceed) {
        if (isSucceed) {
            ((MyGameActivity) requireActivity()).refreshTabBadges();
        }
    }

    /**
     * Counts ItemRunningBean entries in the view model's list. Any exception is swallowed and the
     * count reached so far is returned, so a missing list yields 0.
     */
    public int countRunningItems() {
        int count = 0;
        try {
            List<Object> dataList = viewModel.getItems().getList();
            for (Object data : dataList) {
                if (data instanceof ItemRunningBean) {
                    count++;
                }
            }
        } catch (Exception e) {

        }
        return count;
    }
}
