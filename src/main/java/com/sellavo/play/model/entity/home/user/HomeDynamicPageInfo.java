/*
 * Paged list of HomeDynamicBean items that adds a block of counts from the "num" key.
 */
package com.sellavo.play.model.entity.home.user;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.base.CommentPageInfo;

public class HomeDynamicPageInfo extends CommentPageInfo<HomeDynamicBean> {

    /**
     * Counts arrive as strings. Each getter turns exactly "0" into "", so "0" gives "" and "12"
     * stays "12". Values such as "00", or null, are passed through as they are.
     */
    public static class NumBean {
        @SerializedName("num_comment")
        private String commentCount;
        @SerializedName("num_reply")
        private String replyCount;
        @SerializedName("num_total")
        private String totalCount;

        public String getCommentCount() {
            return "0".equals(commentCount) ? "" : commentCount;
        }

        public String getReplyCount() {
            return "0".equals(replyCount) ? "" : replyCount;
        }

        public String getTotalCount() {
            return "0".equals(totalCount) ? "" : totalCount;
        }
    }

    @SerializedName("num")
    private NumBean numBean;

    public NumBean getNumBean() {
        return numBean;
    }
}
