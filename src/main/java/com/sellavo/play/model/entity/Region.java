package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user's region: id holds the dialling code, name the display name.
 */
public class Region implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
