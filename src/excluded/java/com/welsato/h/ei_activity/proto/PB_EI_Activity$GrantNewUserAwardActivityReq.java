package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Activity$GrantNewUserAwardActivityReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public int awardType;
    @RpcFieldTag(id = 2)
    public boolean coldStart;


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Non-matching types fall through to Object identity, already ruled out above, so the
        // result is false.
        if (!(obj instanceof PB_EI_Activity$GrantNewUserAwardActivityReq)) {
            return super.equals(obj);
        }
        PB_EI_Activity$GrantNewUserAwardActivityReq that = (PB_EI_Activity$GrantNewUserAwardActivityReq) obj;

        if (this.awardType != that.awardType) {
            return false;
        }

        if (this.coldStart != that.coldStart) {
            return false;
        }

        if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // awardType enters as-is. Example: awardType = 2, coldStart = true, baseReq null gives
        // ((0*31 + 2)*31 + 1)*31 + 0 = 63 * 31 = 1953.
        result = 31 * result + awardType;
        result = 31 * result + (coldStart ? 1 : 0);
        result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
