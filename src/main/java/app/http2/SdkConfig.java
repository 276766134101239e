/*
 * Process-wide holder for SDK settings such as channel, app key, token, device id and the debug
 * flag, reached through a lazily created singleton. Accessors are plain setters and getters except
 * where noted.
 */
package app.http2;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import pay.PayType;

public class SdkConfig {

    public static final class InstanceHolder {
        public static final SdkConfig instance = new SdkConfig();
    }

    /**
     * sdkMode and platform are static, so the instance setters write class-wide state.
     */
    private static int sdkMode;

    private static int platform;
    /**
     * AtomicBoolean makes reads and writes of the debug flag visible across threads without
     * locking.
     */
    private AtomicBoolean debug = new AtomicBoolean(false);
    private String channel;
    private String appKey;
    private Context context;
    private String token;
    private String deviceId;

    private PayType payMode = PayType.PAY;

    private String appName;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return InstanceHolder.instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A null context is ignored and the previous one is kept; otherwise only the application
     * context is stored, so an Activity passed here is not retained.
     */
    public void setContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isDebug() {
        return debug.get();
    }

    public void setDebug(boolean debugMode) {
        this.debug.set(debugMode);

    }

    public String getAppName() {
        // Falls back to the app_name string resource when the name is null or empty and a context
        // is set, so an empty name from setAppName gets replaced.
        if (TextUtils.isEmpty(appName) && context != null) {
            appName = context.getResources().getString(R.string.app_name);
        }

        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public int getSdkMode() {
        return sdkMode;
    }

    public void setSdkMode(int sdkMode) {
        this.sdkMode = sdkMode;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
