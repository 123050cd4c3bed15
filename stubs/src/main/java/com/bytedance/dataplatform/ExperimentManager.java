// Stand-in for the A/B test SDK's experiment manager (outside SDK, not served by any registry).
// Server experiments read the values the SDK holds from its A/B server (`values`; the SDK's
// fetch from that server is not rebuilt, so they stay empty and reads give the default). Client
// experiments are assigned here: the device draws a number in [0, 1) once per experiment, and
// the group whose share covers it gives the value; a sticky experiment keeps its first value.
package com.bytedance.dataplatform;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import experiment.ExperimentGroup;
import experiment.ExperimentMeta;

public final class ExperimentManager {
    static final ExperimentManager shared = new ExperimentManager();

    public final VidStore vidStore = new VidStore();
    final Map<String, Object> values = new ConcurrentHashMap<>();
    private final Map<String, Object> stickyValues = new ConcurrentHashMap<>();
    private final Map<String, Double> draws = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private ExperimentManager() {
    }

    /** The value of a server experiment, or defaultValue when the SDK holds none of that type. */
    public static <T> T getExperimentValue(String key, Class<T> type, T defaultValue) {
        Object value = shared.values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    /**
     * The value of a client experiment: the default while it is not enabled or the device falls
     * in no group.
     */
    public static <T> T getExperimentValue(String key, Class<T> type, T defaultValue, boolean isEnable,
                                           boolean isSticky, boolean isBind2User, ExperimentMeta meta) {
        if (isSticky && shared.stickyValues.containsKey(key)) {
            return type.cast(shared.stickyValues.get(key));
        }
        if (!isEnable) {
            return defaultValue;
        }
        double draw = shared.draws.computeIfAbsent(key, k -> shared.random.nextDouble());
        T value = defaultValue;
        double covered = 0;
        for (ExperimentGroup group : meta.getGroups()) {
            covered += group.getWeight();
            if (draw < covered) {
                value = type.cast(group.getValue());
                shared.vidStore.keyToVid.put(key, group.getVid());
                shared.vidStore.validVids.add(group.getVid());
                break;
            }
        }
        if (isSticky && value != null) {
            shared.stickyValues.put(key, value);
        }
        return value;
    }

    /** The group ids this device is in: by experiment key, and by layer for layered keys. */
    public static final class VidStore {
        public final Map<String, String> keyToVid = new ConcurrentHashMap<>();
        public final Map<String, Map<String, String>> layerKeyToVid = new ConcurrentHashMap<>();
        public final java.util.Set<String> validVids = ConcurrentHashMap.newKeySet();
    }
}
