package cn.m4399.analy.api;

import cn.m4399.analy.Analytics;
import cn.m4399.analy.model.bean.AnalyProfileModel;
import cn.m4399.analy.StringUtils;

import java.util.List;

/**
 * User profile owner
 */
@SuppressWarnings("unused")
public class MobileProfile {
    /**
     * Properties accumulate in this model. The factory methods below differ only in the action
     * name, and commit sends through sendProfiles, not track.
     */
    public final AnalyProfileModel model;

    public MobileProfile(String actName) {
        model = new AnalyProfileModel(actName);
    }

    /**
     * Send the Profile event manually.
     */
    public void commit() {
        // The client timestamp is taken at commit time, not at construction.
        model.makeClientTimestamp();
        Analytics.getInstance().sendProfiles(model);
    }

    /**
     * Put single property to the dimension.
     *
     * @param key   key of the property.
     * @param value value of the property.
     * @return this
     */
    public MobileProfile property(String key, String value) {
        // Only String values check the key with isBlank and drop null values. The other overloads
        // reject null or empty keys only.
        if (StringUtils.isBlank(key) || value == null) {
            return this;
        }

        model.put(key, value);
        return this;
    }

    /**
     * Put single property with number type to the dimension.
     *
     * @param key   key of the property.
     * @param value value of the property.
     * @return this
     */
    public MobileProfile property(String key, Number value) {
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
    public MobileProfile property(String key, boolean value) {
        if (key == null || key.isEmpty()) {
            return this;
        }

        model.put(key, value);
        return this;
    }

    /**
     * Put single property with list to the dimension.
     *
     * @param key   key of the property.
     * @param value value of the property.
     * @return this
     */
    public MobileProfile property(String key, List<String> value) {
        // A null list is passed on to the model as given.
        if (key == null || key.isEmpty()) {
            return this;
        }

        model.put(key, value);
        return this;
    }

    /**
     * The builder of append profile events.
     *
     * @return A new object.
     */
    public static MobileProfile appendMaker() {
        return new MobileProfile("profile_append");
    }

    /**
     * The builder of delete profile events.
     *
     * @return A new object.
     */
    public static MobileProfile deleteMaker() {
        return new MobileProfile("profile_delete");
    }

    /**
     * The builder of increment profile events.
     *
     * @return A new object.
     */
    public static MobileProfile incrementMaker() {
        return new MobileProfile("profile_increment");
    }

    /**
     * The builder of set profile events.
     *
     * @return A new object.
     */
    public static MobileProfile setMaker() {
        return new MobileProfile("profile_set");
    }

    /**
     * The builder of once profile events.
     *
     * @return A new object.
     */
    public static MobileProfile setOnceMaker() {
        return new MobileProfile("profile_set_once");
    }

    /**
     * The builder of unset profile events.
     *
     * @return A new object.
     */
    public static MobileProfile unsetMaker() {
        return new MobileProfile("profile_unset");
    }
}
