/*
 * Holds the default prefetch status constant, zero.
 */
package com.bytedance.lynx.hybrid.prefetch;

public final class PrefetchConstants {
    public static final int DEFAULT_STATUS = 0;
}
