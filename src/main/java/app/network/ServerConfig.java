/*
 * Holds mutable static base URLs for each backend service, chosen by an environment number: 1
 * selects staging hosts, 2 the "ot-" production hosts, and any other value the default production
 * hosts. Each host builder prefixes the current scheme, so scheme has to be set before the hosts
 * are rebuilt, as setEnvironment does. The fields first take environment 0. The static block then
 * switches debug builds to the stored environment, while release builds stay on 0 and set the
 * download MD5 header key.
 */
package app.network;

import app.common.AppPackageUtils;

import com.sellavo.play.arch.utils.KVUtils;
import com.m4399.download.constance.Constants;

import java.util.ArrayList;

/**
 * 服务器配置
 */
public class ServerConfig {

    /**
     * Declared before the host fields because static initializers run in text order, and the
     * builders below read scheme.
     */
    public static String scheme = "https://";
    public static String appHost = buildAppHost(0);
    public static String apiHost = buildApiHost(0);
    public static String userHost = buildUserHost(0);
    public static String commentHost = buildCommentHost(0);
    public static String mallHost = buildMallHost(0);
    public static String searchHost = buildSearchHost(0);
    public static String wwwHost = buildWwwHost(0);
    /**
     * Same host as wwwHost but without the scheme.
     */
    public static String wwwDomain = getWwwDomain(0);

    static {
        // In debug mode, the stored environment replaces the env-0 hosts built above.
        if (AppPackageUtils.isDebugMode()) {
            setEnvironment(getTestEnv());
        } else {
            Constants.KEY_HEADER_MD5 = "x-cos-meta-md5";
        }
    }

    /**
     * Builds a new single-element list on each call, so callers can change it without affecting
     * wwwDomain.
     */
    public static ArrayList<String> getWwwDomains() {
        ArrayList<String> domains = new ArrayList<>();
        domains.add(wwwDomain);
        return domains;
    }

    public static void setEnvironment(int env) {
        // Both branches set the same scheme; only environments 0 and 2 also set the MD5 header
        // key, so environment 1 keeps whatever value Constants already holds.
        if (env == 0 || env == 2) {
            scheme = "https://";
            Constants.KEY_HEADER_MD5 = "x-cos-meta-md5";
        } else {
            scheme = "https://";
        }

        appHost = buildAppHost(env);
        apiHost = buildApiHost(env);
        userHost = buildUserHost(env);
        commentHost = buildCommentHost(env);
        mallHost = buildMallHost(env);
        searchHost = buildSearchHost(env);
        wwwHost = buildWwwHost(env);
        ServerConfig.wwwDomain = getWwwDomain(env);
    }

    /**
     * 主域名构建
     *
     * @param env 环境
     */
    private static String buildAppHost(int env) {
        String host;
        // Uses the same host table as buildApiHost, so appHost and apiHost are equal for any given
        // environment and scheme.
        if (env == 1) {
            host = "app.staging.example";
        } else if (env == 2) {
            host = "ot-api.prod.example";
        } else {
            host = "api.prod.example";
        }
        return scheme + host;
    }

    /**
     * 获取测试/生产环境
     */
    public static int getTestEnv() {
        // Returns 1 when nothing is stored, so a debug build with no saved choice starts on
        // staging.
        return KVUtils.get().getInt("test_env_config", 1);
    }

    /**
     * 接口域名构建
     *
     * @param env 环境
     */
    private static String buildApiHost(int env) {
        String host;
        if (env == 1) {
            host = "app.staging.example";
        } else if (env == 2) {
            host = "ot-api.prod.example";
        } else {
            host = "api.prod.example";
        }
        return scheme + host;
    }

    /**
     * 评论域名构建
     *
     * @param env 环境
     */
    private static String buildCommentHost(int env) {
        String host;
        if (env == 1) {
            host = "comment.staging.example";
        } else if (env == 2) {
            host = "ot-comment.prod.example";
        } else {
            host = "comment.prod.example";
        }
        return scheme + host;
    }

    /**
     * 用户中心域名构建
     *
     * @param env 环境
     */
    private static String buildUserHost(int env) {
        String host;
        if (env == 1) {
            host = "user.staging.example";
        } else if (env == 2) {
            host = "ot-user.prod.example";
        } else {
            host = "user.prod.example";
        }
        return scheme + host;
    }

    /**
     * www 域名构建
     *
     * @param env 环境
     */
    private static String buildWwwHost(int env) {
        String host;
        if (env == 1) {
            host = "www.staging.example";
        } else if (env == 2) {
            host = "ot-www.prod.example";
        } else {
            host = "www.prod.example";
        }
        return scheme + host;
    }

    /**
     * www 域名（不含协议）
     *
     * @param env 环境
     */
    public static String getWwwDomain(int env) {
        // Same names as buildWwwHost without the scheme, so after setEnvironment wwwHost equals
        // scheme plus wwwDomain.
        String domain;
        if (env == 1) {
            domain = "www.staging.example";
        } else if (env == 2) {
            domain = "ot-www.prod.example";
        } else {
            domain = "www.prod.example";
        }
        return domain;
    }

    /**
     * 商城域名构建
     *
     * @param env 环境
     */
    private static String buildMallHost(int env) {
        String host;
        if (env == 1) {
            host = "mall.staging.example";
        } else if (env == 2) {
            host = "ot-mall.prod.example";
        } else {
            host = "mall.prod.example";
        }
        return scheme + host;
    }

    /**
     * 数据搜索域名构建
     *
     * @param env 环境
     */
    private static String buildSearchHost(int env) {
        String host;
        if (env == 1) {
            host = "search.staging.example";
        } else if (env == 2) {
            host = "ot-search.prod.example";
        } else {
            host = "search.prod.example";
        }
        return scheme + host;
    }

    public static boolean isTestEnv() {
        // Reads storage rather than the last setEnvironment argument; environment 2 makes both
        // isTestEnv and isProdEnv return false.
        return getTestEnv() == 1;
    }

    public static boolean isProdEnv() {
        return getTestEnv() == 0;
    }
}
