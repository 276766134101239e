/*
 * Abstract FrameLayout that shows a download model's state as text. The constructor inflates the
 * layout chosen by getLayoutId into itself and finds the status TextView. bind stores the model,
 * registers the view on RxBus and picks which show method to call; unbind removes the
 * registration. Here the show methods only set text, and subclasses override them to restyle the
 * view.
 */
package com.sellavo.play.ui.visitor.detail;

import app.common.GameDownloadHelper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.m4399.download.IAppDownloadModel;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.rxbus.RxBus;

/**
 * 下载view
 */
public abstract class DownloadStatusView extends FrameLayout {

  public TextView statusText;

  protected IAppDownloadModel downloadModel;

  protected String packageName;

  public DownloadStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // getLayoutId is called from this constructor, so a subclass override runs before the
    // subclass's own fields are set and must not depend on them.
    View rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    statusText = rootView.findViewById(R.id.downloadview_status);
  }

  public void bind(IAppDownloadModel downloadModel) {
    // Checking first means rebinding the same view does not register it twice; unbind must be
    // called to release the registration.
    if (!RxBus.get().isRegistered(this)) {
      RxBus.get().register(this);
    }
    this.downloadModel = downloadModel;
    packageName = downloadModel.getPackageName();

    // An active status changes the view only when the package is installed, and then it shows
    // upgrade or launch; otherwise the earlier text stays. Any other status goes through
    // updateStatus.
    if (GameDownloadHelper.isActiveStatus(downloadModel.getStatus())) {
      if (ApkInstallHelper.checkInstalled(packageName)) {
        refreshInstalledStatus();
      }
    } else {
      updateStatus(downloadModel.getStatus());
    }
  }

  protected int getLayoutId() {
    return R.layout.download_view;
  }

  /**
   * Returns a new rectangle each call; a radius of zero or less leaves square corners, and color
   * and stroke are left to the caller.
   */
  public GradientDrawable createRoundedDrawable(int radius) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);
    if (radius > 0) {
      drawable.setCornerRadius(radius);
    }
    return drawable;
  }

  /**
   * Needs a bound model, since it reads downloadModel.isUpgrade().
   */
  public void refreshInstalledStatus() {
    if (downloadModel.isUpgrade()) {
      showUpgrade();
    } else {
      showLaunch();
    }
  }

  public void unbind() {
    if (RxBus.get().isRegistered(this)) {
      RxBus.get().unregister(this);
    }
  }

  public void showWaiting() {
    if (statusText != null) {
      statusText.setText(R.string.look_detail);
    }
  }

  public void showDownload() {
    if (statusText != null) {
      statusText.setText(R.string.game_download_status_download);
    }
  }

  public void showGoWebDownload() {
    if (statusText != null) {
      statusText.setText(R.string.look_detail);
    }
  }


  public void showLaunch() {
    if (statusText != null) {
      statusText.setText(R.string.game_download_status_play);
    }
  }

  public void showPlainGreen() {
    if (statusText != null) {
      statusText.setText(R.string.pay_download);
    }
  }

  public void showNotDownload() {
    if (statusText != null) {
      statusText.setText(R.string.look_detail);
    }
  }

  public void showSubscribe() {
    if (statusText != null) {
      statusText.setText(R.string.subscribe);
    }
  }

  public void showSubscribed() {
    if (statusText != null) {
      statusText.setText(R.string.subscribed);
    }
  }

  public void showUpgrade() {
    if (statusText != null) {
      statusText.setText(R.string.game_download_status_upgr);
    }
  }

  /**
   * Maps only the listed codes to show methods; any other code leaves the view unchanged, so
   * status 5, for example, does nothing.
   */
  public void updateStatus(int status) {
    switch (status) {
      case 3:
        showWaiting();
        break;
      case 4:
        showSubscribe();
        break;
      case 6:
        showGoWebDownload();
        break;
      case 100:
        showSubscribed();
        break;
      case 102:
        showPlainGreen();
        break;
      case 103:
        showNotDownload();
        break;
    }
  }

  public int resolveColor(int id) {
    return ContextCompat.getColor(getContext(), id);
  }

  public String getSaiPkgName() {
    // Returns an empty string until a model is bound.
    if (downloadModel == null) return "";
    return downloadModel.getSaiPkgName();
  }

}
