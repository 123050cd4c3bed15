// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. Its memory (heap dump) widget's config.
package com.bytedance.memory.model;

public final class MemoryWidgetConfig {
    public final boolean debug;

    private MemoryWidgetConfig(boolean debug) {
        this.debug = debug;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean debug;

        public Builder buildDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public MemoryWidgetConfig build() {
            return new MemoryWidgetConfig(debug);
        }
    }
}
