package com.ss.android.common_business.cross_platform.adapter.tracker;

/**
 * constants used by trackers
 */
public final class TrackerConstants {
    /**
     * default value = 0
     */
    public static final int DEFAULT_VALUE = 0;
}
