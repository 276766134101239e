package cn.m4399.analy.model.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One point of a {@code MobileRoute}: its id, its title and its properties. A route is reported as
 * the JSON list of its points, so {@link #toString()} gives the point's JSON.
 */
public class AnalyPointModel extends BaseAnalyModel {

  private static final long serialVersionUID = 2730524153702869145L;

  public AnalyPointModel() {
    super(null);
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toJsonString() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject
          .put("id", id)
          .put("title", name == null ? "" : name)
          .put("properties", propertiesModel.toJsonObject());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject.toString();
  }

  @Override
  public String toString() {
    return toJsonString();
  }
}
