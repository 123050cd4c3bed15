/*
 * Hooks that decide whether isolated data may be reported for a key and user, and that supply
 * extra HTTP headers.
 */
package app.isolate2;

import com.bytedance.applog.isolate.DataIsolateKey;

import java.util.Map;

public interface IsolatePolicy {
    boolean allowIsolateDataReport(DataIsolateKey isolateKey, String userId);
    boolean afterIsolate();
    boolean beforeIsolate();
    Map<String, String> generateIsolateHttpHeader();
}
