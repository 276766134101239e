/*
 * Serializable model of a titled card. Its action is parsed from the JSON key "interface" into an
 * ActionBean.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("interface")
    private ActionBean actionBean;

    public ActionBean getActionBean() {
        return actionBean;
    }

    public String getTitle() {
        return title;
    }
}
