/*
 * Extends the download button into a task row that shows a second progress bar, a speed label, a
 * "current/total" byte count and a game-size label. Each status override calls the DownloadButton
 * version for styling, then setProgressAndSpeedVisible chooses which labels appear. Active states
 * (waiting, progress, paused, failed) show progress and speed; every other state shows the game
 * size instead. setProgress copies each progress value into progressBar2, whose maximum is 1000.
 * Clicks caused by the superclass go to statusView through getClickView.
 */
package com.sellavo.play.view.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.PriceInfo;
import com.m4399.download.DownloadModel;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import app.event.GameUpgradeListEvent;
import event.TimestampHolder;

public class DownloadTaskView extends DownloadButton {
    /**
     * Shown as the speed when a download has failed, because no live speed is available then.
     */
    private final String initialSpeed = "0B/s";
    private TextView netSpeedText;
    private TextView progressText;
    /**
     * A second bar owned by this view; setProgress keeps it in step with the base progress.
     */
    private ProgressBar progressBar2;
    private View progressAndSpeedLayout;

    private TextView gameSizeText;

    public DownloadTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The four fields are looked up here and used without null checks, except progressBar2 in
        // setProgress.
        findViews();

        // Progress is on a 0–1000 scale, e.g. a value of 500 from setProgress fills half the bar.
        progressBar2.setMax(1000);
        progressBar2.setProgress(0);
        // Replaces any height the superclass read from attributes, so this view always uses the
        // default downloadbtn_height.
        buttonHeight = ResUtils.getDimensionPixelOffset(R.dimen.downloadbtn_height);

        setProgressColors(
                getColorValue(R.color.gray_light_bg),
                getColorValue(R.color.primary_gray),
                buttonHeight);

