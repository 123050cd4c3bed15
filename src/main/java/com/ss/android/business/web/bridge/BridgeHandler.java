/*
 * Contract for bridge event handling. It takes a context, an event name, a callback id and a data
 * string. onBridgeEvent may throw JSONException.
 */
package com.ss.android.business.web.bridge;

import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface BridgeHandler {
    public void handle(@NotNull IBridgeContext bridgeContext, @NotNull String eventName, int callbackId, @NotNull String eventData);

    public void onBridgeEvent(@NotNull IBridgeContext bridgeContext) throws JSONException;
}
