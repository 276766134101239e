/*
 * Turns download and purchase state into the look and text of a single status button. Each status
 * hook calls the superclass first and then restyles statusView with one of four background styles,
 * all written into the same GradientDrawable. A DownloadBean is attached through bindBean or any
 * of its alias methods. RxBus handlers for appointment, upgrade-list, price and payment events
 * update that bean and then pass it back through bindBean so the button redraws. A price event can
 * also click the button for the user.
 */
package com.sellavo.play.view.download;

import app.common.AppointmentHelper;
import app.common.CurrencyUtils;
import app.common.GameDownloadHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.PriceInfo;
import com.m4399.download.DownloadModel;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import app.event.AppointmentChangedEvent;
import app.event.GameUpgradeListEvent;
import event.TimestampHolder;

public class DownloadButton extends BaseNDownloadView {
    /**
     * Comes from the downloadButton_buttonHeight attribute, or the downloadbtn_height dimension
     * when that is unset, and is passed as the size argument when progress drawables are built;
     * subclasses may overwrite it after this constructor.
     */
    public int buttonHeight;

    /**
     * The only background instance: every style getter changes and returns this same object, so
     * the newest style also changes a background that is already on screen.
     */
    private GradientDrawable backgroundDrawable;
    private int strokeWidth;
    /**
     * The bean last passed to bindBean; it stays null until the first bind, which is why the event
     * handlers check it.
     */
    public DownloadBean downloadBean;

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before buttonHeight is read below, because it is what sets buttonHeight from
        // the XML attributes.
        readStyleAttributes(context, attrs);

        int btnHeight = buttonHeight;
        backgroundDrawable = createProgressDrawable(
                getColorValue(R.color.gray_light_bg),
                btnHeight);

