package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Base of the clickable entries the server sends (tags, hot words, mini games): a title, an icon
 * and the action to open on click.
 */
public class InterfaceBean implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("interface")
    private ActionBean actionBean;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ActionBean getActionBean() {
        return actionBean;
    }

    public void setActionBean(ActionBean actionBean) {
        this.actionBean = actionBean;
    }
}
