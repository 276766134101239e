/*
 * Installs one downloaded APK and maps the result onto the download's status. When allowed, it
 * tries a root install off the main thread; otherwise it defers to the base ApkInstaller.install.
 * install decides whether root is used, runs the work on the io scheduler and delivers integer
 * codes to onNext on the main thread. isInstall and the onPreInstall and onPostInstall hooks are
 * protected and can be overridden by a subclass.
 */
package com.m4399.download.install;

import com.m4399.download.DownloadConfigKey;
import com.m4399.download.DownloadInfoHelper;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;
import com.m4399.framework.BaseApplication;
import com.m4399.framework.config.Config;

import root.RootInstallHelper;

import rx.Observable;
import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class SlientInstaller extends ApkInstaller {

    protected boolean isInstall = true;
    protected boolean isRootInstall;

    protected SlientInstaller(DownloadModel downloadModel) {
        super(downloadModel);
    }

    /**
     * Code mapping: -1 falls back to the normal installer, and 17 marks the task IsInstalling. A
     * code above 100 records a silent-install failure and resets the task to Success. Anything
     * else, for example 0, marks it Installed.
     */
    protected void onNext(Integer integer) {
        if(integer == -1){
            super.install();
        }else if(integer == 17){
            mDownloadModel.setStatus(DownloadStatus.IsInstalling);
        }else{
            if(integer > 100){
                mDownloadModel.setSlientInstallFail();
                mDownloadModel.setStatus(DownloadStatus.Success);
            }else{
                mDownloadModel.setStatus(DownloadStatus.Installed);
            }
        }
    }

    /**
     * Emitting 17 first puts a root install into IsInstalling before the blocking root command
     * runs.
     */
    protected void onPreInstall(Subscriber<? super Integer> subscriber){
        if (isRootInstall) {
            // root安装，提前改状态为安装中
            subscriber.onNext(17);
        }
    }

    protected void onPostInstall(){}

    @Override
    public final void install() {
        String appPackageName = BaseApplication.getApplication().getPackageName();
        boolean self = mDownloadModel != null && mDownloadModel.getPackageName() != null && mDownloadModel.getPackageName().equals(appPackageName);
        boolean openRootInstall = (boolean)Config.getValue(DownloadConfigKey.IS_OPEN_ROOT_INSTALL);
        // Root is used only if the device is rooted, fewer than 3 silent failures are recorded and
        // the config flag is on. For example, with 3 failures the flag is switched off below and
        // stays off for later installs.
        boolean userRootInstall = RootInstallHelper.getInstance().isRoot() & mDownloadModel.getSlientInstallFail() < 3 & openRootInstall;
        if(openRootInstall && !userRootInstall){
            Config.setValue(DownloadConfigKey.IS_OPEN_ROOT_INSTALL,false);
        }
        // The app's own package is never installed through root.
        isRootInstall = userRootInstall && !self;
        Observable.<Integer>create(subscriber -> {
            onPreInstall(subscriber);
            if(!isInstall) return;
            if (isRootInstall) {
                int index = (int) Config.getValue(DownloadConfigKey.ROOT_INSTALL_LOCATION_INDEX);
                String installLocal = index == 1 ? "in" : index == 0 ? "ex" : "";
                String path = mDownloadModel.getFileName();
                subscriber.onNext(RootInstallHelper.getInstance().install(path,installLocal).execute());
                // onCompleted, and so updateInfo and onPostInstall, only run on the root path; the
                // -1 path never completes.
                subscriber.onCompleted();
            }else{
                subscriber.onNext(-1);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>(){
                    @Override
                    public void onCompleted() {
                        DownloadInfoHelper.updateInfo(mDownloadModel);
                        SlientInstaller.this.onPostInstall();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDownloadModel.setStatus(DownloadStatus.Success);
                        if (isRootInstall) {
                            SlientInstaller.this.onNext(-1);
                        }
                        DownloadInfoHelper.updateInfo(mDownloadModel);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        SlientInstaller.this.onNext(integer);
                    }
                });
    }

}
