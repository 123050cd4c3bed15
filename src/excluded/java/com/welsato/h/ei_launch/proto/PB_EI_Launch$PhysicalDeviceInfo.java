package com.welsato.h.ei_launch.proto;

import java.io.Serializable;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_Launch$PhysicalDeviceInfo implements Serializable, Cloneable {
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public int totalInstallCnt;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public long lastInstallTime;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    public int totalInviteCnt;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 254)
    public String deviceStorage;

    /**
     * Changing this stops Java serialization from reading instances written with the current
     * value.
     */
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Launch$PhysicalDeviceInfo)) {
            // Only identity, already false here, so other types and null compare unequal.
            return super.equals(obj);
        }
        PB_EI_Launch$PhysicalDeviceInfo that = (PB_EI_Launch$PhysicalDeviceInfo)obj;
        // Counters and time compare by value; only deviceStorage needs a null check.
        if (totalInstallCnt != that.totalInstallCnt) {
            return false;
        }
        if (lastInstallTime != that.lastInstallTime) {
            return false;
        }
        if (totalInviteCnt != that.totalInviteCnt) {
            return false;
        }
        if (deviceStorage == null) {
            if (that.deviceStorage != null) {
                return false;
            }
        } else if (!deviceStorage.equals(that.deviceStorage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int code = 0;
        code = code * 31 + totalInstallCnt;
        // Folds the high 32 bits into the low, as Long.hashCode does; for example, 1L<<32 gives 1.
        code = code * 31 + (int)(lastInstallTime ^ (lastInstallTime >>> 32));
        code = code * 31 + totalInviteCnt;
        code = code * 31 + (deviceStorage == null ? 0: deviceStorage.hashCode());
        return code;
    }
}
