/*
 * Answers the framework's host-change callback by type. Type 1 logs the host name through
 * AppLogManager and type 3 logs it to logcat; both return an empty string, as any unlisted type
 * does. Only type 2 returns a non-empty value: the MD5 of user id, host name, current milliseconds
 * and device id joined in that order, so the timestamp makes it differ on each call.
 */
package app.net;

import android.util.Log;

import com.sellavo.play.arch.utils.DeviceId;
import com.sellavo.play.arch.utils.MD5Utils;
import com.m4399.framework.swapper.interfaces.IServerHostInterface;

import app.network.AppLogManager;
import user.UserManager;

public class HttpDnsHost implements IServerHostInterface {

    @Override
    public String changeApiHost(String hostName, int type) {
        String newIp;
        switch (type) {
            case 1:
                AppLogManager.getInstance().logDownload(hostName);
                newIp = "";
                break;
            case 2:
                String url = String.valueOf(UserManager.getInstance().getUserId())
                        + hostName
                        + System.currentTimeMillis()
                        + DeviceId.get().getDeviceId();
                newIp = MD5Utils.md5(url);
                break;
            case 3:
                newIp = "";
                Log.d("HttpDNSManager download", " log : " + hostName);
                break;
            default:
                newIp = "";
                break;
        }
        return newIp;
    }

}
