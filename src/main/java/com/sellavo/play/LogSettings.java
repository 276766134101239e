package com.sellavo.play;

public final class LogSettings implements s3.b_2 {

    /**
     * Single shared instance handed to the logger configuration in KipoApp.initLogger.
     */
    public static final LogSettings instance = new LogSettings();

    private LogSettings() { }

}
