/*
 * Immutable configuration with enable and logging flags and an expiry in milliseconds, built
 * through a mutable builder whose fields build passes straight to the constructor.
 */
package app.core;

public final class Config2 {
    public final boolean enabled;

    public final boolean logging;

    public final long expiryMillis;

    public Config2(boolean enabled, boolean logging, long expiryMillis) {
        this.enabled = enabled;
        this.logging = logging;
        this.expiryMillis = expiryMillis;
    }

    public static final class ConfigBuilder {
        public boolean enabled;

        public boolean logging;

        /**
         * Defaults to -1, so an untouched builder yields (false, false, -1).
         */
        public long expiryMillis = -1;

        public final Config2 build() {
            return new Config2(
                    this.enabled,
                    this.logging,
                    this.expiryMillis
            );
        }
    }
}
