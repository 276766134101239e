/*
 * Gson model of the reply to adding an appointment: two flags, an area code, a phone number and a
 * message.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class AddAppointmentResult {
    @SerializedName("is_focus")
    private boolean isAppointmentToAttention;

    @SerializedName("auto_down")
    private boolean isAutoDownload;

    @SerializedName("areaCode")
    private String areaCode;

    @SerializedName("phoneNum")
    private String phoneNum;

    /**
     * Kept under the Java name msg, although the JSON key is "content".
     */
    @SerializedName("content")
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
