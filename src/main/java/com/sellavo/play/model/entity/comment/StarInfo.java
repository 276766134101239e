/*
 * Rating summary: the score plus per-star and total user counts, parsed by Gson. It derives
 * integer percentages for each star bar and a halved score. It also holds a formatted comment
 * count and a comment draft, both set only through setters.
 */
package com.sellavo.play.model.entity.comment;

import android.text.TextUtils;

import app.history.AppInfo;
import com.google.gson.annotations.SerializedName;

public class StarInfo {
    @SerializedName("star")
    private float score;
    @SerializedName("star_usernum_1")
    private int star1Num;
    @SerializedName("star_usernum_2")
    private int star2Num;
    @SerializedName("star_usernum_3")
    private int star3Num;
    @SerializedName("star_usernum_4")
    private int star4Num;
    @SerializedName("star_usernum_5")
    private int star5Num;
    @SerializedName("star_usernum")
    private int starTotalNum;

    private String formatCommentCount;
    private AppInfo commentDraft;

    public String getFormatCommentCount() {
        // Returns "0" for null or empty text, so a display never shows a blank count.
        if (TextUtils.isEmpty(formatCommentCount)) {
            return "0";
        }
        return formatCommentCount;
    }

    public int getStar1Progress() {
        // A zero or negative total returns 0, which avoids dividing by zero. The same rule holds
        // in every star getter.
        if (starTotalNum <= 0) {
            return 0;
        }
        // Integer division truncates, so 3 of 7 users gives 300 / 7 = 42. The five bars may sum to
        // less than 100.
        return star1Num * 100 / starTotalNum;
    }

    public int getStar2Progress() {
        if (starTotalNum <= 0) {
            return 0;
        }
        return star2Num * 100 / starTotalNum;
    }

    public int getStar3Progress() {
        if (starTotalNum <= 0) {
            return 0;
        }
        return star3Num * 100 / starTotalNum;
    }

    public int getStar4Progress() {
        if (starTotalNum <= 0) {
            return 0;
        }
        return star4Num * 100 / starTotalNum;
    }

    public int getStar5Progress() {
        if (starTotalNum <= 0) {
            return 0;
        }
        return star5Num * 100 / starTotalNum;
    }

    public AppInfo getCommentDraft() {
        return commentDraft;
    }

    public float getHalfScore() {
        // Halves the score and keeps one decimal, rounding half up. For example, 6.5 gives 65 / 2
        // = 32.5, which rounds to 33 and becomes 3.3.
        return Math.round(score * 10 / 2.0f) / 10.0f;
    }

    public float getScore() {
        return score;
    }

    public void setCommentDraft(AppInfo commentDraft) {
        this.commentDraft = commentDraft;
    }

    public void setFormatCommentCount(String formatCommentCount) {
        this.formatCommentCount = formatCommentCount;
    }
}
