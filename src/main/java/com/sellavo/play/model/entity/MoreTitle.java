/*
 * Holds a title and a total as strings plus a refresh flag; title and total are fixed at
 * construction, while refresh can be changed through its setter.
 */
package com.sellavo.play.model.entity;

public class MoreTitle {

    private String title;
    private String total;
    private boolean refresh;

    public MoreTitle(String title, String total, boolean refresh) {
        this.title = title;
        this.total = total;
        this.refresh = refresh;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
