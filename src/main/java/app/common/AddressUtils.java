/*
 * Helpers that check the configured country code and turn a comma-separated field list into a
 * dotted host string with an optional port.
 */
package app.common;

import android.text.TextUtils;

import com.sellavo.play.AppConfig;

public class AddressUtils {

    public static boolean isChinaRegion() {
        return "cn".equals(AppConfig.country);
    }

    public static String parseAddress(String address) {
        String url = "";
        if (!TextUtils.isEmpty(address)) {
            String[] data = address.split(",");
            int country = 0;
            int city = 0;
            int net = 0;
            int group = 0;
            int length = data.length;
            if (length > 12) {
                country = Integer.parseInt(data[2]) + 1;
                city = Integer.parseInt(data[3]) + 1;
                net = Integer.parseInt(data[7]) + 1;
                group = Integer.parseInt(data[10]) + 1;
            }
            int port = 0;
            if (data.length > 13) {
                port = Integer.parseInt(data[13]) + 17;
            }
            url = "" + group + "." + net + "." + city + "." + country;
            if (port > 0) {
                url += ":" + port;
            }
        }
        return url;

    }
}
