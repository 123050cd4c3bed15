/*
 * Contract for a hybrid bridge that combines load callbacks, page lifecycle events and context
 * binding with calls and events sent to JavaScript.
 */
package hybrid2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface HybridBridge extends
    LynxLoadCallbacks, PageLifecycleListener,
    HybridContextBinder
{
    void callJs(@NotNull String methodName);

    void sendEvent(@NotNull String eventName, JSONObject params);
}
