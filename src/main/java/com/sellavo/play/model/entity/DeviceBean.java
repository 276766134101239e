/*
 * Serializable device record parsed by Gson: a device code, a phone type text, an open flag and a
 * time value.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DeviceBean implements Serializable {

    @SerializedName("device")
    private String deviceCode;

    @SerializedName("phone_type")
    private String phone;

    @SerializedName("open")
    private boolean isOpen;

    private long time;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getPhone() {
        return phone;
    }

    public long getTime() {
        return time;
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode use only deviceCode, so records with the same code match even if
        // their other fields differ. Two null codes are also equal.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        DeviceBean that = (DeviceBean) obj;
        return Objects.equals(deviceCode, that.deviceCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceCode);
    }
}
