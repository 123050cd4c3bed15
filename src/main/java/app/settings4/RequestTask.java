/*
 * Base for request tasks whose start and cancel are empty hooks for subclasses to override.
 */
package app.settings4;

import java.util.Map;

public abstract class RequestTask {
    public interface RequestCallback {
    }

    public void start(String url, Map<String, String> params, RequestCallback callback) {}
    public void cancel() {}
}
