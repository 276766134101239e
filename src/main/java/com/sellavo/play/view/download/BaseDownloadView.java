/*
 * An abstract FrameLayout that shows one app's download state as a label and a progress bar on a
 * 0–1000 scale. bindModel stores the app model and package name, looks up that package's
 * DownloadModel in DownloadManager and listens to it, then asks DownloadHelper to resolve the
 * current state with this view as the listener. The IDownloadUIChangedListener callbacks turn each
 * resolved state into one of the abstract on...Status hooks that subclasses draw. Download change
 * events are posted to the view's message queue and dropped unless they match packageName. RxBus,
 * ButtonStyler and listener registration follow window attach, bindModel, detach and the lifecycle
 * ON_DESTROY event, and onAttachedToWindow binds the last model again.
 */
package com.sellavo.play.view.download;

import app.common.AppPackageUtils;
import app.common.ButtonStyler;
import app.common.GameDownloadHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import app.event.DownloadBtnClickEvent;
import app.install.PackageUtils;

import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.m4399.download.DownloadChangedKind;
import com.m4399.download.DownloadChangedListener;
import com.m4399.download.DownloadHelper;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.IAppDownloadModel;
import com.m4399.download.IDownloadUIChangedListener;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.rxbus.RxBus;

import java.io.File;

public abstract class BaseDownloadView extends FrameLayout implements DownloadChangedListener, IDownloadUIChangedListener, LifecycleEventObserver {

    public TextView statusView;
    public ProgressBar progressBar;

    protected IAppDownloadModel appModel;
    protected DownloadModel downloadModel;
    /**
     * Last lifecycle event passed to onStateChanged; only written here.
     */
    protected Lifecycle.Event lifecycleState;
    /**
     * Set only by bindModel; the package filters below compare against it.
     */
    protected String packageName;
    /**
     * When true, download lookups use packageName with "1" appended. It is set by bindModel and
     * updated again from change events before each new lookup.
     */
    private boolean virtualApp;

    /**
     * Detach unregisters from RxBus only while this is true and registerOnBind is false.
     */
    public boolean unregisterOnDetach = true;
    /**
     * When true, bindModel also registers with RxBus, and detaching leaves that registration in
     * place; unbindView is then what removes it.
     */
    public boolean registerOnBind = false;

