/*
 * Gson-mapped header data for a user's home page: the user, a location string, whether the user's
 * lists are visible to others, and a NumInfo block of counters.
 */
package com.sellavo.play.model.entity.home.user;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.model.entity.UserInfo;

public class HomeInfo {

    @SerializedName("user")
    private UserInfo userInfo;
    @SerializedName("num")
    private NumInfo numInfo;
    @SerializedName("location")
    private String location;
    /**
     * Read from the "othersListPublic" key.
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

    /**
     * Counters stored as longs. Every getter except getFanNum returns a display string built with
     * NumUtils.getNumFormatQ1. getFanNum returns the raw value, which is the only counter also
     * given a setter.
     */
    public static class NumInfo {
        @SerializedName("visit")
        private long pv; //访问总量
        @SerializedName("visit7")
        private long visit7;
        @SerializedName("good")
        private long likeNum; //获赞数
        @SerializedName("follow")
        private long attentionNum; //关注数
        @SerializedName("fans")
        private long fanNum; //粉丝数

        /**
         * Changes only this in-memory count, and both getFanNum and getFormatFanNum then reflect
         * it.
         */
        public void setFanNum(long fanNum) {
            this.fanNum = fanNum;
        }

        public String getFormatFanNum() {
            return NumUtils.getNumFormatQ1(fanNum);
        }

        public String getFormatPv() {
            return NumUtils.getNumFormatQ1(pv);
        }

        public String getFormatVisit7() {
            return NumUtils.getNumFormatQ1(visit7);
        }

        public String getFormatLikeNum() {
            return NumUtils.getNumFormatQ1(likeNum);
        }

        public String getFormatAttentionNum() {
            return NumUtils.getNumFormatQ1(attentionNum);
        }

        public long getFanNum() {
            return fanNum;
        }
    }
}
