package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash code cover searchOption and baseReq only.
 */
@RpcKeep
public final class PB_Bmw$ListRewardCardReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(
        id = 1
    )
    public Model_Bmw$RewardCardSearchOption searchOption;

    /**
     * Shallow copy: searchOption is shared, so changing its contents through the clone affects the
     * original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListRewardCardReq)) {
            return super.equals(obj);
        } else {
            // Each field is equal only if both sides are null or its own equals says so.
            PB_Bmw$ListRewardCardReq other = (PB_Bmw$ListRewardCardReq)obj;
            Object this$searchOption = this.searchOption;
            Object other$searchOption = other.searchOption;
            if (this$searchOption != null) {
                if (!this$searchOption.equals(other$searchOption)) {
                    return false;
                }
            } else if (other$searchOption != null) {
                return false;
            }

            Object this$baseReq = this.baseReq;
            Object other$baseReq = other.baseReq;
            if (this$baseReq != null) {
                if (!this$baseReq.equals(other$baseReq)) {
                    return false;
                }
            } else if (other$baseReq != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * Example: null searchOption and baseReq hashing to 7 give (0*31+0)*31+7 = 7.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.searchOption != null ? this.searchOption.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
