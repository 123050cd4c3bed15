package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * As in the other requests here, the shared baseReq sits at tag id 255 and the payload at id 1.
 */
@RpcKeep
public final class PB_Bmw$SaveCrowdPackReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$CrowdPack crowdPack;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SaveCrowdPackReq() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Fields are compared one by one, null-safe, so two requests with both fields null are equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveCrowdPackReq)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveCrowdPackReq other = (PB_Bmw$SaveCrowdPackReq) obj;
        Model_Bmw$CrowdPack crowdPack = this.crowdPack;
        if (crowdPack == null ? other.crowdPack != null : !crowdPack.equals(other.crowdPack)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Model_Bmw$CrowdPack crowdPack = this.crowdPack;
        // The hash is 31*h(crowdPack) + h(baseReq), with nulls as 0. It stays consistent with
        // equals only if crowdPack's own hashCode agrees with its equals.
        int hashCode = (0 + (crowdPack != null ? crowdPack.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
