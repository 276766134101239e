package com.sellavo.play.model.entity;

import json.JsonName;

import java.io.Serializable;

public class Card implements Serializable {

    @JsonName("title")
    private String title;

    /**
     * The interface key holds the action for this card.
     */
    @JsonName("interface")
    private ActionBean actionBean;

    public ActionBean getActionBean() {
        return actionBean;
    }

    public String getTitle() {
        return title;
    }
}
