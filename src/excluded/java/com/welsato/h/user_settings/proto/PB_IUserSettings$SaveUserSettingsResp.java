package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with only the base response at id 255. equals and hashCode depend on baseResp alone,
 * and a missing one hashes to 0.
 */
@RpcKeep
public final class PB_IUserSettings$SaveUserSettingsResp implements Serializable, Cloneable {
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
        } else if (!(obj instanceof PB_IUserSettings$SaveUserSettingsResp)) {
            // Other types fall through to Object.equals, which checks identity and is therefore
            // false here.
            return super.equals(obj);
        } else {
            PB_IUserSettings$SaveUserSettingsResp other = (PB_IUserSettings$SaveUserSettingsResp)obj;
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
