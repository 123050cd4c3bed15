// Stand-in for the Jato runtime-optimizer SDK's init settings (not served by any registry): what
// JatoXL.init is given.
package com.bytedance.common.jato;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

public final class JatoXLConfig {
    public final Context context;
    public final ThreadPoolExecutor executor;
    public final boolean debug;
    public final JatoCallback callback;

    private JatoXLConfig(Builder builder) {
        context = builder.context;
        executor = builder.executor;
        debug = builder.debug;
        callback = builder.callback;
    }

    public static final class Builder {
        private Context context;
        private ThreadPoolExecutor executor;
        private boolean debug;
        private JatoCallback callback;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setExecutor(ThreadPoolExecutor executor) {
            this.executor = executor;
            return this;
        }

        public Builder enableDebug() {
            debug = true;
            return this;
        }

        public Builder setCallback(JatoCallback callback) {
            this.callback = callback;
            return this;
        }

        public JatoXLConfig build() {
            return new JatoXLConfig(this);
        }
    }
}
