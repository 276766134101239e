/*
 * Gson model wrapping the IdentityInfo parsed from the JSON key "identity". The wrapped value can
 * also be replaced through its setter.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class CertificationInfo {
    @SerializedName("identity")
    private IdentityInfo identityInfo;

    public IdentityInfo getIdentityInfo() {
        return identityInfo;
    }

    public void setIdentityInfo(IdentityInfo identityInfo) {
        this.identityInfo = identityInfo;
    }
}
