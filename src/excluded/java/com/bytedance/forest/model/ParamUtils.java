/*
 * Turns configuration and request metadata into string-keyed HashMaps for parameters, and formats
 * any map as one debug string. Every method builds a new map or builder on each call and keeps no
 * state.
 */
package com.bytedance.forest.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParamUtils {
    /**
     * Each entry becomes "key:value, ", so a map holding a=1 gives "a:1, ", with a trailing
     * separator. An empty map gives "". Entries follow HashMap iteration order, and a non-String
     * key makes the cast throw ClassCastException.
     */
    public static final String toDebugString(HashMap hashMap) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append(":");
            sb.append(String.valueOf(entry.getValue()));
            sb.append(", ");
        }
        return sb.toString();
    }
    
    public static final HashMap<String, Object> toGeckoParams(GeckoConfig geckoConfig) {
        HashMap<String, Object> map = new HashMap<>();
        // String.valueOf turns a null field into the text "null", so no entry here is ever a null
        // value.
        map.put("gecko_access_key", String.valueOf(geckoConfig.accessKey).toLowerCase());
        map.put("gecko_channel", String.valueOf(geckoConfig.channel).toLowerCase());
        map.put("gecko_bundle", String.valueOf(geckoConfig.bundle).toLowerCase());
        // This is the only entry stored as the raw field value. The others are lowercased strings,
        // so true becomes "true".
        map.put("gecko_sync_update", geckoConfig.syncUpdate);
        map.put("wait_low_storage_update", String.valueOf(geckoConfig.waitLowStorageUpdate).toLowerCase());
        map.put("check_gecko_file_available", String.valueOf(geckoConfig.checkFileAvailable).toLowerCase());
        map.put("disable_gecko_update", String.valueOf(geckoConfig.disableUpdate).toLowerCase());
        map.put("gecko_config_from", String.valueOf(geckoConfig.configFrom).toLowerCase());
        return map;
    }
    
    /**
     * Only res_src and fetcher_list keep their raw values, which may be null. All other entries go
     * through String.valueOf and toLowerCase.
     */
    public static final HashMap<String, Object> toRequestParams(ForestBufferMeta forestBufferMeta) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("res_src", forestBufferMeta.resSrc);
        map.put("forest", String.valueOf(forestBufferMeta.forest).toLowerCase());
        map.put("is_async", String.valueOf(forestBufferMeta.isAsync).toLowerCase());
        map.put("gecko_model", String.valueOf(forestBufferMeta.geckoModel).toLowerCase());
        map.put("use_interaction", String.valueOf(forestBufferMeta.useInteraction).toLowerCase());
        map.put("net_depender", String.valueOf(forestBufferMeta.netDepender).toLowerCase());
        map.put("fallback_domains", String.valueOf(forestBufferMeta.fallbackDomains).toLowerCase());
        map.put("support_shuffle", String.valueOf(forestBufferMeta.supportShuffle).toLowerCase());
        map.put("fetcher_list", forestBufferMeta.fetcherList);
        return map;
    }
}
