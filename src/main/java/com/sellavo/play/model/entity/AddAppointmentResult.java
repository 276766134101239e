package com.sellavo.play.model.entity;

import json.JsonName;

/**
 * Result of adding an appointment. Field names differ from the JSON keys: is_focus is
 * isAppointmentToAttention, auto_down is isAutoDownload and content is msg.
 */
public class AddAppointmentResult {
    @JsonName("is_focus")
    private boolean isAppointmentToAttention;

    @JsonName("auto_down")
    private boolean isAutoDownload;

    @JsonName("areaCode")
    private String areaCode;

    @JsonName("phoneNum")
    private String phoneNum;

    @JsonName("content")
    private String msg;

    public String getAreaCode() {
        return areaCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public boolean isAppointmentToAttention() {
        return isAppointmentToAttention;
    }

    public boolean isAutoDownload() {
        return isAutoDownload;
    }
}
