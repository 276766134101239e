/*
 * Serializable, read-only Gson-mapped prize with a type code, a name, and an ActionBean under the
 * JSON key "interface". Because that key is a Java keyword, the field is named action.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prize implements Serializable {

    @SerializedName("type")
    private int type;

    @SerializedName("name")
    private String name;

    @SerializedName("interface")
    private ActionBean action;

    public ActionBean getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
