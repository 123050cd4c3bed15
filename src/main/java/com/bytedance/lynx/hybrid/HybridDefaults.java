/*
 * Holds one shared integer constant, zero, and has no other members.
 */
package com.bytedance.lynx.hybrid;

public final class HybridDefaults {
    public static final int defaultValue = 0;
}
