/*
 * Takes JSONObject info through save, with a no-argument reset and a boolean isCanReport query.
 */
package com.bytedance.android.monitorV2.webview.cache.base;

import org.json.JSONObject;

public interface INativeInfoCache
{
    boolean isCanReport();
    
    void save(final JSONObject info);
    
    void reset();
}
