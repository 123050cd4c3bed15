/*
 * Holds a single integer constant, DEFAULT_VALUE, set to zero.
 */
package com.ss.android.common.utility;

public final class UtilityStatus {
    public static final int DEFAULT_VALUE = 0;
}
