package com.welsato.h.ei_launch.proto;

import java.io.Serializable;

/**
 * Equal exactly when appInstanceId is equal, two nulls counting as equal.
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_Launch$GoogleAnalytics implements Serializable, Cloneable {
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public String appInstanceId;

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
        if (!(obj instanceof PB_EI_Launch$GoogleAnalytics)) {
            // Falls back to identity, which is false here since obj is not this.
            return super.equals(obj);
        }
        PB_EI_Launch$GoogleAnalytics that = (PB_EI_Launch$GoogleAnalytics)obj;
        if (appInstanceId == null) {
            if (that.appInstanceId != null) {
                return false;
            }
        } else if (!appInstanceId.equals(that.appInstanceId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null appInstanceId hashes to 0.
        int code = 0;
        code = code * 31 + (appInstanceId == null ? 0: appInstanceId.hashCode());
        return code;
    }
}
