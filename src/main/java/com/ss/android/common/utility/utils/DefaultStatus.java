/*
 * Holds one int constant, 0, set in a static initializer.
 */
package com.ss.android.common.utility.utils;

public final class DefaultStatus {
    public static final int value;

    static {
        value = 0;
    }
}
