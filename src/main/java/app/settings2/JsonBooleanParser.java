/*
 * Reads a flag from a JSONObject. It returns true only for Boolean true, Integer 1, or the strings
 * "true" (any case) or "1". A missing key, other numbers, a Long or Double, or text such as "yes"
 * all give false.
 */
package app.settings2;

import org.json.JSONObject;

/**
 * 解析 JSON 中的 bool 值，兼容 Boolean/数字/字符串形式
 */
public final class JsonBooleanParser {

    public static boolean parseBoolean(String key, JSONObject jsonObject) {
        Object raw = jsonObject.opt(key);
        Boolean value = null;
        if (raw instanceof Boolean) {
            value = (Boolean) raw;
        } else if (raw instanceof Integer) {
            int val = (Integer) raw;
            if (val == 1) {
                value = true;
            } else if (val == 0) {
                value = false;
            }
        } else if (raw instanceof String) {
            String str = (String) raw;
            if ("true".equalsIgnoreCase(str) || "1".equals(str)) {
                value = true;
            } else if ("false".equalsIgnoreCase(str) || "0".equals(str)) {
                value = false;
            }
        }
        return value != null && value;
    }
}
