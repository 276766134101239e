/*
 * A parsed page of a game's comments. On top of the paging data from CommentPageInfo, it carries
 * the total count and its formatted text, language options, a rating summary, tag filters and the
 * current user's own comment. gameId and isMiniGame have setters but no SerializedName key. The
 * two count getters give a non-negative number and a non-empty string.
 */
package com.sellavo.play.model.entity.comment;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.TagOption;
import com.sellavo.play.model.entity.base.CommentPageInfo;
import com.sellavo.play.model.entity.login.LanguageType;

import java.util.List;

/**
 * 游戏评论列表
 *
 */
public class GameCommentListBean extends CommentPageInfo<CommentInfo> {
    @SerializedName("count")
    private int                      commentCount;
    @SerializedName("count_str")
    private String                   formatCommentCount;
    @SerializedName("lang_code_list")
    private List<LanguageType>       langList;
    @SerializedName("star_info")
    private StarInfo                 starInfo;
    @SerializedName("comment_info") // 我的评论
    private CommentInfo              myCommentInfo;
    private long                     gameId;
    @SerializedName("tag_list")
    private List<TagOption>          tagList;
    private boolean isMiniGame = false;

    /**
     * Clamps a negative count to 0 and writes it back, so a -1 from the server reads as 0 now and
     * later.
     */
    public int getCommentCount() {
        if (commentCount < 0) commentCount = 0;
        return commentCount;
    }

    /**
     * Falls back to "0" when the text is null or empty, matching the floor in getCommentCount.
     */
    public String getFormatCommentCount() {
        return TextUtils.isEmpty(formatCommentCount) ? "0" : formatCommentCount;
    }

    public long getGameId() {
        return gameId;
    }

    public List<LanguageType> getLangList() {
        return langList;
    }

    public CommentInfo getMyCommentInfo() {
        return myCommentInfo;
    }


    public StarInfo getStarInfo() {
        return starInfo;
    }

    public List<TagOption> getTagList() {
        return tagList;
    }

    public boolean isMiniGame() {
        return isMiniGame;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFormatCommentCount(String formatCommentCount) {
        this.formatCommentCount = formatCommentCount;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setMiniGame(boolean miniGame) {
        isMiniGame = miniGame;
    }
}
