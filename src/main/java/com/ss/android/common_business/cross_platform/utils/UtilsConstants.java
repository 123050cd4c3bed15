package com.ss.android.common_business.cross_platform.utils;

/**
 * constants used by utils
 */
public final class UtilsConstants {
    /**
     * default value = 0
     */
    public static final int DEFAULT_VALUE = 0;
}
