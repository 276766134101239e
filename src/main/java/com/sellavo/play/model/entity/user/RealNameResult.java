package com.sellavo.play.model.entity.user;

import json.JsonField;

/**
 * Only getters exist, so values come from the JSON mapping of the annotated keys.
 */
public class RealNameResult {

    @JsonField("name")
    private String name;
    @JsonField("age")
    private int age;
    @JsonField("idcard")
    private String idcard;
    /**
     * Named status here but mapped from "idcardStatus"; the int fields read 0 when never set.
     */
    @JsonField("idcardStatus")
    private int status; // 状态
    @JsonField("idcardTimes")
    private int idcardTimes;
    @JsonField("resubmit")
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
