package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response wrapper. data is compared with UgcGenerateData.equals, so two responses match only when
 * their nested task and course ids also match.
 */
@RpcKeep
public final class TelteNexUgc$UgcGenerateResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public TelteNexUgc$UgcGenerateData data;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone refers to the same data and baseResp objects as the original.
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
        if (!(obj instanceof TelteNexUgc$UgcGenerateResp)) {
            return super.equals(obj);
        }
        TelteNexUgc$UgcGenerateResp other = (TelteNexUgc$UgcGenerateResp) obj;
        TelteNexUgc$UgcGenerateData ugcGenerateData = this.data;
        if (ugcGenerateData != null) {
            if (!ugcGenerateData.equals(other.data)) {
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
        TelteNexUgc$UgcGenerateData ugcGenerateData = this.data;
        // Null data contributes 0, so a response holding only baseResp hashes to
        // baseResp.hashCode().
        int hash = (0 + (ugcGenerateData != null ? ugcGenerateData.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return hash + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
