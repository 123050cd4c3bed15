package com.ss.android.common.utility.context;

/**
 * Mutable static timestamps with no synchronization. initialized starts as true.
 */
public final class ActivityTimingState {

    public static long launchTime;

    public static long resumeTime;

    public static long pauseTime;

    public static long stopTime;

    public static boolean initialized = true;

    /** First attachBaseContext of the application, in wall-clock ms; 0 until set. */
    public static long attachBaseContextTime;

    /** First run of the application's setup, in wall-clock ms; 0 until set. */
    public static long setupTime;
}
