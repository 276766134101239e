package app.event;

import app.history.AppInfo;

/**
 * Carries a saved comment draft back to the comment page.
 */
public class CommentDraftEvent {
    private AppInfo commentDraft;

    public CommentDraftEvent() {
    }

    public CommentDraftEvent(AppInfo commentDraft) {
        this.commentDraft = commentDraft;
    }

    public AppInfo getCommentDraft() {
        return commentDraft;
    }

    public void setCommentDraft(AppInfo commentDraft) {
        this.commentDraft = commentDraft;
    }
}
