/*
 * Gson model for one navigation entry: an ActionBean read from the JSON key interface, plus an id,
 * a title and an int jumpType. Unlike the action, id, jumpType and title have setters, so callers
 * can also build or adjust entries in code.
 */
package com.sellavo.play.model.entity.discover;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.ActionBean;

public class CategoryConfigNavBean {
    /**
     * The JSON key interface is a Java keyword, so the field needs SerializedName to map it.
     */
    @SerializedName("interface")
    private ActionBean actionBean;
    @SerializedName("id")
    private String id;
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("title")
    private String title;


    public ActionBean getActionBean() {
        return actionBean;
    }

    public String getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
