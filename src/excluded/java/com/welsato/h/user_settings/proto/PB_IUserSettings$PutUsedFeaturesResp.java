package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with only the base response at wire id 255, so equals and hashCode depend on that one
 * field alone.
 */
@RpcKeep
public final class PB_IUserSettings$PutUsedFeaturesResp implements Serializable, Cloneable {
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
        } else if (!(obj instanceof PB_IUserSettings$PutUsedFeaturesResp)) {
            // Any other type ends in Object.equals identity, which is false here because obj is
            // not this.
            return super.equals(obj);
        } else {
            PB_IUserSettings$PutUsedFeaturesResp other = (PB_IUserSettings$PutUsedFeaturesResp)obj;
            if (this.baseResp == null) {
                if (other.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(other.baseResp)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return hash;
    }
}
