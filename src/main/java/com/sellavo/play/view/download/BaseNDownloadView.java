/*
 * A concrete base that draws each state from BaseDownloadView as a string resource on statusView,
 * plus a progress value out of 1000. Most states also set whether the click view is enabled.
 * Statuses that bindModel does not treat as active are mapped by updateStatusText to detail,
 * subscribe, pay and follow labels. Taps on active models go to a DownloadClickListener built for
 * the bound model.
 */
package com.sellavo.play.view.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sellavo.play.R;
import com.m4399.download.DownloadModel;
import com.m4399.download.IAppDownloadModel;
import com.m4399.download.NotifDownloadChangedInfo;

public abstract class BaseNDownloadView extends BaseDownloadView {

    public BaseNDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (progressBar != null) {
            progressBar.setMax(1000);
            progressBar.setProgress(0);
        }
    }

    public void onDetailStatus() {
        setProgress(0);
        if (statusView != null) statusView.setText(R.string.look_detail);
    }

    public void onFollowStatus() {
        setProgress(0);
        if (statusView != null) statusView.setText(R.string.game_download_status_follow);
    }

    public void onFollowingStatus() {
        setProgress(0);
        if (statusView != null) statusView.setText(R.string.game_download_status_following);
    }

    public void onDetailStatusAlt() {
        setProgress(0);
        if (statusView != null) statusView.setText(R.string.look_detail);
    }

    public void onPayStatus() {
        setProgress(0);
        if (statusView != null) statusView.setText(R.string.pay_download);
    }

    @Override
    public void onPausedStatus(DownloadModel info) {
        // Paused, failed and waiting keep the partial fill from getThousandProgressNumber,
        // matching the maximum of 1000.
        setProgress(info.getThousandProgressNumber());
        getClickView().setEnabled(true);
        if (statusView != null) statusView.setText(R.string.game_download_status_continue);
    }

    public void onDetailStatusBackup() {
        setProgress(0);
        if (statusView != null) statusView.setText(R.string.look_detail);
    }

    @Override
    public void onFailedStatus(DownloadModel info) {
        setProgress(info.getThousandProgressNumber());
        getClickView().setEnabled(true);
        if (statusView != null) statusView.setText(R.string.game_download_status_retry);
    }

    public void onSubscribeStatus() {
        setProgress(0);
        if (statusView != null) statusView.setText(R.string.subscribe);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.download_view;
    }

    public void onSubscribedStatus() {
        setProgress(0);
        if (statusView != null) statusView.setText(R.string.subscribed);
    }

    @Override
    public void onUpgradeStatus() {
        setProgress(0);
        getClickView().setEnabled(true);
        if (statusView != null) statusView.setText(R.string.game_download_status_upgr);
    }

    @Override
    public void onInstalling(DownloadModel download) {
        // Disabling the click view blocks taps while installing. Unlike the other states,
        // statusView is used here without a null check.
        getClickView().setEnabled(false);
        statusView.setText(R.string.game_download_status_installing);
    }

    @Override
    public void onWaitingStatus(DownloadModel info) {
        setProgress(info.getThousandProgressNumber());
        // Waiting also disables the click view, unlike paused and failed.
        getClickView().setEnabled(false);
        if (statusView != null) statusView.setText(R.string.game_download_status_waiting);
    }

    @Override
    public void updateStatusText(int status) {
        // Called by bindModel only for statuses that are not active. Codes 3, 6 and 103 all show
        // the detail label through three separate methods. For example, 102 gives the pay label
        // with progress 0, and unlisted codes leave text and progress unchanged.
        switch (status) {
            case 3:
                onDetailStatus();
                break;
            case 4:
                onSubscribeStatus();
                break;
            case 6:
                onDetailStatusAlt();
                break;
            case 100:
                onSubscribedStatus();
                break;
            case 102:
                onPayStatus();
                break;
            case 103:
                onDetailStatusBackup();
                break;
            case 104:
                onFollowStatus();
                break;
            case 105:
                onFollowingStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTryPlayStatus() {
        setProgress(0);
        getClickView().setEnabled(true);
        if (statusView != null) statusView.setText(R.string.game_download_status_tryplay);
    }

    @Override
    public void onDownloadStatus() {
        setProgress(0);
        getClickView().setEnabled(true);
        if (statusView != null) statusView.setText(R.string.game_download_status_download);
    }

    @Override
    public void onInstallStatus() {
        // Install and play both draw a full bar, 1000 of 1000.
        setProgress(1000);
        getClickView().setEnabled(true);
        if (statusView != null) statusView.setText(R.string.game_download_status_install);
    }

    @Override
    public void onPlayStatus() {
        setProgress(1000);
        getClickView().setEnabled(true);
        if (statusView != null) statusView.setText(R.string.game_download_status_play);
    }

    @Override
    public void onProgressStatus(DownloadModel info) {
        setProgress(info.getThousandProgressNumber());
        getClickView().setEnabled(true);
        // The label is the model's own progress string, not a fixed resource.
        if (statusView != null) statusView.setText(info.getProgress());
    }

    @Override
    public View.OnClickListener createClickListener(IAppDownloadModel appDownloadModel) {
        // Each bindModel of an active model creates a new listener for that model.
        return new DownloadClickListener(getContext(), appDownloadModel);
    }

    @Override
    public void onDownloadChanged(NotifDownloadChangedInfo info) {
        super.onDownloadChanged(info);
    }
}
