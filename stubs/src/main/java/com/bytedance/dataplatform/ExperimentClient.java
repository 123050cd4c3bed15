// Stand-in for the A/B test SDK's client entry (outside SDK, not served by any registry): reads
// server experiments through the shared ExperimentManager.
package com.bytedance.dataplatform;

public final class ExperimentClient {
    public static final ExperimentManager manager = ExperimentManager.shared;

    private ExperimentClient() {
    }

    /** Set once the client has been initialized. */
    public static volatile boolean initialized;

    public static void ensureInitialized() {
        initialized = true;
    }

    public static <T> T getExperimentValue(String key, Class<T> type, T defaultValue, boolean isSticky,
                                           boolean isBind2User) {
        return ExperimentManager.getExperimentValue(key, type, defaultValue);
    }
}
