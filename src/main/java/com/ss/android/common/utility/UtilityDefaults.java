/*
 * Holds a single integer constant, DEFAULT_VALUE, set to zero.
 */
package com.ss.android.common.utility;

public final class UtilityDefaults {
    public static final int DEFAULT_VALUE = 0;
}
