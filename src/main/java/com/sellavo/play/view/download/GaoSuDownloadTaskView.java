/*
 * Download task view with its own layout that treats installed games needing an upgrade as upgrade
 * cases. It skips appointment updates once a download exists for the package, and re-declares its
 * event handlers with @RxSubscribe and @Keep, delegating each to DownloadTaskView.
 */
package com.sellavo.play.view.download;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.sellavo.play.R;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.PriceInfo;
import com.m4399.download.DownloadManager;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import app.event.AppointmentChangedEvent;
import app.event.GameUpgradeListEvent;
import event.TimestampHolder;

public class GaoSuDownloadTaskView extends DownloadTaskView {

    public GaoSuDownloadTaskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.download_task_recommend_related;
    }

    /**
     * Whether the linked-download item may click itself for an installed game: only when the
     * installed version is older than the one offered (see needsUpgrade).
     */
    public boolean canAutoClick(DownloadBean bean) {
        // Returns the same needsUpgrade result that isIgnoredPackage gives, for callers deciding
        // whether to trigger the item themselves.
        return needsUpgrade(bean);
    }

    @Override
    public boolean isIgnoredPackage(DownloadBean model) {
        // An installed package that needs an upgrade is ignored here, which lets the item offer
        // the newer version.
        return needsUpgrade(model);
    }

    // Appointment changes are ignored once a download exists for this package.
    @Override
    @RxSubscribe(tags = @Tag("tag.game.appointment"))
    @Keep
    public void onGameAppointmentChanged(AppointmentChangedEvent event) {
        if (DownloadManager.getInstance().getDownloadInfo(packageName) != null) return;
        super.onGameAppointmentChanged(event);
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
    public void onDownloadChanged(NotifDownloadChangedInfo info) {
        super.onDownloadChanged(info);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("tag.game.appointment"))
    public void onGameUpgradeListGetCompleteEvent(GameUpgradeListEvent event) {
        // Registered on the "tag.game.appointment" tag, the same tag as onGameAppointmentChanged.
        super.onGameUpgradeListGetCompleteEvent(event);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("game_newest_price_event"))
    public void onGameNewestPriceEvent(PriceInfo priceInfo) {
        super.onGameNewestPriceEvent(priceInfo);
    }

    @Keep
    @Override
    @RxSubscribe(tags = @Tag("game_pay_success"))
    public void onGamePaySuccess(TimestampHolder holder) {
        super.onGamePaySuccess(holder);
    }
}
