/*
 * Bottom download button on the visitor detail screen that restyles the base status view. Each
 * show method lets the base set its text, then sets the container background, icon and text color,
 * and often replaces the text. bindDownloadBean records the formatted size, decides whether the
 * bean counts as an upgrade and then binds it through the base class. RxBus delivers
 * package-change intents to onApkChanged, which redraws the state for the bound package.
 */
package com.sellavo.play.ui.visitor.detail;

import app.common.AppPackageUtils;
import app.common.GameDownloadHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import app.install.PackageUtils;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import java.io.File;

public class VisitorDetailBottomButton extends DownloadStatusView {

  /**
   * Formatted size appended to the download label; empty or "0" leaves it out.
   */
  private String totalSize = "";

  private View downloadContainer;

  private ImageView iconView;

  /**
   * Every background getter recolors and returns this same instance, so only one color scheme
   * exists at a time and a drawable returned earlier changes with it.
   */
  private GradientDrawable solidDrawable;

  public VisitorDetailBottomButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    // These ids come from the layout named by getLayoutId, which the base constructor has already
    // inflated.
    downloadContainer = findViewById(R.id.download_container);
    iconView = findViewById(R.id.icon);
    // 默认背景
    solidDrawable = createRoundedDrawable(DensityUtils.dp2px(12));
    // Starts in the download look until a bean is bound; totalSize is still empty here, so no size
    // is appended.
    showDownload();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.btn_game_detail_bottom_download;
  }

  /**
   * Sets the bean's upgrade flag to false unless the bean is active and its app is installed; it
   * is then true only when the newest known version code is greater than the installed one.
   */
  private void updateUpgradeState(DownloadBean downloadBean) {
    if (!GameDownloadHelper.isActiveBean(downloadBean)) {
      downloadBean.setUpgrade(false);
      return;
    }

    if (downloadBean == null) {
      downloadBean.setUpgrade(false);
      return;
    }

    //先判断是否安装
    if (!AppPackageUtils.isAppInstalled(downloadBean.getPackageName(), downloadBean.getSaiPkgName())) {
      downloadBean.setUpgrade(false);
      return;
    }

    boolean isUpgrade = false;
    String packageName = downloadBean.getPackageName();
    DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(packageName);
    long downloadCode = downloadBean.getVersionCode();
    // A downloaded file that still exists contributes its archive version code, and the larger
    // code wins; for example, bean code 10 and archive code 12 give 12.
    if (downloadModel != null
      && !TextUtils.isEmpty(downloadModel.getFileName())
      && new File(downloadModel.getFileName()).exists()) {
      long archiveCode = PackageUtils.getArchiveVersionCode(ContextUtils.getContext(), downloadModel.getFileName());
      downloadCode = Math.max(archiveCode, downloadCode);
    }

    // With downloadCode 12 and installed code 11 the bean is marked as an upgrade; with 12
    // installed it is not.
    if (downloadCode > PackageUtils.getVersionCode(ContextUtils.getContext(), downloadBean.getPackageName())) {
      isUpgrade = true;
    }
    if (isUpgrade) {
      downloadBean.setUpgrade(true);
    } else {
      downloadBean.setUpgrade(false);
    }
  }

  @Override
  public void showWaiting() {
    super.showWaiting();
    downloadContainer.setBackground(getGraySolidDrawable());
    iconView.setVisibility(GONE);
    statusText.setTextColor(resolveColor(R.color.text_4level));
    // Replaces the text the base showWaiting set.
    statusText.setText(R.string.please_wating);
  }

  @Override
  public void showDownload() {
    super.showDownload();
    downloadContainer.setBackground(getGreenSolidDrawable());
    iconView.setVisibility(VISIBLE);
    iconView.setImageResource(R.drawable.ic_download_white);
    statusText.setTextColor(resolveColor(R.color.white));
    // With a size such as "25MB" the label is followed by a space and "25MB"; an empty size or "0"
    // leaves the label as it is.
    StringBuilder sb = new StringBuilder(ResUtils.getString(R.string.game_download_status_download));
    if (!TextUtils.isEmpty(totalSize) && !totalSize.equals("0")) {
      sb.append(" ").append(totalSize);
    }
    statusText.setText(sb.toString());
  }

  public Drawable getGraySolidDrawable() {
    solidDrawable.setColor(resolveColor(R.color.gray_light_bg));
    // A width of 0 removes any border left by the white-background getters on the shared drawable.
    solidDrawable.setStroke(0, 0);
    return solidDrawable;
  }

  public Drawable getGreenSolidDrawable() {
    solidDrawable.setColor(resolveColor(R.color.primary_middle));
    solidDrawable.setStroke(0, 0);
    return solidDrawable;
  }

  public Drawable getWhiteSolidGrayBorderDrawable() {
    solidDrawable.setColor(resolveColor(R.color.white_bg));
    // Uses a 1dp border converted to pixels.
    solidDrawable.setStroke(DensityUtils.dp2px(1), resolveColor(R.color.text_5level));
    return solidDrawable;
  }

  public Drawable getWhiteSolidGreenBorderDrawable() {
    solidDrawable.setColor(resolveColor(R.color.white_bg));
    solidDrawable.setStroke(DensityUtils.dp2px(1), resolveColor(R.color.primary_dark));
    return solidDrawable;
  }

  @Override
  public void showGoWebDownload() {
    super.showGoWebDownload();
    downloadContainer.setBackground(getGreenSolidDrawable());
    iconView.setVisibility(VISIBLE);
    iconView.setImageResource(R.drawable.ic_download_white);
    statusText.setTextColor(resolveColor(R.color.white));
    statusText.setText(R.string.go_web_download);
  }

  @Override
  public void showLaunch() {
    super.showLaunch();
    downloadContainer.setBackground(getWhiteSolidGreenBorderDrawable());
    iconView.setVisibility(VISIBLE);
    iconView.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_launch);
    // Keeps the launch text set by the base and changes only the styling.
    statusText.setTextColor(resolveColor(R.color.primary_dark));
  }

  @Override
  public void showPlainGreen() {
    super.showPlainGreen();
    downloadContainer.setBackground(getGreenSolidDrawable());
    iconView.setVisibility(GONE);
    statusText.setTextColor(resolveColor(R.color.white));
  }

  @Override
  public void showNotDownload() {
    super.showNotDownload();
    downloadContainer.setBackground(getGraySolidDrawable());
    iconView.setVisibility(GONE);
    statusText.setTextColor(resolveColor(R.color.text_4level));
    statusText.setText(R.string.now_not_download);
  }

  @Override
  public void showSubscribe() {
    super.showSubscribe();
    downloadContainer.setBackground(getGreenSolidDrawable());
    iconView.setVisibility(VISIBLE);
    iconView.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_subscribe);
    statusText.setTextColor(resolveColor(R.color.white));
    statusText.setText(R.string.subscribe);
  }

  @Override
  public void showSubscribed() {
    super.showSubscribed();
    downloadContainer.setBackground(getWhiteSolidGrayBorderDrawable());
    iconView.setVisibility(VISIBLE);
    iconView.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_subscribed);
    statusText.setTextColor(resolveColor(R.color.text_4level));
    statusText.setText(R.string.subscribed);
  }

  @Override
  public void showUpgrade() {
    super.showUpgrade();
    downloadContainer.setBackground(getGreenSolidDrawable());
    iconView.setVisibility(VISIBLE);
    iconView.setImageResource(R.drawable.ic_gamedetail_bottom_downloadbtn_upgrade);
    statusText.setTextColor(resolveColor(R.color.white));
  }

  @Keep
  @RxSubscribe(tags = @Tag("tag.apk.changed"))
  public void onApkChanged(Intent i) {
    String pkg = GameDownloadHelper.getIntentData(i);
    // Before bind, packageName is null, so equals fails and the event is ignored; intents for
    // other packages or with no package data are ignored too.
    if (TextUtils.isEmpty(pkg) || !pkg.equals(packageName)) return;

    final String action = i.getAction();
    // Handles only removal and replacement; the installed state is redrawn when the package is
    // still installed, otherwise the view stays as it was.
    if (Intent.ACTION_PACKAGE_REMOVED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
      //卸载或替换
      downloadModel.setUpgrade(false);

      if (ApkInstallHelper.checkInstalled(packageName)) {
        refreshInstalledStatus();
      }
    }
  }

  public void bindDownloadBean(DownloadBean downloadModel) {
    // A null bean is ignored, and the previous binding stays.
    if (downloadModel == null) return;

    this.totalSize = downloadModel.getFormatTotalSize();
    // The upgrade flag must be set before super.bind, because bind may call
    // refreshInstalledStatus, which reads it.
    updateUpgradeState(downloadModel);
    super.bind(downloadModel);
  }

}
