/*
 * Pairs a CommentPageInfo of ReplyInfo items with a single CommentInfo parsed from the
 * "comment_info" key.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.base.CommentPageInfo;
import com.sellavo.play.model.entity.comment.CommentInfo;
import com.sellavo.play.model.entity.comment.ReplyInfo;

public class GameCommentDetail extends CommentPageInfo<ReplyInfo> {
    @SerializedName("comment_info")
    private CommentInfo commentInfo;

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }
}
