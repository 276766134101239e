package com.sellavo.play.model.entity;

import cd.c_2;

import java.io.Serializable;

/**
 * Serializable, so ActionBean must also be Serializable for a Prize to be written.
 */
public class Prize implements Serializable {

    @c_2("type")
    private int type;

    @c_2("name")
    private String name;

    @c_2("interface")
    private ActionBean action;

    public ActionBean getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
