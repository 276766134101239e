package com.sellavo.play.model.entity.feedback;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A feedback or report reason the user can pick: server id and display title.
 */
public class Type implements Serializable {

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
}
