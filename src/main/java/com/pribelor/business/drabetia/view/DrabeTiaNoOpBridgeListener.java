/*
 * Implements every bridge handler method with an empty body, for places that need a handler but
 * react to no bridge events.
 */
package com.pribelor.business.drabetia.view;

import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.ss.android.service.lynx.LynxBridgeHandler;

/**
 * Lynx 桥接空操作监听器
 */
public final class DrabeTiaNoOpBridgeListener implements LynxBridgeHandler {
    @Override
    public void onBridgeReady() {
    }

    @Override
    public void onBridgeCallback(String str) {
    }

    @Override
    public void handleBridgeCall(IBridgeContext iBridgeContext) {
    }
}
