/*
 * Shared base for serializable analytics records: it holds the id, the name, the two timestamps
 * and a PropertiesModel that every put overload forwards to, and leaves JSON rendering to
 * subclasses.
 */
package cn.m4399.analy.model.bean;

import cn.m4399.analy.TimeUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAnalyModel implements Serializable {

  private static final long serialVersionUID = -3484890805598390741L;
  /**
   * Stays empty until setId runs; both subclasses set it from makeClientTimestamp.
   */
  public String id = "";
  public String name;
  public long createTimestamp;
  /**
   * Zero until makeSendTimestamp runs; the event model sends it as $flush_time.
   */
  public long sendTimestamp;
  public PropertiesModel propertiesModel = new PropertiesModel();

  public BaseAnalyModel(String name) {
    this.name = name;
  }

  public void put(String key, String value) {
    propertiesModel.put(key, value);
  }

  public void put(String key, Number value) {
    propertiesModel.put(key, value);
  }

  public void put(String key, boolean value) {
    propertiesModel.put(key, value);
  }

  public void put(Map<String, String> map) {
    propertiesModel.put(map);
  }

  public void put(String key, List<String> list) {
    propertiesModel.put(key, list);
  }

  public void put(String key, JSONObject value) {
    propertiesModel.put(key, value);
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * Subclasses override this and derive the id from the timestamp, so call it before reading
   * getId.
   */
  public void makeClientTimestamp() {
    createTimestamp = TimeUtils.now();
  }

  public void makeSendTimestamp() {
    sendTimestamp = TimeUtils.now();
  }

  /**
   * Entries of the given model overwrite equal keys here.
   */
  public void putAll(PropertiesModel propertiesModel) {
    this.propertiesModel.putAll(propertiesModel);
  }

  @Deprecated
  public void putJson(String key, String reporting_params) {
    this.propertiesModel.putJson(key, reporting_params);
  }

  public void setId(String id) {
    this.id = id;
  }

  public abstract String toJsonString();
}
