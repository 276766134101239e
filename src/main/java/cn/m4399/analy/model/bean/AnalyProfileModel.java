/*
 * Renders a profile record as JSON carrying the engine's vid and $sid, the record name as type,
 * the client timestamp and the properties. Its id is built as in the event model: client
 * timestamp, an underscore and 8 random characters.
 */
package cn.m4399.analy.model.bean;

import cn.m4399.analy.AnalyticsSdk;
import cn.m4399.analy.CollectedDeviceInfo;
import cn.m4399.analy.RandomUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyProfileModel extends BaseAnalyModel {

  private static final long serialVersionUID = 6164301736864469352L;

  public AnalyProfileModel(String evt) {
    super(evt);
  }

  @Override
  public void makeClientTimestamp() {
    super.makeClientTimestamp();
    setId(createTimestamp + "_" + RandomUtils.randomString(8));
  }

  @Override
  public String toJsonString() {
    CollectedDeviceInfo deviceInfo = AnalyticsSdk.getEngine();
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject
          .put("vid", deviceInfo.getVid())
          .put("$sid", deviceInfo.getSid())
          .put("type", name)
          .put("client_timestamp", createTimestamp)
          .put("properties", propertiesModel.toJsonObject());
    } catch (JSONException e) {
      // On failure, the fields put before the exception remain in the returned JSON.
      e.printStackTrace();
    }
    return jsonObject.toString();
  }
}
