// Stand-in for the prefetch SDK's JSON helper (outside SDK, no registry serves it).
package com.bytedance.ies.tools.prefetch;

import java.util.Map;

import org.json.JSONObject;

public final class JsonUtils {
    /** A map's entries as a JSON object; null gives an empty object. */
    public static JSONObject mapToJson(Map<String, String> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }
}
