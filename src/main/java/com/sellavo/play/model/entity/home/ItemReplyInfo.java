/*
 * Same shape as ItemCommentInfo but for reply rows: a HomeDynamicBean plus a first-show flag that
 * starts true and changes only through setFirstShow.
 */
package com.sellavo.play.model.entity.home;

public class ItemReplyInfo {
    private HomeDynamicBean dynamicBean;
    private boolean isFirstShow = true;

    public ItemReplyInfo(HomeDynamicBean bean) {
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
