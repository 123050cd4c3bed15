package com.ss.android.common_business.cross_platform.utils;

/**
 * Runnable that only references CrossPlatformUtils
 */
public final class NoopRunnable implements Runnable {
    /**
     * only reads CrossPlatformUtils.INSTANCE
     */
    @Override
    public final void run() {
        // Reading INSTANCE forces CrossPlatformUtils class initialization if not yet done.
        CrossPlatformUtils instance = CrossPlatformUtils.INSTANCE;
    }
}
