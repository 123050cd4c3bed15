package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding only the base response at id 255. Equality is null-safe and compares baseResp
 * alone.
 */
@RpcKeep
public final class PB_IUserSettings$ReportUserRegisterGuideEventResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The clone shares the same baseResp object, so changes made through one copy show in the
     * other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_IUserSettings$ReportUserRegisterGuideEventResp)) {
            return super.equals(obj);
        } else {
            PB_IUserSettings$ReportUserRegisterGuideEventResp other = (PB_IUserSettings$ReportUserRegisterGuideEventResp)obj;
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
        // The result equals baseResp's hash, or 0 when baseResp is absent.
        hash = hash * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return hash;
    }
}
