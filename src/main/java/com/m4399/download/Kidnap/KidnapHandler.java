/*
 * Rewrites a download model's URL onto fixed mirror hosts when a download needs another source,
 * and offers small URL helpers. getHostByUrl extracts the host that the useFixedDN methods then
 * swap out. useFixedDN moves the main host to BACKUP_DNS1, BACKUP_DNS1 to BACKUP_DNS2, and
 * BACKUP_DNS2 back to the main host, while useFixedDN2 and useFixedDN3 jump straight to one
 * mirror. Each rewrite upgrades http to https, stores the URL on the model and persists it through
 * DownloadInfoHelper.updateInfo. getChannel maps a URL back to 1, 2 or 3 by the mirror host it
 * contains.
 */
package com.m4399.download.Kidnap;

import android.net.Uri;
import android.text.TextUtils;

import com.m4399.download.DownloadInfoHelper;
import com.m4399.download.DownloadModel;
import com.m4399.download.utils.DownloadUtils;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KidnapHandler {

    /**
     * Returns 1 when the URL contains neither mirror host, 2 for BACKUP_DNS1 and 3 for
     * BACKUP_DNS2. The first mirror is tested first, so a URL containing both yields 2.
     */
    public static int getChannel(String url) {
        int channel = 1;
        if (url.contains(BACKUP_DNS1)) {
            channel = 2;
        } else if (url.contains(BACKUP_DNS2)) {
            channel = 3;
        }
        return channel;

    }

    public synchronized static boolean isIPUrl(String url) {
        String ipPartern = "://(\\d{1,3}\\.){3}\\d{1,3}";
        Pattern r = Pattern.compile(ipPartern);
        Matcher matcher = r.matcher(url);
        return matcher.find();
    }

    public synchronized static boolean isIPHost(String host) {
        String ipPartern = "(\\d{1,3}\\.){3}\\d{1,3}";
        Pattern r = Pattern.compile(ipPartern);
        Matcher matcher = r.matcher(host);
        return matcher.find();
    }

    public synchronized static String getHostByUrl(String url) {
        String host = "";
        try {
            host = Uri.parse(url).getHost();
        } catch (Exception e) {

        }
        // Uri.getHost() can yield null, and isEmpty covers both null and "" before the regex
        // fallback runs.
        if (TextUtils.isEmpty(host)) {
            String regex = "(\\w*)://(.*?)/.*";
            Pattern p = Pattern.compile(regex);
            Matcher matcher = p.matcher(url);
            if (matcher.matches()) {
                host = matcher.group(2);
            }
        }
        return host;
    }

    // 单个固定地址回退
    public static void useFixedDN(DownloadModel model) {
        if (model != null) {
            String downloadUrl = model.getDownloadUrl();
            String mainHost = (String) model.getExtra("http_dns_main_host_URL");
            // Only a URL starting with "http:" is upgraded, but replace() swaps every occurrence
            // of "http:" in the string.
            if (downloadUrl.startsWith("http:")) {
                downloadUrl = downloadUrl.replace("http:", "https:");
            }
            String urlHost = getHostByUrl(downloadUrl);
            // 主站、备用域名1、备用域名2顺序切换
            if (urlHost.equals(mainHost)) {
                downloadUrl = downloadUrl.replace(urlHost, BACKUP_DNS1);
            } else if (urlHost.equals(BACKUP_DNS1)) {
                downloadUrl = downloadUrl.replace(urlHost, BACKUP_DNS2);
            } else if (urlHost.equals(BACKUP_DNS2)) {
                downloadUrl = downloadUrl.replace(urlHost, mainHost);
            } else {
                DownloadUtils.printApmLog(model.getAppName(), "第" + model.getRetryCounter() + "次重试! \n 出错：downloadUrl : "+model.getDownloadUrl()+" , urlHost : "+urlHost+" , mainHost : "+mainHost);
            }
            model.setDownloadUrl(downloadUrl);
            DownloadInfoHelper.updateInfo(model);
        }
    }

    // 单个固定地址回退
    public static void useFixedDN2(DownloadModel model) {
        if (model != null) {
            String downloadUrl = model.getDownloadUrl();
            if (downloadUrl.startsWith("http:")) {
                downloadUrl = downloadUrl.replace("http:", "https:");
            }
            String urlHost = getHostByUrl(downloadUrl);
            // Every occurrence of the current host becomes BACKUP_DNS1; useFixedDN3 does the same
            // with BACKUP_DNS2.
            downloadUrl = downloadUrl.replace(urlHost, BACKUP_DNS1);
            model.setDownloadUrl(downloadUrl);
            DownloadInfoHelper.updateInfo(model);
        }
    }

    // 单个固定地址回退
    public static void useFixedDN3(DownloadModel model) {
        if (model != null) {
            String downloadUrl = model.getDownloadUrl();
            if (downloadUrl.startsWith("http:")) {
                downloadUrl = downloadUrl.replace("http:", "https:");
            }
            String urlHost = getHostByUrl(downloadUrl);
            downloadUrl = downloadUrl.replace(urlHost, BACKUP_DNS2);
            model.setDownloadUrl(downloadUrl);
            DownloadInfoHelper.updateInfo(model);
        }
    }

    /**
     * 随机获取指定长度的字符串
     */
    public static String getStringRandom(int length) {
        String val = "";
        Random random = new Random();
        // Each position is a coin flip between a letter and a digit. 65 and 97 are the codes of
        // 'A' and 'a', so letters fall in A–Z or a–z. A length of zero or less returns "".
        for (int i = 0; i < length; i++) {
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) // 字符串
            {
                // 取得大写字母还是小写字母
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) // 数字
            {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    public static final String BACKUP_DNS1 = "dl2.mirror.example";
    public static final String BACKUP_DNS2 = "dl3.mirror.example";
}
