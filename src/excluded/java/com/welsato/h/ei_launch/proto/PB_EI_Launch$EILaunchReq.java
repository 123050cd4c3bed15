package com.welsato.h.ei_launch.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Equality and hashing cover all three fields, and a null field matches only null.
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_Launch$EILaunchReq implements Serializable, Cloneable {
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public PB_EI_Launch$PhysicalDeviceInfo physicalDeviceInfo;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public PB_EI_Launch$GoogleAnalytics googleAnalytics;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @app.binding3.NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    private static final long serialVersionUID = 0L;

    /**
     * Object.clone copies references, so a clone shares physicalDeviceInfo, googleAnalytics and
     * baseReq with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Launch$EILaunchReq)) {
            // Object.equals is identity, already ruled out above, so null and other types give
            // false.
            return super.equals(obj);
        }
        PB_EI_Launch$EILaunchReq that = (PB_EI_Launch$EILaunchReq)obj;
        if (physicalDeviceInfo == null) {
            if (that.physicalDeviceInfo != null) {
                return false;
            }
        } else if (!physicalDeviceInfo.equals(that.physicalDeviceInfo)) {
            return false;
        }
        if (googleAnalytics == null) {
            if (that.googleAnalytics != null) {
                return false;
            }
        } else if (!googleAnalytics.equals(that.googleAnalytics)) {
            return false;
        }
        if (baseReq == null) {
            if (that.baseReq != null) {
                return false;
            }
        } else if (!baseReq.equals(that.baseReq)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so an all-null request hashes to 0.
        int code = 0;
        code = code * 31 + (physicalDeviceInfo == null ? 0: physicalDeviceInfo.hashCode());
        code = code * 31 + (googleAnalytics == null ? 0: googleAnalytics.hashCode());
        code = code * 31 + (baseReq == null ? 0: baseReq.hashCode());
        return code;
    }
}
