package app.common;

import android.text.TextUtils;

import app.http.TaskRunner;
import com.sellavo.play.GlobalConfig;
import com.sellavo.play.arch.utils.NetUtils;

public class CdnIpResolver {

    /**
     * 初始化CDNIP
     */
    public static void initCdnIp() {
        // Resolution runs in the background only while GlobalConfig.session is empty. Once it is
        // set, later calls do nothing.
        if (TextUtils.isEmpty(GlobalConfig.session)) {
            TaskRunner.execute(() -> {
                resolveCdnIp();
            });
        }
    }

    /**
     * 解析CDNIP地址
     */
    private static void resolveCdnIp() {
        GlobalConfig.session = NetUtils.getCdnIP("api.playbox.example");
    }
}
