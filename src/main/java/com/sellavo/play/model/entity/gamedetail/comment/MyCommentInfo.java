package com.sellavo.play.model.entity.gamedetail.comment;

import com.sellavo.play.model.entity.comment.CommentInfo;

/**
 * The user's own comment shown as its own row above the comment list, wrapping the comment so
 * the list can tell it from the other rows.
 */
public class MyCommentInfo {

    private final CommentInfo commentInfo;

    public MyCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }
}
