package app.common;

import android.text.TextUtils;

import app.http.TaskRunner;
import com.sellavo.play.AppConfig;
import com.sellavo.play.arch.utils.NetUtils;

public class CdnIpResolver {

    /**
     * 初始化CDNIP
     */
    public static void initCdnIp() {
        // Resolution runs in the background only while AppConfig.session is empty. Once it is
        // set, later calls do nothing.
        if (TextUtils.isEmpty(AppConfig.session)) {
            TaskRunner.execute(() -> {
                resolveCdnIp();
            });
        }
    }

    /**
     * 解析CDNIP地址
     */
    private static void resolveCdnIp() {
        AppConfig.session = NetUtils.getCdnIP("api.playbox.example");
    }
}
