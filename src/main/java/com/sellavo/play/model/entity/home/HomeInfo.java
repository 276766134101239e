/*
 * Gson model of a user's home header: the user, a location string, whether others' lists are
 * public, and a NumInfo block of follow, fan, like and visit counts kept as strings.
 */
package com.sellavo.play.model.entity.home;

import android.text.TextUtils;

import com.sellavo.play.model.entity.UserInfo;

import com.google.gson.annotations.SerializedName;

public class HomeInfo {
    @SerializedName("user")
    private UserInfo userInfo;
    @SerializedName("num")
    private NumInfo numInfo;
    @SerializedName("location")
    private String location;
    /**
     * Read from the othersListPublic key; it is false when the key is absent.
     */
    @SerializedName("othersListPublic")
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

    public static class NumInfo {
        @SerializedName("follow")
        private String attentionNum;
        @SerializedName("fans")
        private String fanNum;
        @SerializedName("good")
        private String likeNum;
        @SerializedName("visit")
        private String pv;
        @SerializedName("visit7")
        private String visit7;

        public String getAttentionNum() {
            return attentionNum;
        }

        public String getFanNum() {
            return fanNum;
        }

        public String getLikeNum() {
            // Unlike the other counters, an empty or null like count is replaced by "0" and
            // stored, so later calls return "0" directly, while the other getters may still return
            // null.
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
