package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with a reward meta search option and the base request. Either may be null.
 */
@RpcKeep
public final class PB_Bmw$ListRewardMetaReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Bmw$RewardMetaSearchOption searchOption;
    /**
     * The base request uses id 255, apart from the payload id 1, as in the other requests here.
     */
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy: the searchOption and baseReq objects are shared with the clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListRewardMetaReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$ListRewardMetaReq another = (PB_Bmw$ListRewardMetaReq)other;
            if (this.searchOption != null) {
                if (!this.searchOption.equals(another.searchOption)) {
                    return false;
                }
            } else if (another.searchOption != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(another.baseReq)) {
                    return false;
                }
            } else if (another.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields are mixed in equals order. With both null the hash is 0, and with only baseReq
        // set to hash h it is h.
        int result = 0;
        result = result * 31 + (this.searchOption != null ? this.searchOption.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
