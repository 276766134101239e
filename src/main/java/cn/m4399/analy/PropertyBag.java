/*
 * Collects string, number and boolean properties for an event and keeps three device id keys in
 * their own map. String values under $oaid, $aaid or $vaid go to deviceIds, a TreeMap kept sorted
 * by key. Everything else, including numbers and booleans under those keys, goes to properties.
 * Every put ignores empty keys.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.bean.PropertiesModel;

import java.util.Map;
import java.util.TreeMap;

public class PropertyBag {
    public final PropertiesModel properties;
    public final Map<String, String> deviceIds;

    public PropertyBag(){
        this.properties = new PropertiesModel();
        deviceIds = new TreeMap<>();
    }

    public void put(String key, String value) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        if ("$oaid".equals(key) || "$aaid".equals(key) || "$vaid".equals(key)) {
            deviceIds.put(key, value);
        } else {
            properties.put(key, value);
        }
    }

    public void putNumber(String key, Number value){
        if (StringUtils.isEmpty(key)) {
            return;
        }
        properties.put(key, value);
    }

    public void putBoolean(String key, boolean value){
        if (StringUtils.isEmpty(key)) {
            return;
        }
        properties.put(key, value);
    }

    public PropertiesModel getProperties() {
        return properties;
    }

    public Map<String, String> getDeviceIds() {
        return deviceIds;
    }
}
