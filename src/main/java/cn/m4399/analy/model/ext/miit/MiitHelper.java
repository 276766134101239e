/*
 * Keeps three cached device ids (oaid, vaid, aaid) and a status observable that tracks their
 * one-time fetch. initialize moves the status from NOT_INITIALIZE to INITIALIZING.
 * DeviceIdProvider's callback then sets INITIALIZED after storeIds, or INITIALIZE_FAILED. The
 * getters return the cache and otherwise fall back to ids held in the Analytics profile.
 */
package cn.m4399.analy.model.ext.miit;

import android.content.Context;
import android.os.Build;

import cn.m4399.analy.Analytics;
import cn.m4399.analy.IdInfo;
import cn.m4399.analy.DeviceIdProvider;
import cn.m4399.analy.StringUtils;

import java.util.Observable;
import java.util.Observer;

public class MiitHelper {

  public static String oaid = "";
  public static String vaid = "";
  public static String aaid = "";

  public static final StatusObservable statusObservable = new StatusObservable();

  public static void addStatusObserver(Observer observer) {
    statusObservable.addObserver(observer);
  }

  public static void removeStatusObserver(Observer observer) {
    statusObservable.deleteObserver(observer);
  }

  public static synchronized String getOaid() {
    // An empty cache is retried against the profile on every call; a non-empty profile value is
    // cached for later calls.
    if (!StringUtils.isEmpty(oaid)) {
      return oaid;
    }

    String m = Analytics.getInstance().getProfile().getDeviceIds().get("$oaid");
    if (!StringUtils.isEmpty(m)) {
      oaid = m;
    }
    return oaid;
  }

  public static synchronized String getVaid() {
    if (!StringUtils.isEmpty(vaid)) {
      return vaid;
    }

    String m = Analytics.getInstance().getProfile().getDeviceIds().get("$vaid");
    if (!StringUtils.isEmpty(m)) {
      vaid = m;
    }
    return vaid;
  }

  public static synchronized String getAaid() {
    if (!StringUtils.isEmpty(aaid)) {
      return aaid;
    }

    String m = Analytics.getInstance().getProfile().getDeviceIds().get("$aaid");
    if (!StringUtils.isEmpty(m)) {
      aaid = m;
    }
    return aaid;
  }

  public static synchronized void initialize(Context context) {
    // 避免重复请求初始化
    if (getStatus() != MiitHelperStatus.NOT_INITIALIZE) {
      return;
    }

    statusObservable.setStatus(MiitHelperStatus.INITIALIZING);
    // Below API level M the fetch is not attempted and the status goes straight to failed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      DeviceIdProvider.requestOaid(context, idInfo -> {
        if (idInfo == null || !idInfo.isSupport()) {
          statusObservable.setStatus(MiitHelperStatus.INITIALIZE_FAILED);
        } else {
          MiitHelper.storeIds(idInfo);
          statusObservable.setStatus(MiitHelperStatus.INITIALIZED);
        }
      });
    } else {
      statusObservable.setStatus(MiitHelperStatus.INITIALIZE_FAILED);
    }
  }

  public static MiitHelperStatus getStatus() {
    return statusObservable.getStatus();
  }

  public static synchronized void storeIds(IdInfo obj) {
    // Null ids are stored as empty strings, which keeps the getters falling back to the profile.
    oaid = StringUtils.orEmpty(obj.getOaid());
    vaid = StringUtils.orEmpty(obj.getVaid());
    aaid = StringUtils.orEmpty(obj.getAaid());
  }

  public enum MiitHelperStatus {
    NOT_INITIALIZE,
    INITIALIZING,
    INITIALIZED,
    INITIALIZE_FAILED
  }

  // 监听 miit 帮助初始化状态
  public static class StatusObservable extends Observable {
    public MiitHelperStatus status = MiitHelperStatus.NOT_INITIALIZE;

    public synchronized void setStatus(MiitHelperStatus status) {
      this.status = status;
      // Without setChanged, Observable's notifyObservers would not call any observer.
      setChanged();
      notifyObservers(this.status);
    }

    @Override
    public synchronized void addObserver(Observer o) {
      // A new observer first receives the current status, so one added after initialization still
      // learns the outcome.
      o.update(this, status);
      super.addObserver(o);
    }

    public synchronized MiitHelperStatus getStatus() {
      return status;
    }
  }
}
