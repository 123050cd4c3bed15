/*
 * Immutable value holding one enabled flag, with equality, hashing and text based only on that
 * flag.
 */
package com.ss.android.infrastructure.settings;

import org.jetbrains.annotations.NotNull;

public final class RewardAdsConfig {
    public final boolean enabled;

    public RewardAdsConfig(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and every other type, because instanceof is false for null.
        if (!(other instanceof RewardAdsConfig)) {
            return false;
        }
        RewardAdsConfig config = (RewardAdsConfig) other;
        return this.enabled == config.enabled;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0, so equal configs share a hash.
        return this.enabled ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "RewardAdsConfig(enabled=" + this.enabled + ')';
    }
}
