package com.sellavo.play;

public final class LogSettings implements com.elvishew.xlog.formatter.message.json.JsonFormatter {

    /**
     * Single shared instance handed to the logger configuration in KipoApp.initLogger.
     */
    public static final LogSettings instance = new LogSettings();

    private LogSettings() { }

    @Override
    public String format(String json) {
        // The app never logs through XLog.json, so JSON is kept as given.
        return json;
    }

}
