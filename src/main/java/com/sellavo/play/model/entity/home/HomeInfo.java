package com.sellavo.play.model.entity.home;

import android.text.TextUtils;

import com.sellavo.play.model.entity.UserInfo;

import pc.c_2;

public class HomeInfo {
    @c_2("user")
    private UserInfo userInfo;
    @c_2("num")
    private NumInfo numInfo;
    @c_2("location")
    private String location;
    @c_2("othersListPublic")
    private boolean isCanSeeOther;

    public String getLocation() {
        return location;
    }

    public NumInfo getNumInfo() {
        return numInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isCanSeeOther() {
        return isCanSeeOther;
    }

    /**
     * Counts stay as the strings given. Only getLikeNum substitutes a default.
     */
    public static class NumInfo {
        @c_2("follow")
        private String attentionNum;
        @c_2("fans")
        private String fanNum;
        @c_2("good")
        private String likeNum;
        @c_2("visit")
        private String pv;
        @c_2("visit7")
        private String visit7;

        public String getAttentionNum() {
            return attentionNum;
        }

        public String getFanNum() {
            return fanNum;
        }

        /**
         * Fills a null or empty value with "0" and writes it back to the field, so this getter
         * never returns an empty value.
         */
        public String getLikeNum() {
            if (TextUtils.isEmpty(likeNum)) {
                likeNum = "0";
            }
            return likeNum;
        }

        public String getPv() {
            return pv;
        }

        public String getVisit7() {
            return visit7;
        }
    }
}