        // The inner bar uses the primary_middle fill on the gray track, with buttonHeight as the
        // size argument.
        setProgressBarDrawable(progressBar2,
                getColorValue(R.color.gray_light_bg),
                getColorValue(R.color.primary_middle),
                buttonHeight);
    }

    private void findViews() {
        netSpeedText = (TextView) findViewById(R.id.download_netSpeed);
        progressText = (TextView) findViewById(R.id.download_progress);
        progressBar2 = (ProgressBar) findViewById(R.id.download_pb);
        progressAndSpeedLayout = findViewById(R.id.progress_and_speed);
        gameSizeText=(TextView)findViewById(R.id.game_size);
    }

    /**
     * Shows either the progress-and-speed group or the game-size label, never both at once.
     */
    private void setProgressAndSpeedVisible(boolean value) {
        if(value){
            // Visibility changes only when the group is currently GONE or VISIBLE; if it is
            // INVISIBLE, neither view is changed.
            if (progressAndSpeedLayout.getVisibility() == View.GONE){
                progressAndSpeedLayout.setVisibility(View.VISIBLE);
                gameSizeText.setVisibility(View.GONE);
            }
        }else {
            if (progressAndSpeedLayout.getVisibility() == View.VISIBLE){
                progressAndSpeedLayout.setVisibility(View.GONE);
                gameSizeText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPausedStatus(DownloadModel downloadModel) {
        super.onPausedStatus(downloadModel);
        //暂停了
        setProgressAndSpeedVisible(true);
        // While paused, the speed label shows the paused string, and the byte count stays visible.
        netSpeedText.setText(R.string.game_download_status_paused);
        String currentSize = StringUtils.formatByteSize(downloadModel.getCurrentBytes());
        String downloadSize = StringUtils.formatByteSize(downloadModel.getDownloadSize());
        // Both byte counts are formatted and joined with "/", giving "downloaded/total".
        progressText.setText(currentSize + "/" + downloadSize);
    }

    @Override
    public void onFailedStatus(DownloadModel downloadModel) {
        super.onFailedStatus(downloadModel);

        setProgressAndSpeedVisible(true);
        // A failed task shows the fixed zero speed next to its last byte count.
        netSpeedText.setText(initialSpeed);
        String currentSize = StringUtils.formatByteSize(downloadModel.getCurrentBytes());
        String downloadSize = StringUtils.formatByteSize(downloadModel.getDownloadSize());
        progressText.setText(currentSize + "/" + downloadSize);
    }

    @Override
    public void onUpgradeStatus() {
        super.onUpgradeStatus();
        setProgressAndSpeedVisible(false);
    }

    @Override
    public void onWaitingStatus(DownloadModel downloadModel) {
        super.onWaitingStatus(downloadModel);
        setProgressAndSpeedVisible(true);

        // Waiting tasks have no speed yet, so the label is cleared rather than left showing an old
        // value.
        netSpeedText.setText("");
        String currentSize = StringUtils.formatByteSize(downloadModel.getCurrentBytes());
        String downloadSize = StringUtils.formatByteSize(downloadModel.getDownloadSize());
        progressText.setText(currentSize + "/" + downloadSize);
    }

    @Override
    public void onProgressStatus(DownloadModel downloadModel) {
        super.onProgressStatus(downloadModel);

        //正在下载
        setProgressAndSpeedVisible(true);

        // The speed string is shown as DownloadModel returns it, with no extra formatting.
        netSpeedText.setText(downloadModel.getDownloadSpeed());//每秒下载速度
        String currentSize = StringUtils.formatByteSize(downloadModel.getCurrentBytes());
        String downloadSize = StringUtils.formatByteSize(downloadModel.getDownloadSize());
        progressText.setText(currentSize + "/" + downloadSize);//下载进度
    }

    @Override
    public void onDetailStatus() {
        super.onDetailStatus();
        setProgressAndSpeedVisible(false);
    }

    @Override
    public void onDetailStatusAlt() {
        super.onDetailStatusAlt();
        setProgressAndSpeedVisible(false);
    }

    @Override
    public void onPayStatus() {
        super.onPayStatus();
        setProgressAndSpeedVisible(false);
    }

    @Override
    public void onDetailStatusBackup() {
        super.onDetailStatusBackup();
        setProgressAndSpeedVisible(false);
    }

    @Override
    public void onSubscribeStatus() {
        super.onSubscribeStatus();
        setProgressAndSpeedVisible(false);
    }

    @Override
    public void onSubscribedStatus() {
        super.onSubscribedStatus();
        setProgressAndSpeedVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.download_task;
    }

    @Override
    public void bindBean(DownloadBean bean) {
        // The size label is filled only for a non-null bean; super.bindBean is called either way.
        if (bean!=null){
            gameSizeText.setText(bean.getFormatTotalSize());
        }
        super.bindBean(bean);
    }

    public void setProgressBarDrawable(ProgressBar progressBar,
                                       int solidColor,
                                       int progressColor, int radius) {
        if (progressBar != null) {
            // The track and the fill each get their own GradientDrawable, so changing one color
            // does not affect the other.
            GradientDrawable backgroundDrawable = createProgressDrawable(solidColor, radius);
            GradientDrawable progressDrawable = createProgressDrawable(progressColor, radius);
            // ProgressBar sets the level of the progress layer, and ClipDrawable shows that
            // fraction of the fill from the left edge.
            ClipDrawable clipDrawable = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            Drawable[] layers = {backgroundDrawable, clipDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // The layer ids let ProgressBar find its track and its progress layer in the
            // LayerDrawable.
            layerDrawable.setDrawableByLayerId(android.R.id.background, backgroundDrawable);
            layerDrawable.setDrawableByLayerId(android.R.id.progress, clipDrawable);
            progressBar.setProgressDrawable(layerDrawable);
        }
    }

    /**
     * 安装游戏
     */
    @Override
    public void onInstalling(DownloadModel downloadModel) {
        super.onInstalling(downloadModel);
        setProgressAndSpeedVisible(false);
    }

    @Override
    protected void setProgress(int progress) {
        super.setProgress(progress);

        // progressBar2 may still be null if the superclass calls setProgress before findViews has
        // run.
        if (progressBar2 != null) {
            progressBar2.setProgress(progress);
        }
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

    @RxSubscribe(tags = @Tag("tag.game.appointment"))
    @Keep
    @Override
    public void onGameUpgradeListGetCompleteEvent(GameUpgradeListEvent event) {
        super.onGameUpgradeListGetCompleteEvent(event);
    }

    @RxSubscribe(tags = @Tag("game_newest_price_event"))
    @Keep
    @Override
    public void onGameNewestPriceEvent(PriceInfo priceInfo) {
        super.onGameNewestPriceEvent(priceInfo);
    }

    @RxSubscribe(tags = @Tag("game_pay_success"))
    @Keep
    @Override
    public void onGamePaySuccess(TimestampHolder timestampHolder) {
        super.onGamePaySuccess(timestampHolder);
    }

    @Override
    public void onTryPlayStatus() {
        super.onTryPlayStatus();
        setProgressAndSpeedVisible(false);

    }

    @Override
    public void onDownloadStatus() {
        super.onDownloadStatus();
        setProgressAndSpeedVisible(false);
    }

    @Override
    public void onInstallStatus() {
        super.onInstallStatus();
        setProgressAndSpeedVisible(false);
    }

    @Override
    public void onPlayStatus() {
        super.onPlayStatus();
        setProgressAndSpeedVisible(false);
    }

    /**
     * 安装包改变.
     */
    @RxSubscribe(tags = @Tag("tag.apk.changed"))
    @Keep
    @Override
    public void onApkChanged(Intent intent) {
        super.onApkChanged(intent);
    }

    @Override
    public View getClickView() {
        // statusView is the view the superclass's automatic click in onGameNewestPriceEvent
        // presses.
        return statusView;
    }
}
