/*
 * Builds ARouter navigation to the "/app/accessrecord" route declared on AccessRecordActivity,
 * which lets callers start it without a class reference.
 */
package com.sellavo.play.ui.accessrecord;

import com.alibaba.android.arouter.facade.Postcard;

public class AccessRecordActivityRouter {

    private AccessRecordActivityRouter() {
    }

    public static AccessRecordActivityRouter newInstance() {
        return new AccessRecordActivityRouter();
    }

    public void navigate() {
        getPostcard().navigation();
    }

    public Postcard getPostcard() {
        // Returns the Postcard unsent, so callers can add extras before calling navigation
        // themselves.
        return com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/accessrecord");
    }
}