    public BaseDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates the subclass layout into this view. If the layout lacks either id, the field
        // stays null, which is why progress writes check progressBar first.
        View rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        statusView = rootView.findViewById(R.id.downloadview_status);
        progressBar = rootView.findViewById(R.id.downloadview_pb);
        if (progressBar != null) {
            // 1000 steps, matching the getThousandProgressNumber values that subclasses pass to
            // setProgress.
            progressBar.setMax(1000);
            setProgress(0);
        }
    }

    private void reportClick(IAppDownloadModel appModel, View view) {
        // The BigDataInfo tag may be absent, giving null. appModel must be a DownloadBean or the
        // cast throws.
        BigDataInfo bigDataInfo = (BigDataInfo) getClickView().getTag(R.id.big_data);
        DownloadBtnClickEvent event = new DownloadBtnClickEvent(bigDataInfo,
                this.getClass().getSimpleName(),
                (DownloadBean) appModel,
                ButtonStyler.getSource(getContext()));
        EventBus.getDefault().post(event);
    }

    /**
     * 更新进度/状态
     *
     * @param info
     * @param kind
     */
    private void dispatchDownloadChange(DownloadModel info, DownloadChangedKind kind) {
        // Events for other packages are ignored. packageName must already be set by bindModel,
        // because equals is called on it.
        if (!packageName.equals(info.getPackageName())) return;
        if (kind == DownloadChangedKind.Progess) {
            // Progress events are dropped while the attached model's status is 3. With no attached
            // model they always go through.
            if ((downloadModel == null) || (downloadModel.getStatus() != 3)) {
                onUpdateProgress(info);
            }
        } else {
            // Any other kind of change first re-reads the virtual flag, so the refresh below may
            // switch to the "1"-suffixed key.
            virtualApp = info.isVirtualApp();
            refreshStatus();
        }
    }

    private void detachDownloadModel() {
        if (downloadModel != null) {
            downloadModel.removeDownloadChangedListener(this);
            // Clearing the reference lets a later attachDownloadModel add the listener again.
            downloadModel = null;
        }
    }

    /**
     * Swaps listeners only when the manager returns a different instance than the one held. For
     * example, package "a.b" with virtualApp set looks up "a.b1". A null lookup just drops the old
     * listener. appModel must be set, because its upgrade flag is copied onto the new model.
     */
    private void attachDownloadModel() {
        if (TextUtils.isEmpty(packageName)) return;
        String pkgName = packageName;
        if (virtualApp) {
            pkgName += "1";
        }
        DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(pkgName);
        if (this.downloadModel != downloadModel) {
            if (this.downloadModel != null) {
                this.downloadModel.removeDownloadChangedListener(this);
            }
            this.downloadModel = downloadModel;
            if (this.downloadModel != null) {
                this.downloadModel.setUpgrade(appModel.isUpgrade());
                this.downloadModel.addDownloadChangedListener(this);
            }
        }
    }

    /**
     * 更新状态
     */
    protected void refreshStatus() {
        // Builds the same key as attachDownloadModel. DownloadHelper gets the sai package name and
        // this view as the listener to call with the state it resolves.
        String pkgName = packageName;
        if (virtualApp) {
            pkgName += "1";
        }
        DownloadHelper.onDownloadStatusChanged(pkgName, getSaiPkgName(), this);
    }

    /**
     * 是否是可用的状态显示
     *
     * @param status 状态
     * @return 是否是可用的状态
     */
    public boolean isStatusValid(int status) {
        return GameDownloadHelper.isActiveStatus(status);
    }

    /**
     * 数据绑定
     *
     * @param appDownloadModel 游戏详情 or 游戏下载中的游戏实体
     */
    public void bindModel(IAppDownloadModel appDownloadModel) {
        // A null model is ignored, which also makes onAttachedToWindow do nothing before the first
        // bind.
        if (appDownloadModel == null) return;

        ButtonStyler.register(getContext(), this);

        if (registerOnBind) {
            // The isRegistered check stops a second registration when onAttachedToWindow has
            // already registered.
            if (!RxBus.get().isRegistered(this)) {
                RxBus.get().register(this);
            }
        }
        this.appModel = appDownloadModel;
        this.packageName = appDownloadModel.getPackageName();
        this.virtualApp = appDownloadModel.isVirtualApp();
        // Must run after packageName, virtualApp and appModel are set, since attachDownloadModel
        // reads all three.
        attachDownloadModel();

        // For active statuses, the live download state and the subclass click listener are used.
        // Any other status gets a fixed label from updateStatusText and an enabled click view
        // whose tap only posts a DownloadBtnClickEvent.
        if (isStatusValid(appDownloadModel.getStatus())) {
            refreshStatus();
            getClickView().setOnClickListener(createClickListener(appDownloadModel));
        } else {
            updateStatusText(appDownloadModel.getStatus());
            getClickView().setEnabled(true);
            getClickView().setOnClickListener(v -> reportClick(appDownloadModel, v));
        }
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void updateStatusText(int status);

    /**
     * 创建点击事件
     *
     * @param appDownloadModel 游戏下载实体
     * @return 点击事件
     */
    protected abstract View.OnClickListener createClickListener(IAppDownloadModel appDownloadModel);

    /**
     * 获取布局资源
     *
     * @return 布局资源
     */
    protected abstract int getLayoutId();

    @Override
    public void onDownloadChanged(DownloadChangedKind downloadChangedKind, DownloadModel info) {
        if (info == null) return;
        // Posting moves the handling onto the view's message queue instead of the thread that made
        // the callback. The package filter is applied there.
        post(() -> dispatchDownloadChange(info, downloadChangedKind));
    }

    /**
     * 判断是否是相同的包
     *
     * @param pkg 包名
     * @return 是否是相同的包名
     */
    public final boolean isSamePackage(String pkg) {
        // Null or empty names never match, even when packageName is also empty.
        if (TextUtils.isEmpty(pkg)) return false;
        return pkg.equals(packageName);
    }

    protected void onApkChanged(Intent intent) {
        String pkgName = GameDownloadHelper.getIntentData(intent);
        // Only intents naming exactly this package are handled. Removals return early while the
        // package is still installed.
        if (!isSamePackage(pkgName)) return;
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // 仍安装着(含去掉 .kbinstaller 后的包或 sai 包)时不处理
            boolean isInstalled = ApkInstallHelper.checkInstalled(packageName);
            if (!isInstalled) {
                // Example: packageName "x.kbinstaller" has been removed, but "x" is installed, so
                // nothing changes. The sai package is only checked when the name lacks this
                // suffix.
                if (pkgName.endsWith(".kbinstaller")) {
                    String pkg = pkgName.replace(".kbinstaller", "");
                    isInstalled = ApkInstallHelper.checkInstalled(pkg);
                } else if (!TextUtils.isEmpty(getSaiPkgName())) {
                    isInstalled = ApkInstallHelper.checkInstalled(getSaiPkgName());
                }
            }
            if (isInstalled) return;
        }
        // Replacements and real removals clear the upgrade flag, so a later onInstalled shows play
        // instead of upgrade. Other actions change nothing.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            appModel.setUpgrade(false);
            refreshStatus();
        }
    }

    @Override
    public void onInstalling(DownloadModel download) {

    }

    @Override
    public void onSuccess(DownloadModel download) {
        onInstallStatus();
    }

    @Override
    public void onFileMd5Error(DownloadModel download) {
        onFailedStatus(download);
    }

    @Override
    public void onFailure(DownloadModel download) {
        onFailedStatus(download);
    }

    @Override
    public void onCancel(DownloadModel download) {
        // Nothing happens before a bind. Otherwise an app model with status 101 falls back to
        // try-play and any other status to download.
        if (appModel != null) {
            if (appModel.getStatus() == 101) {
                onTryPlayStatus();
            } else {
                onDownloadStatus();
            }
        }
    }

    @Override
    public void onUnInstalled(DownloadModel download) {

    }

    @Override
    public void onSpaceError(DownloadModel download) {
        onFailedStatus(download);
    }

    @Override
    public void onConfirmNetwork(DownloadModel download) {

    }

    @Override
    public void onInstalled(DownloadModel download) {
        // Requires a bound appModel. Its upgrade flag chooses between the upgrade and play labels.
        if (appModel.isUpgrade()) {
            onUpgradeStatus();
        } else {
            onPlayStatus();
        }
    }

    @Override
    public void onInstalledAndNoFile(DownloadModel download) {
        if (appModel.isUpgrade()) {
            onUpgradeStatus();
        } else {
            onPlayStatus();
        }
    }

    @Override
    public void onRunning(DownloadModel download) {
        // Status codes 2, 3 and 12 all show as paused. Codes not listed here leave the view
        // unchanged.
        switch (download.getStatus()) {
            case 0:
                onProgressStatus(download);
                break;
            case 2:
            case 3:
            case 12:
                onPausedStatus(download);
                break;
            case 1:
                onWaitingStatus(download);
                break;
            case 7:
                onFailedStatus(download);
                break;
        }
    }

    @Override
    public void onUpdateProgress(DownloadModel download) {
        onProgressStatus(download);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on every attach, whatever registerOnBind says.
        if (!RxBus.get().isRegistered(this)) {
            RxBus.get().register(this);
        }
        // Binds the stored model again so a view that is reattached redraws from the current
        // download state.
        bindModel(appModel);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unregisterOnDetach && !registerOnBind) {
            if (RxBus.get().isRegistered(this)) {
                RxBus.get().unregister(this);
            }
        }
    }

    public final boolean isCurrentPackage(DownloadModel downloadModel) {
        if (downloadModel == null) return false;
        return isSamePackage(downloadModel.getPackageName());
    }

    /**
     * Only Add events for this package have an effect. They pick up a download entry created after
     * bindModel, attach to it and refresh.
     */
    public void onDownloadChanged(NotifDownloadChangedInfo info) {
        if (info == null) return;
        DownloadModel downloadModel = info.getDownloadModel();
        if (!isCurrentPackage(downloadModel)) {
            return;
        }
        if (info.getDownloadChangedKind() == DownloadChangedKind.Add) {
            virtualApp = downloadModel.isVirtualApp();
            attachDownloadModel();
            refreshStatus();
        }
    }

    /**
     * 设置进度
     *
     * @param progress 进度值
     */
    protected void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    /**
     * 设置进度条颜色
     *
     * @param bgColor       背景颜色
     * @param progressColor 进度颜色
     * @param radius        圆角
     */
    public void setProgressColors(@ColorInt int bgColor, @ColorInt int progressColor, int radius) {
        // Builds a background layer and a progress layer clipped from the left. ProgressBar finds
        // them by the background and progress layer ids and sets the clip level from progress/max,
        // so the fill grows left to right.
        if (progressBar == null) return;

        Drawable supportGd = createProgressDrawable(bgColor, radius);
        Drawable progressGd = createProgressDrawable(progressColor, radius);
        Drawable progressClip = new ClipDrawable(progressGd, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        Drawable[] drawables = {supportGd, progressClip};

        LayerDrawable gd = new LayerDrawable(drawables);
        gd.setDrawableByLayerId(android.R.id.background, supportGd);
        gd.setDrawableByLayerId(android.R.id.progress, progressClip);
        progressBar.setProgressDrawable(gd);
    }

    public final int getColorValue(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public final GradientDrawable createShapeDrawable(@ColorInt int colorInt, int radius, int strokeWidth, @ColorInt int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // A radius of 0 or less keeps square corners, and the stroke is added only for a positive
        // width.
        if (radius > 0) {
            drawable.setCornerRadius(radius);
        }
        drawable.setColor(colorInt);
        if (strokeWidth > 0) {
            drawable.setStroke(Math.round(strokeWidth), strokeColor);
        }
        return drawable;
    }

    public final GradientDrawable createProgressDrawable(@ColorInt int bgColor, int radius) {
        // Fill only, with no stroke.
        return createShapeDrawable(bgColor, radius, 0, 0);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_DESTROY unbinds first, and every event, including that one, is then recorded in
        // lifecycleState.
        if (event == Lifecycle.Event.ON_DESTROY) {
            unbindView();
        }
        lifecycleState = event;
    }

    /**
     * 解绑
     */
    public void unbindView() {
        // Undoes bindModel: ButtonStyler, download listener, click listener and RxBus. appModel is
        // kept, so a later attach binds it again.
        ButtonStyler.unregister(getContext(), this);
        detachDownloadModel();
        getClickView().setOnClickListener(null);
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
    }

    /**
     * 获取 tag 文本, 无 tag 时返回""
     */
    @Override
    public String getTag() {
        // Never returns null: no tag gives "", any other tag its toString().
        if (super.getTag() == null) {
            return "";
        }
        return super.getTag().toString();
    }

    /**
     * 获取用于点击的控件
     */
    public View getClickView() {
        // Subclasses can return a child view instead. bindModel, reportClick and unbindView all
        // use this target.
        return this;
    }

    public boolean isIgnoredPackage(DownloadBean bean) {
        // True while GameUpgradeManager reports a download running for the bean's package.
        return GameUpgradeManager.getInstance().isDownloading(bean.getPackageName());
    }

    /**
     * 获取 sai 包名, 无数据时返回""
     */
    public String getSaiPkgName() {
        // Returns "" before the first bind.
        if (appModel == null) {
            return "";
        }
        return appModel.getSaiPkgName();
    }

    /**
     * 是否需要升级
     */
    public final boolean needsUpgrade(DownloadBean bean) {
        // An inactive bean has its upgrade flag cleared and never needs an upgrade, and neither
        // does an app that is not installed. The target is the larger of the bean's version and
        // the version of an already downloaded archive on disk. Example: bean 30, archive 32,
        // installed 31 gives 32 > 31, so true. The lookup key here never gets the "1" suffix.
        boolean valid = GameDownloadHelper.isActiveBean(bean);
        if (!valid) {
            bean.setUpgrade(false);
            return false;
        }

        if (!AppPackageUtils.isAppInstalled(bean.getPackageName(), getSaiPkgName())) {
            return false;
        }

        String file = bean.getPackageName();
        DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(file);
        long curNeedVersionCode = bean.getVersionCode();
        if (downloadModel != null
                && !TextUtils.isEmpty(downloadModel.getFileName())
                && new File(downloadModel.getFileName()).exists()) {
            long version = PackageUtils.getArchiveVersionCode(ContextUtils.getContext(), downloadModel.getFileName());
            curNeedVersionCode = Math.max(version, curNeedVersionCode);
        }

        long versionCode = PackageUtils.getVersionCode(ContextUtils.getContext(), bean.getPackageName());
        if (curNeedVersionCode > versionCode) {
            return true;
        }

        return false;
    }

    /**
     * 下载暂停
     *
     * @param info 下载实体
     */
    public abstract void onPausedStatus(DownloadModel info);

    /**
     * 下载失败
     *
     * @param info 下载实体
     */
    public abstract void onFailedStatus(DownloadModel info);

    /**
     * 下载等待
     *
     * @param info 下载实体
     */
    public abstract void onWaitingStatus(DownloadModel info);

    /**
     * 下载进度更新
     */
    public abstract void onProgressStatus(DownloadModel download);

    /**
     * 安装
     */
    public abstract void onInstallStatus();

    /**
     * 更新
     */
    public abstract void onUpgradeStatus();

    /**
     * 试玩状态
     */
    public abstract void onTryPlayStatus();

    /**
     * 下载
     */
    public abstract void onDownloadStatus();

    /**
     * 游戏
     */
    public abstract void onPlayStatus();
}
