package com.ss.android.service.lynx;

import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;

/**
 * Hybrid 页面桥接协议
 */
public interface LynxBridgeHandler {

    default void onBridgeReady() {
    }

    /**
     * The callbacks below are optional: a handler overrides those it needs.
     */
    default void onBridgeCallback(String eventName) {
    }

    /**
     * JSONException is checked, so callers must catch or declare it.
     */
    default void handleBridgeCall(IBridgeContext bridgeContext) throws JSONException {
    }

    /** The container's page is ready: a handler that answers only the bridge call hears it there. */
    default void onReady(IBridgeContext bridgeContext) throws JSONException {
        handleBridgeCall(bridgeContext);
    }

    /** The container could not be created, for the given reason: a handler of the first form hears it as the bridge's callback. */
    default void onContainerCreateFail(String reason) {
        onBridgeCallback(reason);
    }

    /** The container's load finished without error: a handler of the first form hears the bridge ready. */
    default void onContainerCreateFinish() {
        onBridgeReady();
    }
}
