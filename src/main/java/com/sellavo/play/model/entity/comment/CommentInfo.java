/*
 * Extends the base comment with rating, times, moderation and fold data, like and dislike state,
 * replies and client-side display state such as translation and expansion. setLike and setCai
 * clear the opposite flag and adjust its count, and the count getters patch a zero that
 * contradicts the user's own flag. getTime and isShowExceptScore derive display values from raw
 * fields; the latter depends on the flag set through setMiniGame.
 */
package com.sellavo.play.model.entity.comment;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.IdentityInfo;

import java.util.List;

public class CommentInfo extends BaseCommentInfo {
    @SerializedName("star")
    private float           star;
    @SerializedName("addtime")
    private long            publishTime;
    @SerializedName("play_time")
    private long            duration;
    @SerializedName("edittime")
    private long            editTime;
    @SerializedName("play_time_str")
    private String          durationStr;
    @SerializedName("state")
    private boolean         checkState;
    @SerializedName("banInfo")
    private LimitReason     banInfo;
    @SerializedName("device_name")
    private String          deviceName;
    @SerializedName("state_high")
    private boolean isHighQuality;

    @SerializedName("state_private")
    private int    privateStatus;
    @SerializedName("istop")
    private boolean isTop;
    @SerializedName("top_interface")
    private ActionBean topActionBean;
    private boolean isExpand;
    @SerializedName("reply_num")
    private String replyNum;

    // 列表是否展开过
    private boolean isOpenFold = false;

    //赞踩
    @SerializedName("is_oppose")
    private boolean isCai;
    @SerializedName("good_num")
    private String  likeNum;
    @SerializedName("oppose_num")
    private String  caiNum;
    @SerializedName("is_good")
    private boolean isLike;
    @SerializedName("reply_list")
    private List<ReplyInfo> replyList;
    @SerializedName("ip_location")
    private String ipLocation;

    @SerializedName("fold_info")
    private FoldInfo foldInfo;
    @SerializedName("is_fold")
    private boolean  isFold;
    //已译的文本
    private String translateComment;
    //是否已经译文点击了译文
    private boolean isTranslated = false;
    @SerializedName("pub_game_status")
    private int exceptScore;

    private boolean isShowOriginalText = true;

    private boolean isMiniGame = false;

    /**
     * Turns a server count of "0" into "1" when the user has disliked, and writes the result back
     * into caiNum so later reads agree. Any other value, including null, is returned as it is.
     */
    public String getCaiNum() {
        if ("0".equals(caiNum) && isCai) caiNum = "1";
        return caiNum;
    }

    /**
     * Walks userInfo, then its certification info, then that object's identity, and returns null
     * as soon as any link is missing.
     */
    public IdentityInfo getIdentity() {
        if (getUserInfo() != null && getUserInfo().getCertificationInfo() != null) {
            if (getUserInfo().getCertificationInfo().getIdentityInfo() != null) {
                return getUserInfo().getCertificationInfo().getIdentityInfo();
            }
        }
        return null;
    }

    /**
     * Applies the same patch for likes: likeNum "0" with isLike true becomes "1" and is stored.
     */
    public String getLikeNum() {
        if ("0".equals(likeNum) && isLike) likeNum = "1";
        return likeNum;
    }

    /**
     * A positive editTime wins over publishTime and gets the edit_at string as a prefix. A zero or
     * negative editTime falls back to the publish time with no prefix.
     */
    public String getTime() {
        if (editTime > 0) {
            return ResUtils.getString(R.string.edit_at) + TimeUtils.formatPublishTime(editTime);
        } else {
            return TimeUtils.formatPublishTime(publishTime);
        }
    }

    /**
     * The triggering status differs by kind: 3 for mini games and 4 otherwise. For a mini game,
     * setMiniGame(true) must therefore be called before this is read.
     */
    public boolean isShowExceptScore() {
        return isMiniGame ? exceptScore == 3 : exceptScore == 4;
    }

    /**
     * True only when replyNum parses to a number other than 0, 1 or 2. For example, "5" gives
     * true, "2" gives false, an empty string gives false, and "-1" gives true.
     */
    public boolean numThan2() {
        if (TextUtils.isEmpty(replyNum)) return false;

        int num = StringUtils.string2int(replyNum, 0);
        return num != 0 && num != 1 && num != 2;
    }

    /**
     * Clears an existing like first and passes likeNum to NumUtils.updateNum with false, so like
     * and dislike are never both set. caiNum itself is left for the caller to update.
     */
    public void setCai(boolean cai) {
        if (isLike) {
            isLike = false;
            likeNum = NumUtils.updateNum(likeNum, false, "赞");
        }
        isCai = cai;
    }

    /**
     * Mirrors setCai: an active dislike is cleared and caiNum adjusted before isLike is stored.
     */
    public void setLike(boolean like) {
        if (isCai) {
            isCai = false;
            caiNum = NumUtils.updateNum(caiNum, false, "踩");
        }
        isLike = like;
    }

    public LimitReason getBanInfo() {
        return banInfo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public long getEditTime() {
        return editTime;
    }

    public FoldInfo getFoldInfo() {
        return foldInfo;
    }

    public String getIpLocation() {
        return ipLocation;
    }

    public int getPrivateStatus() {
        return privateStatus;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public List<ReplyInfo> getReplyList() {
        return replyList;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public float getStar() {
        return star;
    }

    public ActionBean getTopActionBean() {
        return topActionBean;
    }

    /**
     * Returns "" instead of null until a translation is stored.
     */
    public String getTranslateComment() {
        return translateComment == null ? "" : translateComment;
    }

    public boolean isCai() {
        return isCai;
    }

    public boolean isCheckState() {
        return checkState;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isFold() {
        return isFold;
    }

    public boolean isHighQuality() {
        return isHighQuality;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isOpenFold() {
        return isOpenFold;
    }

    public boolean isShowOriginalText() {
        return isShowOriginalText;
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isTranslated() {
        return isTranslated;
    }

    public void setCaiNum(String caiNum) {
        this.caiNum = caiNum;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Returns this so the flag can be set while chaining, since isShowExceptScore depends on it.
     */
    public CommentInfo setMiniGame(boolean miniGame) {
        isMiniGame = miniGame;
        return this;
    }

    public void setOpenFold(boolean openFold) {
        isOpenFold = openFold;
    }

    public void setReplyList(List<ReplyInfo> replyList) {
        this.replyList = replyList;
    }

    public void setShowOriginalText(boolean showOriginalText) {
        isShowOriginalText = showOriginalText;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setTranslateComment(String translateComment) {
        this.translateComment = translateComment;
    }

    public void setTranslated(boolean translated) {
        isTranslated = translated;
    }
}
