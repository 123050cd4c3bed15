// Stand-in for the APM monitor SDK's state holder (outside SDK and server, not served): the
// monitoring service is not rebuilt, so it is never started (e) and has no config manager (d),
// and every service switch reads as off. Its init (a) keeps the application and config and marks
// it initialised (f); the app's start sets started (g) and its monitor config (b).
package com.bytedance.apm.internal;

import android.content.Context;

public final class ApmDelegate {
    /** The service switches that the monitoring server hands out. */
    public interface ConfigManager {
        boolean getServiceSwitch(String serviceName);
    }

    /** The SDK's single instance. */
    public static final class c_2 {
        public static final ApmDelegate a = new ApmDelegate();
    }

    public ConfigManager d;
    public boolean e;
    public boolean f;
    public boolean g;
    public apmconfig.MonitorConfig b;
    public d7.b_2 initConfig;

    public void a(Context context, d7.b_2 config) {
        apmruntime.ApmRuntime.context = context;
        initConfig = config;
        f = true;
    }
}
