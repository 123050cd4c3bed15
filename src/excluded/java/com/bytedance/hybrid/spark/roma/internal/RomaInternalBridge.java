/*
 * Service interface obtained through ServiceManager; create() returns null instead of throwing
 * when the lookup fails.
 */
package com.bytedance.hybrid.spark.roma.internal;

import service.ServiceManager;

public interface RomaInternalBridge {
    static RomaInternalBridge create() {
        try {
            return ServiceManager.Holder.INSTANCE.getService(RomaInternalBridge.class);
        } catch (Throwable e) {
            return null;
        }
    }

    boolean isAvailable();

    void prepare();

    Object getHandle();
}
