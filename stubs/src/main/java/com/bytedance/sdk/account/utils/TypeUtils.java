// Stand-in for the account (sign-in) SDK's helpers (outside SDK, not served by any registry):
// header pairs as a map, and a response body read as JSON.
package com.bytedance.sdk.account.utils;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import http.Response;

import org.json.JSONObject;

public final class TypeUtils {
    private TypeUtils() {
    }

    /** The pairs as a map (a later pair of the same name wins); null for a null list. */
    public static Map<String, String> convertPairListToMap(List<Pair<String, String>> pairs) {
        if (pairs == null) {
            return null;
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (Pair<String, String> pair : pairs) {
            if (pair != null && pair.first != null) {
                map.put(pair.first, pair.second);
            }
        }
        return map;
    }

    /** The response body as a JSON object; null without a body or for a body that is no JSON object. */
    public static JSONObject parseResponseBodyToJSON(Response response) {
        try (InputStream in = response.getBody() == null ? null : response.getBody().inputStream()) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
