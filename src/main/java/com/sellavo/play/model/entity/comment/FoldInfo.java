package com.sellavo.play.model.entity.comment;

import cd.c_2;

import com.sellavo.play.model.entity.ActionBean;

/**
 * Both fields are null when unset, and the getters return them unchanged.
 */
public class FoldInfo {
    @c_2("fold_reason")
    private String foldReason;
    @c_2("interface")
    private ActionBean actionBean;

    public ActionBean getActionBean() {
        return actionBean;
    }

    public String getFoldReason() {
        return foldReason;
    }
}
