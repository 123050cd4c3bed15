package com.ss.android.components_api.gecko_api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.ss.android.components_impl.gecko_impl.GeckoImpl;

import java.util.Map;

public class GeckoApi__ServiceProxy implements IServiceProxy<GeckoApi> {
    @Override
    public void collectService(Map<String, String> temp) {
        // Both strings must stay equal to the fully qualified class names.
        temp.put("com.ss.android.components_api.gecko_api.GeckoApi", "com.ss.android.components_impl.gecko_impl.GeckoImpl");
    }

    @Override
    public GeckoApi newInstance() {
        // Each call builds a new GeckoImpl; nothing here caches it.
        return new GeckoImpl();
    }
}
