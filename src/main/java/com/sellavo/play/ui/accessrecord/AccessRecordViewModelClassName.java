/*
 * Supplies the fully qualified name of the access-record ViewModel class as a string.
 */
package com.sellavo.play.ui.accessrecord;

public final class AccessRecordViewModelClassName {
    public static String getClassName() {
        return "com.sellavo.play.ui.accessrecord.AccessRecordViewModel";
    }
}
