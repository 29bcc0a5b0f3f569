package com.ixvafen.duodadasj.utils;

import java.util.Map;

/**
 * String checks and the JSON of request maps.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    public static String toJson(Map<String, Object> map) {
        return JsonUtils.GsonString(map);
    }
}
