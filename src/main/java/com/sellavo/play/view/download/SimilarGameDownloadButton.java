/*
 * Download button that, in each status hook of DownloadButton, sets the status text size to 8 when
 * FeatureFlags.isVersionOne() is true and 12 otherwise, then hands the rest to the parent. Because
 * the size is set before super, the parent's handling runs with it already in place. The event
 * handlers at the end repeat the parent's methods with @Keep and @RxSubscribe so the tags sit on
 * this class's own methods, and each just calls super.
 */
package com.sellavo.play.view.download;

import app.common.FeatureFlags;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.sellavo.play.model.entity.download.PriceInfo;
import com.m4399.download.DownloadModel;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import app.event.AppointmentChangedEvent;
import app.event.GameUpgradeListEvent;
import event.TimestampHolder;

public class SimilarGameDownloadButton extends DownloadButton {
    @Override
    public void onPausedStatus(DownloadModel model) {
        // The flag is read on every status change, so a change to it takes effect at the next
        // status callback.
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        // The model is passed to the parent unchanged; this override only changes text size.
        super.onPausedStatus(model);
    }

    @Override
    public void onFailedStatus(DownloadModel model) {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onFailedStatus(model);
    }

    @Override
    public void onUpgradeStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onUpgradeStatus();
    }

    @Override
    public void onWaitingStatus(DownloadModel model) {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onWaitingStatus(model);
    }

    @Override
    public void onProgressStatus(DownloadModel model) {
        // Progress updates can arrive many times per download, and each one reapplies the size
        // before the parent's handling.
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onProgressStatus(model);
    }

    @Override
    public void onDetailStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onDetailStatus();
    }

    @Override
    public void onFollowStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onFollowStatus();
    }

    @Override
    public void onFollowingStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onFollowingStatus();
    }

    @Override
    public void onDetailStatusAlt() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onDetailStatusAlt();
    }

    @Override
    public void onPayStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onPayStatus();
    }

    @Override
    public void onDetailStatusBackup() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onDetailStatusBackup();
    }

    @Override
    public void onSubscribeStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onSubscribeStatus();
    }

    @Override
    public void onSubscribedStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onSubscribedStatus();
    }

    @Override
    public void onInstalling(DownloadModel model) {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onInstalling(model);
    }

    @Override
    public void onTryPlayStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onTryPlayStatus();
    }

    @Override
    public void onDownloadStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onDownloadStatus();
    }

    @Override
    public void onInstallStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onInstallStatus();
    }

    @Override
    public void onPlayStatus() {
        if (FeatureFlags.isVersionOne()) {
            statusView.setTextSize(8);
        } else {
            statusView.setTextSize(12);
        }
        super.onPlayStatus();
    }

    /**
     * Only the attribute constructor is declared, so the view cannot be built from a Context
     * alone, e.g. it suits layout inflation.
     */
    public SimilarGameDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("tag.apk.changed"))
    public void onApkChanged(Intent intent) {
        super.onApkChanged(intent);
    }

    /**
     * Receives download change notices under tag.download.changed and delegates to the parent.
     */
    @Keep
    @Override
    @RxSubscribe(tags = @Tag("tag.download.changed"))
    public void onDownloadChanged(NotifDownloadChangedInfo notifDownloadChangedInfo) {
        super.onDownloadChanged(notifDownloadChangedInfo);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("tag.game.appointment"))
    public void onGameAppointmentChanged(AppointmentChangedEvent event) {
        super.onGameAppointmentChanged(event);
    }

    /**
     * Receives the newest price under game_newest_price_event; the parent decides what to show.
     */
    @Keep
    @Override
    @RxSubscribe(tags = @Tag("game_newest_price_event"))
    public void onGameNewestPriceEvent(PriceInfo priceInfo) {
        super.onGameNewestPriceEvent(priceInfo);
    }

    /**
     * Receives payment success under game_pay_success and delegates to the parent.
     */
    @Keep
    @Override
    @RxSubscribe(tags = @Tag("game_pay_success"))
    public void onGamePaySuccess(TimestampHolder holder) {
        super.onGamePaySuccess(holder);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("tag.game.appointment"))
    public void onGameUpgradeListGetCompleteEvent(GameUpgradeListEvent event) {
        // Delegates the upgrade list event to the parent unchanged.
        super.onGameUpgradeListGetCompleteEvent(event);
    }
}
