package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An id/title option of the category filter (game servers, languages) from the global setting.
 * Equality is by id, so a saved filter still matches the options of a later setting.
 */
public class BasicBean implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BasicBean)) {
            return false;
        }
        return id == ((BasicBean) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
