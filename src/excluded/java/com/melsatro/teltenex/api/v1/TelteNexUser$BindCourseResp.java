package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds only baseResp, so two responses are equal exactly when their baseResp values are equal or
 * both null.
 */
@RpcKeep
public final class TelteNexUser$BindCourseResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexUser$BindCourseResp)) {
            return super.equals(obj);
        }
        TelteNexUser$BindCourseResp other = (TelteNexUser$BindCourseResp) obj;
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            if (!baseResp.equals(otherBaseResp)) {
                return false;
            }
        } else if (otherBaseResp != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PB_Base$BaseResp baseResp = this.baseResp;
        // The hash is just baseResp's hash, or 0 when it is null.
        return 0 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
