package com.ss.android.common.utility;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import app.binding3.NameAlias;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson helpers with safe fallbacks.
 */
public final class GsonUtils {
    /** A field's JSON name is its {@link NameAlias} value where it has one. */
    public static final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        NameAlias alias = field.getAnnotation(NameAlias.class);
        return alias != null ? alias.value() : field.getName();
    }).create();

    /**
     * Parse to Map<String,String>.
     * <p>
     * Behavior:
     * 1. Try Gson parsing into Map<String,String>.
     * 2. If that fails, try manual org.json parsing:
     * - For each key, read with optString(key).
     * 3. If that fails too, return an empty non-null map.
     */
    public static Map<String, String> fromJsonToStringMap(String json) {
        // Gson returns null for null or empty input, so this path can return null without reaching
        // the fallback.
        try {
            return gson.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception firstError) {
            try {
                Map<String, String> fallback = new HashMap<>();
                // Input that is not a JSON object throws JSONException here, and the method
                // returns an empty map.
                JSONObject jo = new JSONObject(json);
                Iterator keys = jo.keys();
                while (keys.hasNext()) {
                    String k = (String) keys.next();
                    // optString() converts non-string values (e.g. bool/number)
                    // to their string form.
                    fallback.put(k, jo.optString(k));
                }
                return fallback;
            } catch (JSONException ignore) {
                // Only JSONException is caught here. The first Gson error is discarded.
                return new HashMap<String, String>();
            }
        }
    }

    @NonNull
    public static String toJsonString(Object object) {
        // A null object serializes to the text null. Any Gson failure yields an empty string,
        // never null.
        try {
            return gson.toJson(object);
        } catch (Exception ignore) {
            return "";
        }
    }

    @NonNull
    public static String toJson(Object object) {
        return toJsonString(object);
    }

    /** The object that json decodes to; throws on unparseable input. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** The object that a parsed JSON tree decodes to; throws when it does not fit clazz. */
    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Null means either unparseable input or JSON that decodes to null. Callers cannot tell which.
     */
    public static <T> T fromJsonOrNull(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception ignore) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception ignore) {
            return null;
        }
    }
}
