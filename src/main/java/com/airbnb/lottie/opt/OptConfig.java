package com.airbnb.lottie.opt;

/**
 * Switches of the Lottie draw optimizations, read by the async draw component, the draw executor and
 * the frame-rate optimizer.
 */
public final class OptConfig {
    public static boolean DEBUG = false;

    public static final class Settings {
        public static boolean isLowDevice = false;
        public static int maxAsyncDrawThreads = 1;
    }
}
