package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with public mutable fields. equals and hashCode read every field, so changing a field
 * after the object is stored in a hash-based collection leaves it under its old hash.
 */
@RpcKeep
final public class PB_Bmw$SaveRewardMetaReq implements Serializable, Cloneable {

    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$RewardMeta rewardMeta;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy: the clone shares the same rewardMeta and baseReq objects with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveRewardMetaReq)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveRewardMetaReq dest = (PB_Bmw$SaveRewardMetaReq) obj;
        boolean equals = true;

        Model_Bmw$RewardMeta rewardMeta;
        Model_Bmw$RewardMeta destrewardMeta;
        rewardMeta = this.rewardMeta;
        destrewardMeta = dest.rewardMeta;
        if (!(rewardMeta != null ? rewardMeta.equals(destrewardMeta) : destrewardMeta == null)) {
            equals = false;
        }

        PB_Base$BaseReq baseReq;
        PB_Base$BaseReq destbaseReq;
        baseReq = this.baseReq;
        destbaseReq = dest.baseReq;
        if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = 0;
        Model_Bmw$RewardMeta rewardMeta = this.rewardMeta;
        // A null field adds 0. For example, rewardMeta null and baseReq hashing to 5 gives
        // (0*31+0)*31+5 = 5.
        result = result * 31 + (rewardMeta != null ? rewardMeta.hashCode() : 0);
        PB_Base$BaseReq baseReq = this.baseReq;
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
