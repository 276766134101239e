/*
 * Holds one experiment assignment (experiment, group, whitelist flag, layer) with its list of
 * variables, and converts it to and from JSON. toJsonObject writes fields with putOpt, so null
 * fields become absent keys. valueOfJsonObject reads absent keys back as null, so a round trip
 * keeps nulls as nulls. The nested ExperimentVariable follows the same pattern for its name, type
 * and value strings, and the outer methods hand each list element to it.
 */
package cn.m4399.analy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExperimentConfig implements JsonSerializable, JsonParsable {
    /**
     * 实验名称
     */
    public String exp;
    /**
     * 实验组名称
     */
    public String group;
    /**
     * 是否白名单
     */
    public Boolean isWhiteList;
    /**
     * 所属层节点
     */
    public String layer;
    /**
     * 此实验组实验变量
     */
    public List<ExperimentVariable> variables;

    public String getExp() {
        return this.exp;
    }

    public String getGroup() {
        return this.group;
    }

    public String getLayer() {
        return this.layer;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        // SafeJsonObject is used so that keys come out in insertion order when its reflective map
        // swap succeeds.
        JSONObject jo = new SafeJsonObject();
        jo.putOpt("exp", exp)
                .putOpt("group", group)
                .putOpt("isWhiteList", isWhiteList)
                .putOpt("layer", layer);

        // 实验变量序列化
        JSONArray jaVariables = null;
        // A null list leaves jaVariables null, and putOpt then omits the key, so a null list is
        // written with no "variables" key while an empty list is written as "variables": [].
        if (variables != null) {
            jaVariables = new JSONArray();
            for (ExperimentVariable variable : variables) {
                // Null elements are skipped, so the array can be shorter than the list; for
                // example [a, null, b] is written as two entries.
                if (variable != null) {
                    jaVariables.put(variable.toJsonObject());
                }
            }
        }
        jo.putOpt("variables", jaVariables);

        return jo;
    }

    @Override
    public void valueOfJsonObject(JSONObject jo) throws JSONException {
        // Each absent key yields null. A present isWhiteList value that cannot be read as a
        // boolean throws JSONException, and exp and group stay set from this call.
        setExp(SafeJsonObject.getStringOrDefault(jo, "exp", (String) null));
        setGroup(SafeJsonObject.getStringOrDefault(jo, "group", (String) null));
        setWhiteList(SafeJsonObject.getBooleanOrDefault(jo, "isWhiteList", (Boolean) null));
        setLayer(SafeJsonObject.getStringOrDefault(jo, "layer", (String) null));

        // 实验变量反序列化
        List<ExperimentVariable> items = null;
        // optJSONArray returns null when the key is missing or is not an array, which leaves
        // variables null rather than empty, matching toJsonObject.
        JSONArray jaVariables = jo.optJSONArray("variables");
        if (jaVariables != null) {
            items = new ArrayList<>();
            for (int i = 0, len = jaVariables.length(); i < len; i++) {
                // Elements that are not objects are dropped without notice; for example
                // [{"name":"a"}, 5] yields one variable.
                JSONObject joItem = jaVariables.optJSONObject(i);
                if (joItem != null) {
                    ExperimentVariable item = new ExperimentVariable();
                    item.valueOfJsonObject(joItem);
                    items.add(item);
                }
            }
        }
        setVariables(items);
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setWhiteList(Boolean whiteList) {
        isWhiteList = whiteList;
    }

    public void setVariables(List<ExperimentVariable> variables) {
        this.variables = variables;
    }

    public List<ExperimentVariable> getVariables() {
        return variables;
    }

    /**
     * One experiment variable whose value is kept as a string next to a type string; no conversion
     * by type happens here.
     */
    public static class ExperimentVariable implements JsonSerializable, JsonParsable {

        /**
         * 变量名称
         */
        public String name;
        /**
         * 变量值
         */
        public String value;
        /**
         * 变量类型
         */
        public String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        @Override
        public JSONObject toJsonObject() throws JSONException {
            // Null fields are left out by putOpt, and valueOfJsonObject maps their absence back to
            // null.
            JSONObject jo = new SafeJsonObject();
            jo.putOpt("name", name)
                    .putOpt("type", type)
                    .putOpt("value", value);

            return jo;
        }

        @Override
        public void valueOfJsonObject(JSONObject jo) throws JSONException {
            setName(SafeJsonObject.getStringOrDefault(jo, "name", (String) null));
            setType(SafeJsonObject.getStringOrDefault(jo, "type", (String) null));
            setValue(SafeJsonObject.getStringOrDefault(jo, "value", (String) null));
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
