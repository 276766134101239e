package com.sellavo.play;

/**
 * Phone area-code constants shared by the appointment dialogs.
 */
public final class AreaConstants {

    /**
     * Area code preselected when neither the user nor the server supplied one (digits only, no
     * plus sign, as the area-code list stores them).
     */
    public static final String DEFAULT_AREA_CODE = "86";

    private AreaConstants() {
    }
}
