/*
 * Converts between objects and JSON through one static Gson instance, created once when the class
 * loads.
 */
package com.ixvafen.duodadasj.utils;

import com.google.gson.Gson;

/**
 * JSON to and from beans, through Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
