/*
 * Holds the ids, text and author of one comment or reply, copied in by bind from whichever item
 * type the list passes, and acts on them when tapped. A tap does nothing until a bind has set a
 * non-zero comment id and an author, and an optional listener can then veto it. The menu has one
 * entry, chosen by whether the author is the signed-in user: delete goes through CommentViewModel,
 * and report opens the report screen through Navigator with the stored fields.
 */
package com.sellavo.play.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.sellavo.play.R;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.sellavo.play.model.entity.comment.BaseCommentInfo;
import com.sellavo.play.model.entity.comment.BaseReplyInfo;
import com.sellavo.play.model.entity.home.user.HomeDynamicBean;
import com.sellavo.play.model.entity.home.user.ItemCommentInfo;

import app.common.ViewModelUtils;
import app.navigation.Navigator;
import user.UserManager;

/**
 * The "more" button of a comment or reply. It opens a menu with Delete for the signed-in
 * author's own post and Report for anyone else's. It takes comments, replies and the user-home
 * dynamic rows that wrap either.
 */
public class CommentMoreView extends AppCompatImageView implements View.OnClickListener {

    private long pid;
    private long fid;
    /**
     * The comment's id, or for a reply the id of the comment it belongs to; zero marks the button
     * as unbound and makes onClick return early.
     */
    private long id;
    /**
     * The reply's own id; 0 when a comment is bound.
     */
    private long rid;
    private boolean isReply;
    private String content;
    private BaseUserInfo author;
    private OnMoreClickListener moreClickListener;

    public CommentMoreView(Context context) {
        this(context, null);
    }

    public CommentMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageResource(R.drawable.ic_more_black);
        }
        setOnClickListener(this);
    }

    /**
     * Binds a comment (CommentInfo), a reply (ReplyInfo) or a user-home dynamic row; any other
     * item leaves the button inert.
     */
    public void bind(Object item) {
        // A dynamic row is unwrapped to its bean first, so the HomeDynamicBean branch below
        // handles it.
        if (item instanceof ItemCommentInfo) {
            item = ((ItemCommentInfo) item).getDynamicBean();
        }
        if (item instanceof BaseCommentInfo) {
            BaseCommentInfo comment = (BaseCommentInfo) item;
            set(comment.getPid(), comment.getFid(), comment.getId(), 0, false, comment.getContent(), comment.getUserInfo());
        } else if (item instanceof BaseReplyInfo) {
            BaseReplyInfo reply = (BaseReplyInfo) item;
            set(reply.getPid(), reply.getFid(), reply.getCommentId(), reply.getId(), true, reply.getContent(), reply.getUserInfo());
        } else if (item instanceof HomeDynamicBean) {
            HomeDynamicBean bean = (HomeDynamicBean) item;
            // isComment picks which of the bean's ids becomes id and which becomes rid, mirroring
            // the comment and reply branches above.
            if (bean.isComment()) {
                set(bean.getPid(), bean.getFid(), bean.getId(), 0, false, bean.getContent(), bean.getUserInfo());
            } else {
                set(bean.getPid(), bean.getFid(), bean.getCommentId(), bean.getId(), true, bean.getContent(), bean.getUserInfo());
            }
        } else {
            // Only author and id are cleared; the other fields keep their last values, but onClick
            // stops on id 0 before it uses them.
            author = null;
            id = 0;
        }
    }

    public void bindMore(Object item) {
        bind(item);
    }

    /**
     * Binds item; listener sees each tap first and can stop the menu by returning false.
     */
    public void bind(Object item, OnMoreClickListener listener) {
        bind(item);
        // The listener is stored after bind, and the single-argument bind overloads leave an
        // earlier listener in place.
        this.moreClickListener = listener;
    }

    private void set(long pid, long fid, long commentId, long replyId, boolean reply, String text, BaseUserInfo user) {
        this.pid = pid;
        this.fid = fid;
        this.id = commentId;
        this.rid = replyId;
        this.isReply = reply;
        this.content = text;
        this.author = user;
    }

    @Override
    public void onClick(View v) {
        if (id == 0 || author == null) {
            return;
        }
        if (moreClickListener != null && !moreClickListener.onClick(v)) {
            return;
        }
        // own decides both the single menu label and the action, which is why the item click
        // ignores position.
        boolean own = UserManager.getInstance().isCurrentUser(author.getUserId());
        MenuDialog dialog = new MenuDialog();
        dialog.addItem(getContext().getString(own ? R.string.delete : isReply ? R.string.report_reply : R.string.report_comment));
        dialog.setItemClickListener(position -> {
            if (own) {
                delete();
            } else {
                report();
            }
        });
        dialog.show();
    }

    private void delete() {
        CommentViewModel viewModel = ViewModelUtils.get(CommentViewModel.class);
        if (isReply) {
            // A reply is deleted by its reply id and a comment by its comment id; both calls pass
            // fid.
            viewModel.deleteReply(fid, rid);
        } else {
            viewModel.deleteGameComment(fid, id);
        }
    }

    private void report() {
        // The ids and the user id are cast to int for this call; rid is 0 when a comment is
        // reported.
        Navigator.openCommentReport((int) pid, (int) fid, (int) id, (int) rid, (int) author.getUserId(),
                author.getAvatar(), author.getNickname(), content);
    }

    /**
     * Sees a tap before the menu opens; false keeps the menu closed.
     */
    public interface OnMoreClickListener {
        boolean onClick(View view);
    }
}
