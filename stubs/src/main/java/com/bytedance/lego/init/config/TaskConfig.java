// Stand-in for the start-up scheduler SDK's (com.bytedance.lego.init, served by no registry)
// configuration: the context, whether this is the main process, the process name and the debug flag.
package com.bytedance.lego.init.config;

import android.content.Context;

public final class TaskConfig {
    public final Context context;
    public final boolean isMainProcess;
    public final String processName;
    public final boolean isDebug;

    TaskConfig(Builder builder) {
        context = builder.context;
        isMainProcess = builder.isMainProcess;
        processName = builder.processName;
        isDebug = builder.isDebug;
    }

    public static final class Builder {
        private final Context context;
        private final boolean isMainProcess;
        private final String processName;
        private boolean isDebug;

        public Builder(Context context, boolean isMainProcess, String processName) {
            this.context = context;
            this.isMainProcess = isMainProcess;
            this.processName = processName;
        }

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public TaskConfig build() {
            return new TaskConfig(this);
        }
    }
}
