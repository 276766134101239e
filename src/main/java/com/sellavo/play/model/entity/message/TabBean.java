package com.sellavo.play.model.entity.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tab of an icon tab row: title plus selected and unselected icons, given either as resource
 * ids (local tabs) or as image urls (tabs the server sends). A resource id above 0 wins over the
 * url.
 */
public class TabBean implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String unSelectIconUrl;

    @SerializedName("selected_icon")
    private String selectedIconUrl;

    private transient int selectedIconResId;

    private transient int unSelectIconResId;

    private transient boolean selected;

    public TabBean() {
    }

    public TabBean(String title, int selectedIconResId, int unSelectIconResId) {
        this.title = title;
        this.selectedIconResId = selectedIconResId;
        this.unSelectIconResId = unSelectIconResId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectedIconResId() {
        return selectedIconResId;
    }

    public int getUnSelectIconResId() {
        return unSelectIconResId;
    }

    /**
     * Falls back to the plain icon when the server sent no separate selected icon.
     */
    public String getSelectedIconUrl() {
        return selectedIconUrl == null || selectedIconUrl.isEmpty() ? unSelectIconUrl : selectedIconUrl;
    }

    public String getUnSelectIconUrl() {
        return unSelectIconUrl;
    }

    /**
     * The tab's plain icon url.
     */
    public String getIcon() {
        return unSelectIconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Tabs built from server data get their local icons after parsing.
    public void setSelectedIconResId(int selectedIconResId) {
        this.selectedIconResId = selectedIconResId;
    }

    public void setUnSelectIconResId(int unSelectIconResId) {
        this.unSelectIconResId = unSelectIconResId;
    }
}
