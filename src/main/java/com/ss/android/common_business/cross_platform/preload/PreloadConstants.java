package com.ss.android.common_business.cross_platform.preload;

/**
 * preload related constants
 */
public final class PreloadConstants {
    /**
     * default value = 0
     */
    public static final int DEFAULT_VALUE = 0;
}
