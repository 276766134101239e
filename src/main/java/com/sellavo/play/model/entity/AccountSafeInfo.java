/*
 * Gson model of account security data: a user id, a mobile number and a nested bind record with
 * two integer codes. The mobile number can be replaced after parsing.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class AccountSafeInfo {

    /**
     * Nested bind record. Its type and remain fields stay 0 when those keys are absent from the
     * JSON.
     */
    public static class BindInfo {
        @SerializedName("type")
        private int type;

        @SerializedName("remain")
        private int remain;

        public int getType() {
            return type;
        }

        public int getRemain() {
            return remain;
        }
    }

    @SerializedName("uid")
    private String userId;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("bind")
    private BindInfo bindInfo;

    public BindInfo getBindInfo() {
        return bindInfo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
