// Stand-in for the APM SDK's launch-trace hook com.bytedance.apm.agent.v2.instrumentation.AppAgent
// (outside SDK, not served by any registry). The Application calls it at the start and end of its
// constructor, attachBaseContext and onCreate; it times each through ActivityAgent under the
// Application's name.
package com.bytedance.apm.agent.v2.instrumentation;

public final class AppAgent {
    private AppAgent() {
    }

    public static void onTrace(String methodName, boolean isBegin) {
        ActivityAgent.onTrace("Application", methodName, isBegin);
    }
}
