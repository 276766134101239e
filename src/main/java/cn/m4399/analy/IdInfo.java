/*
 * Holds a support flag and three identifier strings, oaid, vaid and aaid, and converts them to and
 * from a JSONObject under the keys "support", "oaid", "vaid" and "aaid".
 */
package cn.m4399.analy;

import org.json.JSONException;
import org.json.JSONObject;

public class IdInfo implements JsonSerializable, JsonParsable {

    private static final String ID_SUPPORT = "support";
    private static final String ID_OAID = "oaid";
    private static final String ID_VAID = "vaid";
    private static final String ID_AAID = "aaid";

    public boolean support;
    public String oaid;
    public String vaid;
    public String aaid;

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = new JSONObject();
        // putOpt skips null values, so a null id is left out of the JSON instead of being stored
        // as JSON null; support is always written.
        object.putOpt(ID_SUPPORT, support)
                .putOpt(ID_OAID, oaid)
                .putOpt(ID_VAID, vaid)
                .putOpt(ID_AAID, aaid);
        return object;
    }

    @Override
    public void valueOfJsonObject(JSONObject object) throws JSONException {
        // A missing "support" reads as false, and missing ids are read through SafeJsonObject with
        // a null default.
        setSupport(object.optBoolean(ID_SUPPORT, false));
        setOaid(SafeJsonObject.getStringOrDefault(object, ID_OAID, (String) null));
        setVaid(SafeJsonObject.getStringOrDefault(object, ID_VAID, (String) null));
        setAaid(SafeJsonObject.getStringOrDefault(object, ID_AAID, (String) null));
    }

    /**
     * Leaves support false and every id null, ready to be filled by valueOfJsonObject.
     */
    public IdInfo() {
    }

    public IdInfo(boolean support, String oaid, String vaid, String aaid) {
        this.support = support;
        this.oaid = oaid;
        this.vaid = vaid;
        this.aaid = aaid;
    }

    public String getAaid() {
        return aaid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public boolean isSupport() {
        return support;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }
}
