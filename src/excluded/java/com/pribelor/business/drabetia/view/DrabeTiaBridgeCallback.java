package com.pribelor.business.drabetia.view;

import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.ss.android.common_business.cross_platform.utils.ValueNotifier;
import com.ss.android.service.lynx.LynxBridgeHandler;

/**
 * Lynx 原生到前端桥接回调
 */
public final class DrabeTiaBridgeCallback implements LynxBridgeHandler {
    public final DrabeTiaMainView view;

    public DrabeTiaBridgeCallback(DrabeTiaMainView view) {
        this.view = view;
    }

    @Override
    public void onBridgeReady() {
    }

    @Override
    public void onBridgeCallback(String str) {
        // 标记为不可直接派发
        view.getJsonEventGate().hasValue = false;
    }

    @Override
    public void handleBridgeCall(IBridgeContext iBridgeContext) {
        // 标记为可派发，派发此前暂存的值并清空
        ValueNotifier notifier = view.getJsonEventGate();
        // The flag is set first, then at most one held value is delivered. A null value is not
        // delivered.
        notifier.hasValue = true;
        Object value = notifier.value;
        if (value != null) {
            notifier.sender.invoke(value);
        }
        // Cleared after delivery so the same value is never delivered twice.
        notifier.value = null;
    }
}
