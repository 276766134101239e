package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One entry of the phone area-code list: country name, short code and dialling code.
 * selected is view state only and is not part of the response.
 */
public class AreaCodeBean implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Dialling code without the plus sign, e.g. "86".
     */
    @SerializedName("area_code")
    private String areaCode;

    /**
     * Short country code such as "CN", matched by the area-code search.
     */
    @SerializedName("abbr")
    private String countryCode;

    /**
     * Marks the entry currently chosen in the area-code list.
     */
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
