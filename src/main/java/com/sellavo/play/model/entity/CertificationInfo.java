package com.sellavo.play.model.entity;

import json.JsonName;

public class CertificationInfo {
    /**
     * Parsed from the identity key. The setter allows the identity to be replaced locally.
     */
    @JsonName("identity")
    private IdentityInfo identityInfo;

    public IdentityInfo getIdentityInfo() {
        return identityInfo;
    }

    public void setIdentityInfo(IdentityInfo identityInfo) {
        this.identityInfo = identityInfo;
    }
}
