/*
 * Gson-mapped data for a firm's home page, with a nested FirmInfo profile and a list of
 * recommended games. isGone decides whether the firm section has anything to show by checking the
 * nested profile's text fields and the outer recommendation list together. FirmInfo keeps raw long
 * counters and exposes both the raw values and display strings built with NumUtils.getNumFormatQ1.
 */
package com.sellavo.play.model.entity.home.firm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.model.entity.BaseFirmInfo;
import com.sellavo.play.model.entity.CommonGameInfo;

import java.util.List;

public class FirmHomeInfo extends BaseFirmInfo {

    /**
     * Comes straight from the "empty" key and is separate from isGone, which works only from the
     * profile and game list.
     */
    @SerializedName("empty")
    private boolean isEmpty;
    @SerializedName("company")
    private FirmInfo firmInfo;
    @SerializedName("recommend")
    private List<CommonGameInfo> recommendGames;

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    /**
     * True when there is no profile at all, or when company name, credit code, official site,
     * introduction and the recommended games are all empty. For example, a profile with only an
     * introduction set returns false. It reads the nested class's private fields directly, which
     * the enclosing class is allowed to do.
     */
    public boolean isGone() {
        return firmInfo == null
                || (
                      TextUtils.isEmpty(firmInfo.companyName)
                      && TextUtils.isEmpty(firmInfo.creditCode)
                      && TextUtils.isEmpty(firmInfo.officialSite)
                      && TextUtils.isEmpty(firmInfo.firmIntro)
                      && ListUtils.isEmpty(recommendGames));
    }

    public FirmInfo getFirmInfo() {
        return firmInfo;
    }

    public List<CommonGameInfo> getRecommendGames() {
        return recommendGames;
    }

    /**
     * Profile block under the "company" key; the three counters are stored as longs and turned
     * into strings only when read.
     */
    public static class FirmInfo extends BaseFirmInfo {
        @SerializedName("bgimg")
        private String bg;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("credit_code")
        private String creditCode;
        @SerializedName("official_site")
        private String officialSite;
        @SerializedName("introduction")
        private String firmIntro;
        @SerializedName("individual_type")
        private int authorType;
        @SerializedName("visitTotal")
        private long pvNum;
        @SerializedName("fansNum")
        private long fanNum;
        @SerializedName("visit7")
        private long visit7;

        public String getBg() {
            return bg;
        }

        /**
         * Lets the fan count be changed in memory so getFanNum and getFormatFanNum both reflect
         * the new value.
         */
        public void setFanNum(long fanNum) {
            this.fanNum = fanNum;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getOfficialSite() {
            return officialSite;
        }

        public String getFirmIntro() {
            return firmIntro;
        }

        public int getAuthorType() {
            return authorType;
        }

        public String getFormatPvNum() {
            return NumUtils.getNumFormatQ1(pvNum);
        }

        public long getPvNum() {
            return pvNum;
        }

        public long getFanNum() {
            return fanNum;
        }

        public String getFormatFanNum() {
            return NumUtils.getNumFormatQ1(fanNum);
        }

        /**
         * Unlike the other getters, this returns the formatted string rather than the raw long, so
         * callers get no numeric seven-day visit value.
         */
        public String getVisit7() {
            return NumUtils.getNumFormatQ1(visit7);
        }
    }
}
