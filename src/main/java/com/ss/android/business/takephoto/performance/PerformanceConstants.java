/*
 * Holds a single shared integer constant whose value is zero.
 */
package com.ss.android.business.takephoto.performance;

public final class PerformanceConstants {
    public static final int DEFAULT_VALUE = 0;
}
