/*
 * Drives the bottom download button on a game detail page, restyling it for each download state
 * that BaseNDownloadView reports. Most status overrides call super first and then set the
 * container background, icon, text color and sometimes the text, so the look set here wins. Every
 * background comes from one shared GradientDrawable that each getter recolors in place. bind
 * applies a DownloadBean and wires the ExpandFloatView for download-channel switching, which
 * onChannelChanged handles. Event-bus handlers for appointment, price and payment changes update
 * the bean and re-apply it through applyBean.
 */
package com.sellavo.play.view.download;

import app.common.AppointmentHelper;
import app.common.Analytics;
import app.common.CurrencyUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.PriceInfo;
import com.sellavo.play.view.ExpandFloatView;
import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadChangedKind;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadResponseHandler;
import com.m4399.download.IAppDownloadModel;
import com.m4399.download.Kidnap.KidnapHandler;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import event.TimestampHolder;
import app.event.AppointmentChangedEvent;

public class GameDetailBottomDownloadButton extends BaseNDownloadView {

    private final View container;
    private final ImageView icon;
    /**
     * Shared by every get*Drawable getter; each call recolors this one object, so the getter
     * called last decides how the container looks.
     */
    private final GradientDrawable backgroundDrawable;

    private DownloadBean downloadBean;
    private DownloadStateListener stateListener;
    private ExpandFloatView floatView;
    private ClickInterceptor clickInterceptor;
    private DownloadClickListener clickHandler;

    /**
     * Formatted size cached by applyBean; the download labels append it unless it is empty or "0".
     */
    private String totalSize = "";
    /**
     * Set once an Add change for this package arrives and never cleared in this class;
     * refreshStatus passes it to stateListener.
     */
    private boolean justAdded = false;
    /**
     * Set when a running download accepts a channel interrupt; onUpdateProgress then restores the
     * hidden float view.
     */
    private boolean channelSwitched = false;

    public GameDetailBottomDownloadButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        container = findViewById(R.id.download_container);
        icon = findViewById(R.id.icon);
        // The 12dp corner radius is converted to pixels once and used for both the shared
        // background and the progress colors.
        int radius = DensityUtils.dp2px(12f);
        backgroundDrawable = createProgressDrawable(getColorValue(R.color.gray_light_bg), radius);
        setProgressColors(getColorValue(R.color.gray_light_bg),
                getColorValue(R.color.primary_gray), radius);
    }

    @Override
    public View getClickView() {
        return container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.btn_game_detail_bottom_download;
    }

    @Override
    public void onDownloadStatus() {
        super.onDownloadStatus();
        container.setBackground(getGreenSolidDrawable());
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_download_white);
        statusView.setTextColor(getColorValue(R.color.white));
        // Replaces the text set by super: the download label plus the size, so totalSize "35MB"
        // gives the label, a space and "35MB", while "0" or "" gives the label alone.
        StringBuilder str = new StringBuilder(ResUtils.getString(R.string.game_download_status_download));
        if (!TextUtils.isEmpty(totalSize) && !totalSize.equals("0")) {
            str.append(" ").append(totalSize);
        }
        statusView.setText(str.toString());
    }

    @Override
    public void onTryPlayStatus() {
        // Reuses the full download styling, then overwrites only the text with the try-play label
        // and the same size rule.
        onDownloadStatus();
        StringBuilder str = new StringBuilder(ResUtils.getString(R.string.game_download_status_download_try));
        if (!TextUtils.isEmpty(totalSize) && !totalSize.equals("0")) {
            str.append(" ").append(totalSize);
        }
        statusView.setText(str.toString());
    }

    @Override
    public void onUpgradeStatus() {
        super.onUpgradeStatus();
        container.setBackground(getGreenSolidDrawable());
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_upgrade);
        statusView.setTextColor(getColorValue(R.color.white));
    }

    @Override
    public void onSubscribeStatus() {
        super.onSubscribeStatus();
        statusView.setTextColor(getColorValue(R.color.white));
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_subscribe);
        container.setBackground(getGreenSolidDrawable());
    }

    @Override
    public void onSubscribedStatus() {
        super.onSubscribedStatus();
        statusView.setTextColor(getColorValue(R.color.text_4level));
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_subscribed);
        container.setBackground(getWhiteSolidGrayBorderDrawable());
    }

    @Override
    public void onFollowStatus() {
        super.onFollowStatus();
        statusView.setTextColor(getColorValue(R.color.white));
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_follow);
        container.setBackground(getGreenSolidDrawable());
    }

    @Override
    public void onFollowingStatus() {
        super.onFollowingStatus();
        statusView.setTextColor(getColorValue(R.color.text_4level));
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_following);
        container.setBackground(getWhiteSolidGrayBorderDrawable());
    }

    @Override
    public void onPlayStatus() {
        super.onPlayStatus();
        container.setBackground(getWhiteSolidGreenBorderDrawable());
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_launch);
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onInstallStatus() {
        super.onInstallStatus();
        container.setBackground(getGreenSolidDrawable());
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_setting_white);
        statusView.setTextColor(getColorValue(R.color.white));
    }

    @Override
    public void onDetailStatus() {
        super.onDetailStatus();
        container.setBackground(getGraySolidDrawable());
        icon.setVisibility(GONE);
        statusView.setTextColor(getColorValue(R.color.text_4level));
        statusView.setText(R.string.please_wating);
    }

    @Override
    public void onPayStatus() {
        super.onPayStatus();
        // Needs downloadBean and its PriceInfo to be set, since neither is null-checked here.
        PriceInfo priceInfo = downloadBean.getPriceInfo();
        String sellingPrice = priceInfo.getSellingPrice();
        String originalPrice = priceInfo.getOriginalPrice();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String symbol = CurrencyUtils.getDefaultCurrencySymbol();
        // Limited-time free shows the free label at 15sp, two spaces, then the original price at
        // 12sp in white_60 with a strikethrough.
        if (priceInfo.isFreeForLimitedTime()) {
            builder.append(ResUtils.getString(R.string.gamedetail_download_btn_free_for_limited_time));
            builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(15f)), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append("  ");
            int start = builder.length();
            builder.append(symbol).append(originalPrice);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(12f)), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.white_60)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new StrikethroughSpan(), start, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // Otherwise the main price is at 15sp: selling price when there is a special price,
            // else original; with symbol "$", selling "6" and original "12" the text reads "$6
            // $12" with "$12" struck through.
            int start = builder.length();
            builder.append(symbol).append(priceInfo.hasSpecialPrice() ? sellingPrice : originalPrice);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(15f)), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (priceInfo.hasSpecialPrice()) {
                builder.append("  ");
                start = builder.length();
                builder.append(symbol).append(originalPrice);
                builder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(12f)), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.white_60)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new StrikethroughSpan(), start, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        statusView.setText(builder);
        container.setBackground(getGreenSolidDrawable());
        icon.setVisibility(GONE);
        statusView.setTextColor(getColorValue(R.color.white));
    }

    @Override
    public void onDetailStatusAlt() {
        super.onDetailStatusAlt();
        container.setBackground(getGreenSolidDrawable());
        icon.setVisibility(VISIBLE);
        icon.setImageResource(R.drawable.ic_download_white);
        statusView.setTextColor(getColorValue(R.color.white));
        statusView.setText(R.string.go_web_download);
    }

    @Override
    public void onDetailStatusBackup() {
        super.onDetailStatusBackup();
        container.setBackground(getGraySolidDrawable());
        icon.setVisibility(GONE);
        statusView.setTextColor(getColorValue(R.color.text_4level));
        statusView.setText(R.string.now_not_download);
    }

    @Override
    public void onInstalling(DownloadModel downloadModel) {
        // The waiting style is applied before super, and the installing text is set last so it
        // replaces whatever text the earlier calls wrote.
        onWaitingStatus(downloadModel);
        super.onInstalling(downloadModel);
        statusView.setText(R.string.game_download_status_installing);
    }

    @Override
    public void onProgressStatus(DownloadModel downloadModel) {
        super.onProgressStatus(downloadModel);
        container.setBackground(getTransparentDrawable());
        icon.setVisibility(GONE);
        statusView.setTextColor(getColorValue(R.color.primary_dark));
        // This local shadows the field and holds the download speed, so the text is the progress,
        // two spaces, then the speed.
        String totalSize = downloadModel.getDownloadSpeed();
        String progress = downloadModel.getProgress();
        statusView.setText(progress + "  " + totalSize);
    }

    @Override
    public void onWaitingStatus(DownloadModel downloadModel) {
        super.onWaitingStatus(downloadModel);
        container.setBackground(getLightGreenSolidDrawable());
        icon.setVisibility(GONE);
        statusView.setTextColor(getColorValue(R.color.primary_dark));
    }

    @Override
    public void onPausedStatus(DownloadModel downloadModel) {
        super.onPausedStatus(downloadModel);
        container.setBackground(getTransparentDrawable());
        icon.setVisibility(GONE);
        statusView.setTextColor(getColorValue(R.color.primary_dark));
        String progress = downloadModel.getProgress();
        statusView.setText(ResUtils.getString(R.string.game_download_status_continue) + " " + progress);
        // The bar takes its value from getThousandProgressNumber, so a paused download still shows
        // how far it got.
        setProgress(downloadModel.getThousandProgressNumber());
    }

    @Override
    public void onFailedStatus(DownloadModel downloadModel) {
        super.onFailedStatus(downloadModel);
        container.setBackground(getWhiteSolidGreenBorderDrawable());
        icon.setVisibility(GONE);
        statusView.setTextColor(getColorValue(R.color.primary_dark));
        statusView.setText(R.string.game_download_status_retry);
    }

    @Override
    public boolean isIgnoredPackage(DownloadBean model) {
        // Delegates to needsUpgrade; applyBean stores the result as the bean's upgrade flag.
        return needsUpgrade(model);
    }

    /**
     * Null is ignored. The size and upgrade flag are stored before super.bindModel, so any status
     * callback that binding leads to reads the new bean and size.
     */
    private void applyBean(DownloadBean model) {
        if (model == null) return;
        downloadBean = model;
        totalSize = downloadBean.getFormatTotalSize();
        model.setUpgrade(isIgnoredPackage(downloadBean));
        super.bindModel(downloadBean);
    }

    @Override
    public View.OnClickListener createClickListener(IAppDownloadModel model) {
        // Kept in clickHandler so continueDownload can later start the download held back for the
        // share prompt.
        clickHandler = new DownloadClickListener(getContext(), model) {
            @Override
            public boolean shouldShowShare() {
                // When an interceptor is set and no download record exists for the package, the
                // interceptor is asked with a null view; a false answer forces the share prompt.
                if (clickInterceptor != null && DownloadManager.getInstance().getDownloadInfo(packageName) == null) {
                    if (!clickInterceptor.intercept(null)) {
                        return true;
                    }
                }
                return super.shouldShowShare();
            }
        };
        return clickHandler;
    }

    /**
     * Sets the interceptor consulted by shouldShowShare; pass null to remove it.
     */
    public void setMyOnClickListener(ClickInterceptor listener) {
        clickInterceptor = listener;
    }

    /**
     * floatView must be non-null, because its channel listener is set without a check.
     * stateListener is assigned after applyBean, so a refresh during that call still sees the
     * previous listener.
     */
    public void bind(DownloadBean model, ExpandFloatView floatView, DownloadStateListener listener) {
        this.floatView = floatView;
        applyBean(model);
        this.stateListener = listener;
        if (downloadModel != null) {
            // The current channel is read from the download URL so the float view starts on the
            // line already in use.
            int channel = KidnapHandler.getChannel(downloadModel.getDownloadUrl());
            this.floatView.setChannel(channel, packageName);
        }
        this.floatView.setChannelChangeListener(c -> {
            onChannelChanged(c);
        });
    }

    /**
     * Uses the bound model, or else the manager's record for the package; returns if there is none
     * or the channel is already the one in its URL.
     */
    public void onChannelChanged(int channel) {
        DownloadModel model = downloadModel != null
                ? downloadModel
                : DownloadManager.getInstance().getDownloadInfo(packageName);
        if (model == null) return;
        if (channel == KidnapHandler.getChannel(model.getDownloadUrl())) return;
        DownloadResponseHandler handler = model.getDownloadResponseHandler();
        // With a response handler the download is asked to switch mid-transfer, and the float view
        // is reset only if it accepts; without one the host is simply changed.
        if (handler != null) {
            if (handler.setInterrupt(channel)) {
                channelSwitched = true;
                floatView.reset(false);
            }
        } else {
            model.changeDownloadHost(channel);
        }
        // Logged and toasted whenever the early returns are passed, whether or not setInterrupt
        // accepted the switch.
        Analytics.logEvent("change_line");
        ToastUtils.show(R.string.channel_result);
    }

    /**
     * A stroke width of 0 clears any border left by one of the bordered getters, since the
     * drawable is shared.
     */
    public Drawable getGraySolidDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.gray_light_bg));
        backgroundDrawable.setStroke(0, 0);
        return backgroundDrawable;
    }

    public Drawable getGreenSolidDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.primary_middle));
        backgroundDrawable.setStroke(0, 0);
        return backgroundDrawable;
    }

    public Drawable getLightGreenSolidDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.gray_light_bg));
        backgroundDrawable.setStroke(0, 0);
        return backgroundDrawable;
    }

    public Drawable getTransparentDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.transparent));
        backgroundDrawable.setStroke(0, 0);
        return backgroundDrawable;
    }

    /**
     * Bordered styles use a 1dp stroke: gray text_5level here, primary_dark in the green-border
     * variant.
     */
    public Drawable getWhiteSolidGrayBorderDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.white_bg));
        backgroundDrawable.setStroke(DensityUtils.dp2px(1f), getColorValue(R.color.text_5level));
        return backgroundDrawable;
    }

    public Drawable getWhiteSolidGreenBorderDrawable() {
        backgroundDrawable.setColor(getColorValue(R.color.white_bg));
        backgroundDrawable.setStroke(DensityUtils.dp2px(1f), getColorValue(R.color.primary_dark));
        return backgroundDrawable;
    }

    @Override
    protected void refreshStatus() {
        // After the base refresh, reports the package name and whether an Add event has been seen
        // for it.
        super.refreshStatus();
        if (stateListener != null) {
            stateListener.onStateChanged(packageName, justAdded);
        }
    }

    @Override
    public void unbindView() {
        // After this, continueDownload does nothing and the price and payment handlers return
        // early because the bean is null.
        super.unbindView();
        downloadBean = null;
        floatView = null;
        clickHandler = null;
    }

    @Override
    @RxSubscribe(tags = @Tag("tag.apk.changed"))
    @Keep
    public void onApkChanged(Intent intent) {
        super.onApkChanged(intent);
    }

    @Override
    @RxSubscribe(tags = @Tag("tag.download.changed"))
    @Keep
    public void onDownloadChanged(NotifDownloadChangedInfo info) {
        super.onDownloadChanged(info);
        // justAdded turns true only for an Add change about this view's own package.
        if (info == null) return;
        if (!isCurrentPackage(info.getDownloadModel())) return;
        if (info.getDownloadChangedKind() != DownloadChangedKind.Add) return;
        justAdded = true;
    }

    @RxSubscribe(tags = @Tag("tag.game.appointment"))
    @Keep
    public void onGameAppointmentChanged(AppointmentChangedEvent event) {
        // The bean is updated first, then re-applied so the status is computed from the new
        // appointment state.
        AppointmentHelper.updateAppointment(downloadBean, event);
        applyBean(downloadBean);
    }

    @RxSubscribe(tags = @Tag("game_newest_price_event"))
    @Keep
    public void onGameNewestPriceEvent(PriceInfo priceInfo) {
        if (downloadBean == null || priceInfo == null) return;
        // Matches on the app id, stores the new price and marks the game purchased exactly when it
        // is free for a limited time.
        if (downloadBean.getAppId() == priceInfo.getGameId()) {
            downloadBean.setPriceInfo(priceInfo);
            downloadBean.setPurchased(priceInfo.isFreeForLimitedTime());
            applyBean(downloadBean);
            // needDownload is cleared before performClick, so a resumed page starts the download
            // once rather than on every repeat of this event.
            if (lifecycleState == Lifecycle.Event.ON_RESUME && priceInfo.needDownload) {
                priceInfo.needDownload = false;
                container.performClick();
            }
        }
    }

    @RxSubscribe(tags = @Tag("game_pay_success"))
    @Keep
    public void onGamePaySuccess(TimestampHolder holder) {
        if (downloadBean != null && holder.isEnabled()) {
            // The holder's timestamp is compared with the app id; a match marks the bean purchased
            // and re-applies it.
            if (downloadBean.getAppId() == holder.getTimestamp()) {
                downloadBean.setPurchased(true);
                applyBean(downloadBean);
            }
        }
    }

    /**
     * Receives packageName as key together with the justAdded flag on each status refresh.
     */
    public interface DownloadStateListener {

        void onStateChanged(String key, boolean justAdded);
    }

    /**
     * Called from shouldShowShare with a null view; returning false makes the share prompt show.
     */
    public interface ClickInterceptor {

        boolean intercept(View view);
    }

    @Override
    public void onUpdateProgress(DownloadModel downloadModel) {
        super.onUpdateProgress(downloadModel);
        // channelSwitched is not cleared here, so every progress update while the float view is
        // hidden resets it with true.
        if (channelSwitched && floatView != null && floatView.getVisibility() == GONE) {
            floatView.reset(true);
        }
    }

    /**
     * Replays a download whose start was held for the share prompt. Does nothing before a click
     * got that far.
     */
    public void continueDownload() {
        if (clickHandler != null) {
            clickHandler.startPendingDownload();
        }
    }
}
