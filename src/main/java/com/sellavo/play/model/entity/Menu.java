package com.sellavo.play.model.entity;

/**
 * One entry of the Mine page's menu grid: label and icon resource.
 */
public class Menu {

    private String name;

    private int resId;

    public Menu(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
