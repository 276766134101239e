package com.sellavo.play.model.entity.home.user;

import cd.c_2;

import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.model.entity.UserInfo;

public class HomeInfo {

    @c_2("user")
    private UserInfo userInfo;
    @c_2("num")
    private NumInfo numInfo;
    @c_2("location")
    private String location;
    /**
     * Read from the othersListPublic key.
     */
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
     * Counts are kept as raw longs; the getFormat methods turn them into display strings through
     * NumUtils.getNumFormatQ1.
     */
    public static class NumInfo {
        @c_2("visit")
        private long pv; //访问总量
        @c_2("visit7")
        private long visit7;
        @c_2("good")
        private long likeNum; //获赞数
        @c_2("follow")
        private long attentionNum; //关注数
        @c_2("fans")
        private long fanNum; //粉丝数

        /**
         * Only the fan count has a setter, so it is the only count that can change after parsing.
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
