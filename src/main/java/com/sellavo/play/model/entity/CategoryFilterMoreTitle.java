/*
 * Holds a section title, a total text and a refresh flag. An optional CategoryFilter can be
 * attached after construction with setEvent.
 */
package com.sellavo.play.model.entity;

import com.sellavo.play.ui.category.CategoryFilter;

public class CategoryFilterMoreTitle {
    private String title;

    private String total;

    private boolean refresh;

    /**
     * Package-private and null until setEvent is called. haveEvent treats a null filter and a
     * default filter alike.
     */
    CategoryFilter event;

    public CategoryFilterMoreTitle(String title, String total, boolean refresh) {
        this.title = title;
        this.total = total;
        this.refresh = refresh;
    }

    public CategoryFilter getEvent() {
        return event;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    /**
     * True only for a non-null filter whose isDefault returns false.
     */
    public boolean haveEvent() {
        return null != event && !event.isDefault();
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setEvent(CategoryFilter event) {
        this.event = event;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
