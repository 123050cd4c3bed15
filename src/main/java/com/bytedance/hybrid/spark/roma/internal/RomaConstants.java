/*
 * Holds a single compile-time int constant, defaultValue, which is zero.
 */
package com.bytedance.hybrid.spark.roma.internal;

public final class RomaConstants {
    public static final int defaultValue = 0;
}
