/*
 * Derives preference file names from the package name with dots replaced by underscores. For
 * example, generalSpName is cn_m4399_analy_general and abTestSpName is cn_m4399_analy_abtest.
 */
package cn.m4399.analy;

public class PrefKeys {
    public static final String packagePrefix = "cn.m4399.analy".replaceAll("\\.", "_");
    public static final String generalSpName = packagePrefix + "_general";
    public static final String configSpName = packagePrefix + "_config";
    public static final String abTestSpName = packagePrefix + "_abtest";
    public static final String appLifeSpName = packagePrefix + "_app_life_detector";
    public static final String sessionIdSpName = packagePrefix + "_sid";
}
