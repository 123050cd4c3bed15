package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response wrapper whose equality recurses into UgcTaskStatusData, including its status value.
 */
@RpcKeep
public final class TelteNexUgc$UgcTaskStatusResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public TelteNexUgc$UgcTaskStatusData data;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone shares data and baseResp, so a change to the nested status through
     * one is visible through the other.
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
        if (!(obj instanceof TelteNexUgc$UgcTaskStatusResp)) {
            return super.equals(obj);
        }
        TelteNexUgc$UgcTaskStatusResp other = (TelteNexUgc$UgcTaskStatusResp) obj;
        TelteNexUgc$UgcTaskStatusData ugcTaskStatusData = this.data;
        if (ugcTaskStatusData != null) {
            if (!ugcTaskStatusData.equals(other.data)) {
                return false;
            }
        } else if (other.data != null) {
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

    @Override
    public int hashCode() {
        TelteNexUgc$UgcTaskStatusData ugcTaskStatusData = this.data;
        // Null data and a null baseResp both count as 0, so an empty response hashes to 0.
        int hash = (0 + (ugcTaskStatusData != null ? ugcTaskStatusData.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return hash + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
