package com.sellavo.play.model.entity.search;

import json.JsonField;

import com.sellavo.play.model.entity.ActionBean;

import java.io.Serializable;

public class SearchCategory implements Serializable {
    @JsonField("title")
    private String name;
    @JsonField("icon")
    private String icon;
    /**
     * An int field, so it reads 0 rather than null when never set.
     */
    @JsonField("nums")
    private int count;
    /**
     * The JSON key is "interface", a Java keyword, so the field needs a different name.
     */
    @JsonField("interface")
    private ActionBean skip;

    public int getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public ActionBean getSkip() {
        return skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkip(ActionBean skip) {
        this.skip = skip;
    }
}