        // Assigned before any status hook in this class can call a style getter, since those
        // getters use it as the border width.
        strokeWidth = ResUtils.getDimensionPixelOffset(R.dimen.dp05);
        setProgressColors(
                getColorValue(R.color.gray_light_bg),
                getColorValue(R.color.primary_gray),
                btnHeight);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadButton);
        try {
            // Each attribute falls back to a dimension resource, so a layout that sets none of
            // them still gets a sized button.
            buttonHeight = typedArray.getDimensionPixelSize(R.styleable.DownloadButton_downloadButton_buttonHeight,
                    ResUtils.getDimensionPixelOffset(R.dimen.downloadbtn_height));
            int minWidth = typedArray.getDimensionPixelSize(R.styleable.DownloadButton_downloadButton_minWidth,
                    ResUtils.getDimensionPixelOffset(R.dimen.downloadbtn_width));
            int minHeight = typedArray.getDimensionPixelSize(R.styleable.DownloadButton_downloadButton_minHeight,
                    ResUtils.getDimensionPixelOffset(R.dimen.downloadbtn_height));

            statusView.setMinWidth(minWidth);
            statusView.setMinHeight(minHeight);
        } finally {
            // Runs in finally so the TypedArray is released even if reading an attribute throws.
            typedArray.recycle();
        }
    }

    @Override
    public void onPausedStatus(DownloadModel downloadModel) {
        // super runs first, so any background or text color the base class sets is replaced by the
        // styling that follows.
        super.onPausedStatus(downloadModel);
        statusView.setBackground(getTransparentSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onFailedStatus(DownloadModel downloadModel) {
        super.onFailedStatus(downloadModel);
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onUpgradeStatus() {
        super.onUpgradeStatus();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onWaitingStatus(DownloadModel downloadModel) {
        super.onWaitingStatus(downloadModel);
        // Waiting and installing share a filled, borderless background with muted text, unlike the
        // outlined styles of states the user can act on.
        statusView.setTextColor(getColorValue(R.color.text_4level));
        statusView.setBackground(getLightGreenSolidDrawable());
    }

    @Override
    public void onProgressStatus(DownloadModel downloadModel) {
        super.onProgressStatus(downloadModel);
        statusView.setBackground(getTransparentSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onDetailStatus() {
        super.onDetailStatus();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onFollowStatus() {
        super.onFollowStatus();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onFollowingStatus() {
        super.onFollowingStatus();
        // Following and subscribed states use a gray border and lighter text, unlike the
        // green-bordered states.
        statusView.setBackground(getWhiteSolidGrayBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.text_3level));
    }

    @Override
    public void onDetailStatusAlt() {
        super.onDetailStatusAlt();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onPayStatus() {
        super.onPayStatus();
        // Needs a bound downloadBean that carries a PriceInfo, because both are read without a
        // null check.
        PriceInfo priceInfo = downloadBean.getPriceInfo();
        String sellingPrice = priceInfo.getSellingPrice();
        String originalPrice = priceInfo.getOriginalPrice();
        String text;
        // Limited-time-free is checked first and shows a fixed string; otherwise the symbol is
        // joined to one price, e.g. a symbol of ¥ with hasSpecialPrice true and selling price "6"
        // shows "¥6", and with it false the original price is shown.
        if (priceInfo.isFreeForLimitedTime()) {
            text = ResUtils.getString(R.string.normal_download_btn_free_for_limited_time);
        } else {
            text = CurrencyUtils.getDefaultCurrencySymbol() + (priceInfo.hasSpecialPrice() ? sellingPrice : originalPrice);
        }
        // Set after super.onPayStatus, so this price text replaces any label the superclass
        // applied.
        statusView.setText(text);
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onDetailStatusBackup() {
        super.onDetailStatusBackup();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onSubscribeStatus() {
        super.onSubscribeStatus();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onSubscribedStatus() {
        super.onSubscribedStatus();
        statusView.setBackground(getWhiteSolidGrayBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.text_3level));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.btn_download;
    }

    /**
     * 下载状态改变
     */
    @RxSubscribe(tags = @Tag("tag.download.changed"))
    @Keep
    @Override
    public void onDownloadChanged(final NotifDownloadChangedInfo model) {
        super.onDownloadChanged(model);
    }

    /**
     * 安装包改变.
     *
     * @param intent the intent
     */
    @RxSubscribe(tags = @Tag("tag.apk.changed"))
    @Keep
    @Override
    public void onApkChanged(Intent intent) {
        super.onApkChanged(intent);
    }

    public void bindBean(DownloadBean bean) {
        // The upgrade flag is only recomputed for beans GameDownloadHelper reports as active; others
        // keep their existing flag.
        if (GameDownloadHelper.isActiveBean(bean)) {
            // The result of isIgnoredPackage is written into the bean's upgrade flag, changing the
            // bean passed in.
            boolean isUpgrade = isIgnoredPackage(bean);
            bean.setUpgrade(isUpgrade);
        }

        // Stored before bindModel, so any status hook reached during binding, such as onPayStatus,
        // reads this bean and not the previous one.
        this.downloadBean = bean;
        super.bindModel(bean);
    }

    // Names the list binders use for bindBean and unbindView.

    public void setDownloadInfo(DownloadBean bean) {
        bindBean(bean);
    }

    public void bind(DownloadBean bean) {
        bindBean(bean);
    }

    public void bindDownloadInfo(DownloadBean bean) {
        bindBean(bean);
    }

    public void bindDownload(DownloadBean bean) {
        bindBean(bean);
    }

    public void release() {
        unbindView();
    }

    public void destroy() {
        unbindView();
    }

    public void unbind() {
        unbindView();
    }

    public void recycle() {
        unbindView();
    }

    /**
     * All four getters change the shared backgroundDrawable and return it, so the value they
     * return is not a separate drawable.
     */
    public Drawable getLightGreenSolidDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.gray_light_bg));
        // A zero-width stroke removes any border that an earlier getter left on the shared
        // drawable.
        backgroundDrawable.setStroke(0, getColorValue(R.color.transparent));
        return backgroundDrawable;
    }

    public Drawable getTransparentSolidGreenBorderDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.transparent));
        backgroundDrawable.setStroke(strokeWidth, getColorValue(R.color.primary_gray));
        return backgroundDrawable;
    }

    public Drawable getWhiteSolidGrayBorderDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.white_bg));
        backgroundDrawable.setStroke(strokeWidth, getColorValue(R.color.outline));
        return backgroundDrawable;
    }

    public Drawable getWhiteSolidGreenBorderDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.white_bg));
        backgroundDrawable.setStroke(strokeWidth, getColorValue(R.color.primary_middle));
        return backgroundDrawable;
    }

    /**
     * 游戏预约状态改变
     *
     * @param event 通知事件
     */
    @RxSubscribe(tags = @Tag("tag.game.appointment"))
    @Keep
    public void onGameAppointmentChanged(AppointmentChangedEvent event) {
        DownloadBean bean = downloadBean;
        // Events that arrive before any bean is bound are ignored.
        if (bean == null) return;
        AppointmentHelper.applyAppointmentChange(bean, event);
        // Rebinding after applyAppointmentChange lets the status hooks show the updated
        // appointment state.
        bindBean(downloadBean);
    }

    /**
     * 游戏升级包列表获取完成
     *
     * @param event 通知事件
     */
    @RxSubscribe(tags = @Tag("game_upgrade_list_get_complete_event"))
    @Keep
    public void onGameUpgradeListGetCompleteEvent(GameUpgradeListEvent event) {
        // Rebinds the current bean so the upgrade flag is recomputed against the newly loaded
        // list.
        bindBean(downloadBean);
    }

    @RxSubscribe(tags = @Tag("game_newest_price_event"))
    @Keep
    public void onGameNewestPriceEvent(PriceInfo priceInfo) {
        // Only a price whose game id matches the bound bean's app id is applied; price events for
        // other games are dropped.
        if (downloadBean == null
                || priceInfo == null
                || downloadBean.getAppId() != priceInfo.getGameId()) {
            return;
        }

        downloadBean.setPriceInfo(priceInfo);
        // The purchased flag follows isFreeForLimitedTime, so a price that is not limited-time
        // free clears an earlier true value.
        downloadBean.setPurchased(priceInfo.isFreeForLimitedTime());
        bindBean(downloadBean);

        // The automatic click happens only while lifecycleState is ON_RESUME and the price asks
        // for a download.
        if (lifecycleState == Lifecycle.Event.ON_RESUME && priceInfo.needDownload) {
            // The flag is cleared before the click, so if the same PriceInfo arrives again it does
            // not cause a second click.
            priceInfo.needDownload = false;
            View clickView = getClickView();
            clickView.performClick();
        }
    }

    @RxSubscribe(tags = @Tag("game_pay_success"))
    @Keep
    public void onGamePaySuccess(TimestampHolder timestampHolder) {
        // Only an enabled holder whose timestamp equals the bound bean's app id marks the bean as
        // purchased.
        if (downloadBean == null || !timestampHolder.isEnabled() || downloadBean.getAppId() != timestampHolder.getTimestamp()) return;
        downloadBean.setPurchased(true);
        bindBean(downloadBean);
    }

    @Override
    public void onInstalling(DownloadModel downloadModel) {
        super.onInstalling(downloadModel);
        // Uses the same muted text and filled background as the waiting state.
        statusView.setTextColor(getColorValue(R.color.text_4level));
        statusView.setBackground(getLightGreenSolidDrawable());
    }

    @Override
    public void onTryPlayStatus() {
        super.onTryPlayStatus();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onDownloadStatus() {
        super.onDownloadStatus();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onInstallStatus() {
        super.onInstallStatus();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onPlayStatus() {
        super.onPlayStatus();
        statusView.setBackground(getWhiteSolidGreenBorderDrawable());
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }
}
