package com.sellavo.play.model.entity.drafts;

import app.history.AppInfo;

/**
 * A comment draft row of the drafts page: the stored draft plus the row's selection state.
 */
public class ItemDraftBean {

    private AppInfo draft;

    /**
     * Edit-mode check state; not stored with the draft.
     */
    private transient boolean selected;

    public ItemDraftBean(AppInfo draft) {
        this.draft = draft;
    }

    public AppInfo getDraft() {
        return draft;
    }

    public void setDraft(AppInfo draft) {
        this.draft = draft;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
