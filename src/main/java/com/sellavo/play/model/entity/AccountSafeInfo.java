package com.sellavo.play.model.entity;

import json.JsonName;

/**
 * Account security data parsed from the uid, mobile and bind keys. Only mobile has a setter, so it
 * is the one field updated after parsing.
 */
public class AccountSafeInfo {

    public static class BindInfo {
        @JsonName("type")
        private int type;

        @JsonName("remain")
        private int remain;

        public int getType() {
            return type;
        }

        public int getRemain() {
            return remain;
        }
    }

    @JsonName("uid")
    private String userId;

    @JsonName("mobile")
    private String mobile;

    @JsonName("bind")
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
