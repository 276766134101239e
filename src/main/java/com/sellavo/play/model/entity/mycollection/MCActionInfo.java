package com.sellavo.play.model.entity.mycollection;

import com.sellavo.play.model.entity.collection.ActionInfo;

/**
 * A collected event (activity) in the user's collection list; selected is the edit-mode check
 * state of its row.
 */
public class MCActionInfo extends ActionInfo {

    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
