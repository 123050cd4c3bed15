package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response returning a flow meta id with the shared base response; both fields feed equals and
 * hashCode.
 */
@RpcKeep
public final class PB_Bmw$SaveActivityFlowMetaResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public String flowMetaId;

    /**
     * Shallow copy: the clone shares this baseResp object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$SaveActivityFlowMetaResp)) {
            // Null or another type ends in Object.equals, false here since identity was already
            // ruled out.
            return super.equals(obj);
        } else {
            PB_Bmw$SaveActivityFlowMetaResp other = (PB_Bmw$SaveActivityFlowMetaResp)obj;
            String flowMetaId = this.flowMetaId;
            if (flowMetaId != null) {
                if (!flowMetaId.equals(other.flowMetaId)) {
                    return false;
                }
            } else if (other.flowMetaId != null) {
                return false;
            }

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
    }

    @Override
    public int hashCode() {
        // Example: flowMetaId "a" (97) with a null baseResp gives 31 * 97 = 3007; int overflow on
        // longer ids simply wraps.
        String flowMetaId = this.flowMetaId;
        int result = (flowMetaId != null ? flowMetaId.hashCode() : 0) + 0;
        result *= 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        int hash = result + (baseResp != null ? baseResp.hashCode() : 0);
        return hash;
    }
}
