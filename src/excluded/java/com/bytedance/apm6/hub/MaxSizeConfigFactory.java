/*
 * Builds a MaxSizeConfig from NetApi's current settings, copying only max_size_mb_today into a
 * fresh JSONObject. Example: settings {"max_size_mb_today": 50} give {"max_size_mb_today": 50}. A
 * missing or non-numeric value gives -1. When there is no config, no settings object, or put
 * throws, MaxSizeConfig receives null instead of an object.
 */
package com.bytedance.apm6.hub;

import factory.Factory;
import metrics.MaxSizeConfig;
import net.NetApi;
import net.NetConfig;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工厂类：创建MaxSizeConfig
 */
public final class MaxSizeConfigFactory implements Factory {
    
    public final HubContext hub;

    @Override
    public final Object create() {
        hub.getClass();
        NetConfig config = NetApi.getConfig();
        JSONObject object;
        if (config != null) {
            JSONObject settings = config.settings;
            if (settings != null) {
                try {
                    object = new JSONObject();
                    // optInt also converts numeric strings, so "50" becomes 50; any value that
                    // does not convert falls back to -1.
                    object.put("max_size_mb_today", settings.optInt("max_size_mb_today", -1));
                } catch (JSONException e) {
                    object = null;
                }
            } else {
                object = null;
            }
        } else {
            object = null;
        }
        return new MaxSizeConfig(object);
    }

    public MaxSizeConfigFactory(HubContext hub) {
        this.hub = hub;
    }
}
