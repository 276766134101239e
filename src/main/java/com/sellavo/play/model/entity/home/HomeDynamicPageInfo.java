/*
 * Extends the generic comment page of HomeDynamicBean items with a num block holding total,
 * comment and reply counters, whose getters hide zeros.
 */
package com.sellavo.play.model.entity.home;

import com.sellavo.play.model.entity.base.CommentPageInfo;

import com.google.gson.annotations.SerializedName;

public class HomeDynamicPageInfo extends CommentPageInfo<HomeDynamicBean> {
    @SerializedName("num")
    private NumBean numBean;

    public NumBean getNumBean() {
        return numBean;
    }

    public static class NumBean {
        @SerializedName("num_total")
        private String totalCount; //动态总数
        @SerializedName("num_comment")
        private String commentCount; //游戏栏目数量
        @SerializedName("num_reply")
        private String replyCount; //回复栏目数量

        /**
         * A count of exactly "0" becomes "" so no zero is shown, while null and any other string,
         * such as "12", pass through unchanged. The other two getters follow the same rule.
         */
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
}
