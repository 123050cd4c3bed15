package com.welsato.h.ei_admin.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Holds only primitive fields, so clone gives a fully independent copy and equals needs no null
 * checks.
 */
@RpcKeep
public final class PB_EI_Admin$RequestCommon implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
    * 用户ID
    */
    @RpcFieldTag(id = 1)
    public long userId;

    /**
    * uid
    */
    @RpcFieldTag(id = 2)
    public long uid;

    /**
    * 调用方appID
    */
    @RpcFieldTag(id = 7)
    public int appID;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PB_EI_Admin$RequestCommon)) {
            return super.equals(obj);
        }

        PB_EI_Admin$RequestCommon another = (PB_EI_Admin$RequestCommon) obj;

        if (userId != another.userId) {
            return false;
        }

        if (uid != another.uid) {
            return false;
        }

        return appID == another.appID;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // userId and uid are each folded to 32 bits: 0x300000001 gives 3 ^ 1 = 2.
        result = result * 31 + (int) (this.userId ^ this.userId >>> 32);
        result = result * 31 + (int) (this.uid ^ this.uid >>> 32);
        result = result * 31 + appID;
        return result;
    }
}
