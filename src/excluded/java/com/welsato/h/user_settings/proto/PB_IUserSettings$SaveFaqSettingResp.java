package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with only the base response at id 255. It is equal when both baseResp are null or both
 * are equal, and it hashes as that one field.
 */
@RpcKeep
public final class PB_IUserSettings$SaveFaqSettingResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * This is a shallow clone, so the copy shares baseResp with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_IUserSettings$SaveFaqSettingResp)) {
            return super.equals(obj);
        } else {
            PB_IUserSettings$SaveFaqSettingResp other = (PB_IUserSettings$SaveFaqSettingResp)obj;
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
