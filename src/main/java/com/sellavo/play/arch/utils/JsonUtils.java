package com.sellavo.play.arch.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.AppLog;

/**
 * Gson conversions with one shared Gson. Reading never throws: empty or malformed text gives
 * null, so cached JSON from an older app version cannot break a screen.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String object2json(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T json2object(String json, Class<T> clazz) {
        return json2object(json, (Type) clazz);
    }

    /**
     * Takes a Type so generic targets (a TypeToken's type) keep their type arguments.
     */
    public static <T> T json2object(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            AppLog.e("json2object解析异常：" + e.getMessage());
            return null;
        }
    }

    /**
     * Parses a JSON array through the array class of the element type (e.g. StartInfo[].class),
     * which keeps the element type that a List class would lose. The list can be changed.
     */
    public static <T> List<T> json2List(String json, Class<T[]> arrayClass) {
        T[] array = json2object(json, arrayClass);
        if (array == null) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(array));
    }
}
