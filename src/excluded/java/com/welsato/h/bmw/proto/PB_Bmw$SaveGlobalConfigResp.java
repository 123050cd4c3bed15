package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Only baseResp takes part in equality, so all instances whose baseResp is null are equal to each
 * other.
 */
@RpcKeep
public final class PB_Bmw$SaveGlobalConfigResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$SaveGlobalConfigResp() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveGlobalConfigResp)) {
            // Other types fall back to Object identity, which is already false here.
            return super.equals(obj);
        }
        PB_Bmw$SaveGlobalConfigResp other = (PB_Bmw$SaveGlobalConfigResp) obj;
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PB_Base$BaseResp baseResp = this.baseResp;
        // The hash is baseResp's hash alone, 0 when null, matching equals.
        return 0 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
