// Stand-in for the crash SDK's report parameters (com.bytedance.crash.ICommonParams; outside SDK):
// the app hands them in at Npth.init and each report carries them.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface ICommonParams {
    Map<String, Object> getCommonParams();

    String getDeviceId();

    long getUserId();

    String getSessionId();

    List getPatchInfo();

    Map<String, Integer> getPluginInfo();
}
