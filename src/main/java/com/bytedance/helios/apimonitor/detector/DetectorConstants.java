/*
 * Holds one int constant, NONE, set to zero.
 */
package com.bytedance.helios.apimonitor.detector;

public final class DetectorConstants {
    public static final int NONE = 0;
}
