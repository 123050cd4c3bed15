// Stand-in for the TTM (TikTok machine) core, an outside SDK with a native rule machine that no
// registry serves: it keeps the configuration it is started with; no machine runs.
package com.tiktok.ttm;

import kotlin.jvm.functions.Function2;

public final class TTMCore {
    private static final TTMCore INSTANCE = new TTMCore();
    private volatile Config config;

    public static TTMCore getInstance() {
        return INSTANCE;
    }

    public void initTTM(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        public boolean globalEnable;
        public boolean reportEnable;
        public boolean crashDumpEnable;
        public boolean multiInstCacheEnable;
        public int multiInstCacheMaxSize;
        public int multiInstCacheDefaultSize;
        public int timeStaticConfig;
        public int coreBuriedSamplingRate;
        public int generalBuriedSamplingRate;
        public boolean openJniCallOptimize;
        public Function2<String, String, kotlin.Unit> metricReporter;
        public String machineWorkDir;
    }
}
