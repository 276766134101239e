/*
 * Sends the installed package names as a profile property once the engine has a non-empty vid.
 * Without one it registers an Analytics string listener, and on the first non-empty value the
 * listener removes itself and then uploads, so this path uploads only once.
 */
package cn.m4399.analy;

import cn.m4399.analy.api.MobileProfile;

/**
 * @hide
 */

public class InstalledAppsReporter {

    public static void triggerUpload(InstalledAppsReporter reporter) {
        reporter.upload();
    }

    public void uploadWhenReady() {
        if (StringUtils.isNotEmpty(AnalyticsSdk.getEngine().getVid())) {
            upload();
        } else {
            Analytics.getInstance().addListener(new AnalyticsImpl.StringListener() {
                @Override
                public void onReceive(String s) {
                    if (StringUtils.isNotEmpty(s)) {
                        Analytics.getInstance().removeListener(this);
                        triggerUpload(InstalledAppsReporter.this);
                    }
                }
            });
        }
    }

    public final void uploadInstalledApps() {
        MobileProfile.setMaker().property("installed_apps",
                AppInfo.getInstalledPackageNames()).commit();
    }

    public final void upload() {
        uploadInstalledApps();
    }

}
