/*
 * Icon view that, when clicked, opens the comment detail screen scrolled to a reply. setComment,
 * or any of its aliases, stores the comment type and the parent and comment ids. The view acts as
 * its own click listener from construction.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity;

public class CommentView extends IconView implements View.OnClickListener {

    private int type;
    private long parentId;
    private long commentId;

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public void setComment(int type, long parentId, long commentId) {
        this.type = type;
        this.parentId = parentId;
        this.commentId = commentId;
    }

    // Names the comment binders use for setComment.

    public void bind(int type, long parentId, long commentId) {
        setComment(type, parentId, commentId);
    }

    public void bindCommentView(int type, long parentId, long commentId) {
        setComment(type, parentId, commentId);
    }

    public void setReplyData(int type, long parentId, long commentId) {
        setComment(type, parentId, commentId);
    }

    @Override
    public void onClick(View v) {
        // Only type 1 with both ids non-zero starts the screen. A view that was never set keeps
        // its zeros and ignores clicks.
        if (commentId != 0
                && parentId != 0
                && type == 1) {
            GameCommentDetailActivity.startScrollToReply(getContext(), parentId, commentId, true);
        }
    }

    private void initListener() {
        setOnClickListener(this);
    }
}
