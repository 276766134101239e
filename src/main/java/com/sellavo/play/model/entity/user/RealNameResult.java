/*
 * Gson model of a real-name check result: name, age, ID card, its status and count, and whether
 * resubmission is allowed.
 */
package com.sellavo.play.model.entity.user;

import com.google.gson.annotations.SerializedName;

public class RealNameResult {

    @SerializedName("name")
    private String name;
    @SerializedName("age")
    private int age;
    @SerializedName("idcard")
    private String idcard;
    /**
     * Raw integer code read from idcardStatus and returned unchanged by getStatus.
     */
    @SerializedName("idcardStatus")
    private int status; // 状态
    @SerializedName("idcardTimes")
    private int idcardTimes;
    /**
     * With no setters, this and the other fields are filled only by Gson and default to false or 0
     * when their keys are missing.
     */
    @SerializedName("resubmit")
    private boolean resubmit; //是否可以重认证

    public int getAge() {
        return age;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getIdcardTimes() {
        return idcardTimes;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isResubmit() {
        return resubmit;
    }

}
