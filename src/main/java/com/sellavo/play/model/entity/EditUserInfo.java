/*
 * UserInfo extended with two DialogInfo payloads, read from the real-name key and the phone-bind
 * key. It also has a showIdcardEntry flag that can be set after parsing.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.comment.edit.DialogInfo;

public class EditUserInfo extends UserInfo {
    @SerializedName("user_real_name_info")
    private DialogInfo realNameDialogInfo;

    @SerializedName("user_phone_bind_info")
    private DialogInfo bindPhoneDialogInfo;

    /**
     * The JSON key spells Idcard with a lower-case c, so it differs from the Java field name in
     * case only.
     */
    @SerializedName("showIdcardEntry")
    private boolean showIdCardEntry;

    public DialogInfo getBindPhoneDialogInfo() {
        return bindPhoneDialogInfo;
    }

    public DialogInfo getRealNameDialogInfo() {
        return realNameDialogInfo;
    }

    public boolean isShowIdCardEntry() {
        return showIdCardEntry;
    }

    public void setShowIdCardEntry(boolean showIdCardEntry) {
        this.showIdCardEntry = showIdCardEntry;
    }
}
