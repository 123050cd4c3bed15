/*
 * Holds an A/B config, its default config and an SDK version; the constructor always overwrites
 * the fromCache initializer.
 */
package abtest;

import org.json.JSONObject;

public final class AbConfigSnapshot {
    public final JSONObject abConfig;
    public final JSONObject defaultConfig;
    public boolean fromCache = true;
    public final String sdkVersion;

    public AbConfigSnapshot(JSONObject abConfig, JSONObject defaultConfig, String sdkVersion, boolean fromCache) {
        this.abConfig = abConfig;
        this.defaultConfig = defaultConfig;
        this.sdkVersion = sdkVersion;
        this.fromCache = fromCache;
    }
}
