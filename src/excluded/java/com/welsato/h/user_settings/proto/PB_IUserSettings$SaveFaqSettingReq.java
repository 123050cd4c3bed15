package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request saving a status for one FAQ identified by faqId. Equality checks faqId, then status,
 * then baseReq.
 */
@RpcKeep
public final class PB_IUserSettings$SaveFaqSettingReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * faqId compares with String.equals, so null and an empty string count as different values.
     */
    @RpcFieldTag(id = 1)
    public String faqId;

    @RpcFieldTag(id = 2)
    public int status;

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
        } else if (!(obj instanceof PB_IUserSettings$SaveFaqSettingReq)) {
            return super.equals(obj);
        } else {
            PB_IUserSettings$SaveFaqSettingReq other = (PB_IUserSettings$SaveFaqSettingReq)obj;
            if (this.faqId == null) {
                if (other.faqId != null) {
                    return false;
                }
            } else if (!this.faqId.equals(other.faqId)) {
                return false;
            }

            if (this.status != other.status) {
                return false;
            } else {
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
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.faqId == null ? 0 : this.faqId.hashCode());
        // Example: faqId null, status 2 and baseReq null give (0*31+2)*31+0 = 62.
        hash = hash * 31 + this.status;
        hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return hash;
    }
}
