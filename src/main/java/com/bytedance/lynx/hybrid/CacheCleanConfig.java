/*
 * Every instance carries the same timing, because the only constructor takes no arguments and the
 * field is final.
 */
package com.bytedance.lynx.hybrid;

import org.jetbrains.annotations.NotNull;

/**
 * 模板资源缓存清理机制 配置
 * cleanTiming 模板资源缓存清理机制时机类型，默认为
 * {@link CleanCacheTiming#WHEN_MATCH_VIEW}
 */
public final class CacheCleanConfig {
    @NotNull
    public final CleanCacheTiming cleanTiming;

    public CacheCleanConfig() {
        this.cleanTiming = CleanCacheTiming.WHEN_MATCH_VIEW;
    }
}
