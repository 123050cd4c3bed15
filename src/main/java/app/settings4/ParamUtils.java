/*
 * Static fields shared process-wide for device and parameter values, plus a converter from
 * object-valued maps to string maps.
 */
package app.settings4;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParamUtils {

    public static String deviceId;
    public static String channel;

    public static String appVersion;
    public static Map<String, Object> defaultParams;
    public static Map<String, Object> extraParams;

    /**
     * 参数值全部转string
     *
     * @param map 参数
     * @return 同样含义的 Map<String, String>，map为空时返回null
     */
    public static Map<String, String> toStringMap(Map<String, Object> map) {
        // Null or empty input gives null rather than an empty map; null values are dropped and the
        // rest use toString, so {a:1, b:null} gives {a:"1"}.
        Map<String, String> ret = null;
        if (map != null && map.size() > 0) {
            ret = new HashMap<>();
            Set<Map.Entry<String, Object>> entries = map.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                // value为空直接略过
                if (entry.getValue() != null) {
                    ret.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return ret;
    }
}
