// Stand-in for the APM monitor SDK's state holder (outside SDK and server, not served): the
// monitoring service is not rebuilt, so it is never started (e) and has no config manager (d),
// and every service switch reads as off.
package com.bytedance.apm.internal;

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
}
