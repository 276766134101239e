package cn.m4399.analy.api;

import cn.m4399.analy.Analytics;
import cn.m4399.analy.model.bean.AnalyEventModel;
import cn.m4399.analy.StringUtils;

import org.json.JSONObject;

/**
 * Event builder.
 */
public final class MobileEvent {
    /**
     * Properties accumulate in this model until commit. Calling commit twice passes the same model
     * to track again with a new timestamp.
     */
    public final AnalyEventModel model;

    public MobileEvent(String actName) {
        model = new AnalyEventModel(actName);
    }

    /**
     * Track the event.
     */
    public void commit() {
        // The client timestamp is taken at commit time, not when the event was built.
        model.makeClientTimestamp();
        Analytics.getInstance().track(model);
    }

    /**
     * Put single property to the dimension.
     *
     * @param key   key of the property.
     * @param value value of the property.
     * @return this
     */
    public MobileEvent property(String key, String value) {
        // String values check the key with isBlank and drop null values. The other overloads
        // reject only null or empty keys, so a key of only whitespace passes there.
        if (StringUtils.isBlank(key) || value == null) {
            return this;
        }

        model.put(key, value);
        return this;
    }

    /**
     * Put single property with JSON value to the dimension.
     *
     * @param key  key of the property.
     * @param json value of the property.
     * @return this
     */
    @Deprecated
    public MobileEvent propertyJson(String key, String json) {
        // A null json is passed on to putJson.
        if (key == null || key.isEmpty()) {
            return this;
        }

        model.putJson(key, json);
        return this;
    }

    /**
     * Put single property with number type to the dimension.
     *
     * @param key   key of the property.
     * @param value value of the property.
     * @return this
     */
    public MobileEvent property(String key, Number value) {
        if (key == null || key.isEmpty()) {
            return this;
        }

        model.put(key, value);
        return this;
    }

    /**
     * Put single property with boolean type to the dimension.
     *
     * @param key   key of the property.
     * @param value value of the property.
     * @return this
     */
    @SuppressWarnings("unused")
    public MobileEvent property(String key, boolean value) {
        if (key == null || key.isEmpty()) {
            return this;
        }

        model.put(key, value);
        return this;
    }

    /**
     * Put single property to the dimension.
     *
     * @param key   key of the property.
     * @param value value of the property.
     * @return this
     */
    @SuppressWarnings("unused")
    public MobileEvent property(String key, JSONObject value) {
        if (key == null || key.isEmpty()) {
            return this;
        }

        model.put(key, value);
        return this;
    }

    /**
     * The general builder of the event.
     *
     * @param eventName The name of the event.
     * @return A new empty event object.
     */
    public static MobileEvent maker(String eventName) {
        return new MobileEvent(eventName);
    }

    /**
     * The builder of view events.
     *
     * @return A new empty event object.
     */
    public static MobileEvent viewMaker() {
        return new MobileEvent("$view");
    }

    /**
     * Set the common path for motion events.
     *
     * @param path The path to set.
     * @return this
     */
    public MobileEvent route(String path) {
        model.setLogRoute(path);
        return this;
    }

    /**
     * Set described tag for commit information.
     *
     * @param tag Event label.
     * @return this
     */
    public MobileEvent tag(@SuppressWarnings("SameParameterValue") String tag) {
        model.setTag(tag);
        return this;
    }

    /**
     * Start tracking the event.
     */
    public MobileEvent startTrack() {
        // The no-argument form passes an empty expiredUnit string.
        model.startTracker("");
        return this;
    }

    /**
     * Start tracking the event.
     *
     * @param expiredUnit Passed to the tracker.
     */
    public MobileEvent startTrack(@SuppressWarnings("SameParameterValue") String expiredUnit) {
        model.startTracker(expiredUnit);
        return this;
    }

    /**
     * Displayed title of the event; sets the tag and the "$title" property.
     *
     * @param title title
     * @return this
     */
    public MobileEvent title(String title) {
        // The tag is set even when title is null; the $title property is then skipped by the null
        // check in property.
        this.model.setTag(title);
        return property("$title", title);
    }
}
