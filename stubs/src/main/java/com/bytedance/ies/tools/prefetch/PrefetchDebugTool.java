// Stand-in for the prefetch SDK's debug tool (outside SDK, no registry serves it): each debug
// business's response cache under its tag.
package com.bytedance.ies.tools.prefetch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PrefetchDebugTool {
    public static final Map<String, Object> lruCacheMap = new ConcurrentHashMap<>();

    private PrefetchDebugTool() {
    }
}
