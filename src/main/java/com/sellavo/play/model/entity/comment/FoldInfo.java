/*
 * Explains why a comment is folded, with an ActionBean read from the "interface" key; CommentInfo
 * holds it as foldInfo.
 */
package com.sellavo.play.model.entity.comment;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.ActionBean;

public class FoldInfo {
    @SerializedName("fold_reason")
    private String foldReason;
    @SerializedName("interface")
    private ActionBean actionBean;

    public ActionBean getActionBean() {
        return actionBean;
    }

    public String getFoldReason() {
        return foldReason;
    }
}
