package com.ss.android.service.lynx;

import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;

/**
 * Hybrid 页面桥接协议
 */
public interface LynxBridgeHandler {

    void onBridgeReady();

    void onBridgeCallback(String eventName);

    /**
     * JSONException is checked, so callers must catch or declare it.
     */
    void handleBridgeCall(IBridgeContext bridgeContext) throws JSONException;
}
