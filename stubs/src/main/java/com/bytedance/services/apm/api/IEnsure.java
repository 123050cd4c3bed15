// Stand-in for the APM SDK's IEnsure (outside SDK, not served by any registry): reports a state
// the code never expects to reach.
package com.bytedance.services.apm.api;

import java.util.Map;

public interface IEnsure {
    void ensureNotReachHere(String message);

    void ensureNotReachHere(Throwable throwable, String message);

    void ensureNotReachHere(String message, Map<String, String> data);
}
