/*
 * Abstract holder of three final Boolean flags; the initializers run top to bottom, so all three
 * are TRUE.
 */
package com.bytedance.hybrid.spark.prefetch;

public abstract class PrefetchFlags {
    public final Boolean enabledByDefault = Boolean.TRUE;
    public final Boolean prefetchEnabled = enabledByDefault;
    public final Boolean preloadEnabled = prefetchEnabled;
}
