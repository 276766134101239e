/*
 * Wraps a HomeDynamicBean as a comment list row with a first-show flag that starts true and
 * changes only through setFirstShow.
 */
package com.sellavo.play.model.entity.home;

public class ItemCommentInfo {
    private HomeDynamicBean dynamicBean;
    private boolean isFirstShow = true;

    public ItemCommentInfo(HomeDynamicBean bean) {
        this.dynamicBean = bean;
    }

    public HomeDynamicBean getDynamicBean() {
        return dynamicBean;
    }

    public boolean isFirstShow() {
        return isFirstShow;
    }

    public void setFirstShow(boolean firstShow) {
        isFirstShow = firstShow;
    }
}
