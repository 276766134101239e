/*
 * Download button that, for a null bean, shows the download style and opens a removal notice on
 * click instead of binding. A non-null bean binds as usual. The event handlers are re-declared
 * with @RxSubscribe and @Keep and delegate to DownloadButton.
 */
package com.sellavo.play.view.download;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.PriceInfo;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import app.event.AppointmentChangedEvent;
import app.event.GameUpgradeListEvent;

public class OrderDownloadButton extends DownloadButton {

    public OrderDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindBean(DownloadBean bean) {
        // The null case is handled only when statusView exists; the base class is never given the
        // null bean.
        if (bean == null) {
            if (statusView != null) {
                onDownloadStatus();
                // The listener is set on statusView itself, so the tap opens the removal dialog
                // instead of starting a download.
                statusView.setOnClickListener(view -> showRemoveDialog(view));
            }
        } else {
            super.bindBean(bean);
        }
    }

    /**
     * Shows a dialog with a title, the removal tip and one right button whose null listener adds
     * no extra action; the view argument is not used.
     */
    private static void showRemoveDialog(View v) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setTitle(R.string.contact_us);
        dialog.setContent(R.string.game_remove_tip);
        dialog.setRightButton(R.string.i_see, null);
        dialog.showDialog();
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("tag.apk.changed"))
    public void onApkChanged(Intent intent) {
        super.onApkChanged(intent);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("tag.download.changed"))
    public void onDownloadChanged(NotifDownloadChangedInfo notifDownloadChangedInfo) {
        super.onDownloadChanged(notifDownloadChangedInfo);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("tag.game.appointment"))
    public void onGameUpgradeListGetCompleteEvent(GameUpgradeListEvent event) {
        super.onGameUpgradeListGetCompleteEvent(event);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("tag.game.appointment"))
    public void onGameAppointmentChanged(AppointmentChangedEvent event) {
        super.onGameAppointmentChanged(event);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("game_newest_price_event"))
    public void onGameNewestPriceEvent(PriceInfo priceInfo) {
        super.onGameNewestPriceEvent(priceInfo);
    }
}
