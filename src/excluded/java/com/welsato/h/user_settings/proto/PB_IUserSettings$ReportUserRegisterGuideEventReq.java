package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with no event fields of its own, only the base request at id 255, so any two with equal
 * baseReq are equal.
 */
@RpcKeep
public final class PB_IUserSettings$ReportUserRegisterGuideEventReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_IUserSettings$ReportUserRegisterGuideEventReq)) {
            return super.equals(obj);
        } else {
            PB_IUserSettings$ReportUserRegisterGuideEventReq other = (PB_IUserSettings$ReportUserRegisterGuideEventReq)obj;
            if (this.baseReq == null) {
                if (other.baseReq != null) {
                    return false;
                }
            } else if (!this.baseReq.equals(other.baseReq)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // With baseReq null the hash is 0; otherwise it equals baseReq's own hash, since 0*31 adds
        // nothing.
        hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return hash;
    }
}
