package com.sellavo.play;

/**
 * Defaults used when a value is missing from settings or responses.
 */
public final class DefaultConstants {

    /**
     * Default phone area code; the same value as AreaConstants.DEFAULT_AREA_CODE.
     */
    public static final String AREA_CODE = AreaConstants.DEFAULT_AREA_CODE;

    private DefaultConstants() {
    }
}
