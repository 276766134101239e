package com.sellavo.play.model.entity;

import java.io.Serializable;

/**
 * Action parsed from an in-text link (interface_type, interface_id, title, interface_other) and
 * handed to UrlActionDispatcher. All values stay strings, as they came from the link's query.
 */
public class UrlClickActionBean implements Serializable {

    private String type;

    private String id;

    private String title;

    private String url;

    private String other;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
