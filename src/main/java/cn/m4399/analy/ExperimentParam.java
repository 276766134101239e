/*
 * Reads one typed experiment parameter out of A/B experiment data. The caller's default value
 * selects the expected type: the variable's declared type must match it, and then its string value
 * is parsed into that type. Any miss, mismatch or parse failure gives null rather than the
 * default.
 */
package cn.m4399.analy;

import org.json.JSONObject;

/**
 * 从配置中解析出来的实验参数。
 *
 * @param <T> 参数的类型
 */
public class ExperimentParam<T> {
    public final String name;
    public final T value;
    public final String type;

    public ExperimentParam(String name, T value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    /**
     * The same name looks up both the experiment and the variable within it. Example: type
     * "INTEGER", value "42" and default 0 give a param holding 42; value "abc" fails to parse, so
     * null comes back.
     */
    public static <T> ExperimentParam<T> fromConfig(ABExperimentData experimentData, String name, T defaultValue) {
        ABExperiment info = experimentData.getExperiment(name);
        if (info == null) {
            if (AnalyticsSdk.isDebugMode()) {
                Logger.debug("不存在实验参数：%s", name);
            }

            return null;
        }

        ABExperiment.Variable variable = info.getVariable(name);
        if (variable == null) {
            if (AnalyticsSdk.isDebugMode()) {
                Logger.debug("不存在实验参数：%s", name);
            }

            return null;
        }

        // 校验类型匹配
        if (!matchesType(variable, defaultValue)) {
            Logger.error("请求的实验参数类型不匹配，请检查实验配置！ %s !== %s", variable.type, defaultValue.getClass().toString());
            return null;
        }
        // 类型匹配，且转换成功，有效值
        defaultValue = parseValue(variable, defaultValue);
        if (defaultValue != null) {
            if (AnalyticsSdk.isDebugMode()) {
                Logger.debug("实验参数%s=%s", name, defaultValue);
            }
            return new ExperimentParam<>(name, defaultValue, "" + variable.type);
        } else {
            if (AnalyticsSdk.isDebugMode()) {
                Logger.debug("不存在实验参数：%s", name);
            }
            return null;
        }
    }

    /**
     * Re-checks the type so it can be called on its own. Boolean.parseBoolean never throws and
     * yields false for anything but "true" in any case. Integer or JSON text that fails to parse
     * is logged and gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseValue(ABExperiment.Variable variable, T defaultValue) {
        if (matchesType(variable, defaultValue)) {
            // 数据解析
            try {
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(Integer.parseInt(variable.value));
                } else if (defaultValue instanceof Boolean) {
                    return (T) Boolean.valueOf(Boolean.parseBoolean(variable.value));
                } else if (defaultValue instanceof String) {
                    return (T) String.valueOf(variable.value);
                } else if (defaultValue instanceof JSONObject) {
                    return (T) new JSONObject(variable.value);
                }
            } catch (Throwable t) {
                Logger.logStackTrace(t);
            }
        }

        return null;
    }

    /**
     * Type names are matched exactly and case-sensitively; a default of any other class, such as
     * Long or Double, never matches.
     */
    public static <T> boolean matchesType(ABExperiment.Variable variable, T compareTo) {
        // Needed because switching on a null string throws NullPointerException.
        if (variable.type == null) {
            return false;
        }

        switch (variable.type) {
            case "INTEGER":
                if (compareTo instanceof Integer) {
                    return true;
                }
                break;
            case "BOOLEAN":
                if (compareTo instanceof Boolean) {
                    return true;
                }
                break;
            case "STRING":
                if (compareTo instanceof String) {
                    return true;
                }
                break;
            case "JSON":
                if (compareTo instanceof JSONObject) {
                    return true;
                }
                break;
        }

        return false;
    }
}
