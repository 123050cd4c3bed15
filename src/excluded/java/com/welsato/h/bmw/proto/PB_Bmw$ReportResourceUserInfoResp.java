package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response whose only payload is the shared base response.
 */
@RpcKeep
public final class PB_Bmw$ReportResourceUserInfoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cannot throw, because the class implements Cloneable. The copy shares baseResp.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$ReportResourceUserInfoResp) {
                PB_Bmw$ReportResourceUserInfoResp that = (PB_Bmw$ReportResourceUserInfoResp)other;
                if (this.baseResp == null) {
                    if (that.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(that.baseResp)) {
                    return false;
                }

                return true;
            } else {
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null contributes 0, and a non-null baseResp yields exactly its own hash.
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
