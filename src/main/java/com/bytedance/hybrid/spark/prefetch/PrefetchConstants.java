/*
 * Holds one compile-time int constant, defaultValue, equal to zero.
 */
package com.bytedance.hybrid.spark.prefetch;

public final class PrefetchConstants {
    public static final int defaultValue = 0;
}
