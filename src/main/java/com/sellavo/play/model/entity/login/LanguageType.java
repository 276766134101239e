package com.sellavo.play.model.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A language choice: the app languages offered on the login page (type 1 English, 2 simplified
 * and 3 traditional Chinese) and the comment languages sent with the comment list, whose id is
 * the filter value.
 */
public class LanguageType implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    private int type;

    private boolean selected;

    public LanguageType() {
    }

    public LanguageType(String title, boolean selected, int type) {
        this.title = title;
        this.selected = selected;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
