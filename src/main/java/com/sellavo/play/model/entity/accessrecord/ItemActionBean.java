/*
 * Pairs a HistoryEntry with its ActionInfo for one list row and tracks whether the row is
 * selected. The entry is fixed at construction, the action info can be replaced, and selection
 * starts false.
 */
package com.sellavo.play.model.entity.accessrecord;

import com.sellavo.play.model.entity.collection.ActionInfo;

import app.history.HistoryEntry;

/**
 * 个人中心-资讯被动态
 *
 */
public class ItemActionBean {

    private HistoryEntry accessRecord;
    private ActionInfo actionInfo;
    private boolean isSelected;

    public ItemActionBean(HistoryEntry accessRecord, ActionInfo actionInfo) {
        this.accessRecord = accessRecord;
        this.actionInfo = actionInfo;
    }

    public HistoryEntry getAccessRecord() {
        return accessRecord;
    }

    public ActionInfo getActionInfo() {
        return actionInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setActionInfo(ActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
