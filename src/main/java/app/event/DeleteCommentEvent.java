/*
 * A record of one comment change for a game in which every field is final except source, which
 * starts at 1 and is the only field a setter changes. The two shorter constructors hand their
 * values to the five-argument one. Several getters are aliases: getFid returns gameId, getId
 * returns commentId, and getType, getStatus and getCode all return source.
 */
package app.event;

/**
 * A change to comments of a game. action: 1 comment deleted, 2 added, 3 edited, 4 reply added, 5
 * reply deleted. The source (1 for these posts) is also read as type, status or code.
 */
public class DeleteCommentEvent {
    private final int action;
    private final long gameId;
    private final long commentId;
    private final long replyId;
    private final Object data;
    private int source = 1;

    /**
     * replyId becomes 0 and data null. An int third argument lands here, because widening to long
     * is chosen before boxing to Object.
     */
    public DeleteCommentEvent(int action, long gameId, long commentId) {
        this(action, gameId, commentId, 0, null);
    }

    /**
     * commentId and replyId both become 0.
     */
    public DeleteCommentEvent(int action, long gameId, Object data) {
        this(action, gameId, 0, 0, data);
    }

    public DeleteCommentEvent(int action, long gameId, long commentId, long replyId, Object data) {
        this.action = action;
        this.gameId = gameId;
        this.commentId = commentId;
        this.replyId = replyId;
        this.data = data;
    }

    public int getAction() {
        return action;
    }

    public long getGameId() {
        return gameId;
    }

    public long getFid() {
        return gameId;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getId() {
        return commentId;
    }

    public long getReplyId() {
        return replyId;
    }

    public Object getData() {
        return data;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return source;
    }

    public int getStatus() {
        return source;
    }

    public int getCode() {
        return source;
    }
}
