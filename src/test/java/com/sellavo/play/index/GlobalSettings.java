package com.sellavo.play.index;

import app.network.ServerConfig;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavo.play.AppConfig;
import com.sellavo.play.model.entity.GlobalSetting;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The global settings the splash screen loads before any tab opens, read from the backend
 * stand-in for tests that open a page without going through the splash.
 */
final class GlobalSettings {

    private GlobalSettings() {
    }

    static void load() throws IOException {
        URL url = new URL(ServerConfig.apiHost
                + "/cdn/common/homehomeglobalsetting/home-home-globalSetting-17-2-cn-0.html");
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject body = new Gson().fromJson(in, JsonObject.class);
            AppConfig.globalSetting = new Gson().fromJson(body.get("result"), GlobalSetting.class);
        }
    }
}
