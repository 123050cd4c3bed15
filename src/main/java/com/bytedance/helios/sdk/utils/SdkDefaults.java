/*
 * Holds a default flag word written in binary, with all 32 bits clear.
 */
package com.bytedance.helios.sdk.utils;

public final class SdkDefaults {
    public final static int DEFAULT_FLAGS = 0b00000000_00000000_00000000_00000000;
}
