package com.callalin.core.util;

import org.json.JSONObject;

import java.util.Map;

public class NXJsonUtil {

    /**
     * A JSON object text of the map; null values are written as null.
     */
    public static String toJsonString(Map<String, Object> map) {
        // Keys come out in the map's iteration order, which for a HashMap is unspecified.
        return new JSONObject(map).toString();
    }
}
