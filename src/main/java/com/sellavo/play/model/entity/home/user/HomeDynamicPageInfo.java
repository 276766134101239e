package com.sellavo.play.model.entity.home.user;

import cd.c_2;

import com.sellavo.play.model.entity.base.CommentPageInfo;

public class HomeDynamicPageInfo extends CommentPageInfo<HomeDynamicBean> {

    public static class NumBean {
        @c_2("num_comment")
        private String commentCount;
        @c_2("num_reply")
        private String replyCount;
        @c_2("num_total")
        private String totalCount;

        /**
         * A count of exactly "0" becomes an empty string so no zero is shown. Null and other
         * values pass through unchanged.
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

    @c_2("num")
    private NumBean numBean;

    public NumBean getNumBean() {
        return numBean;
    }
}
