package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListReviewersRecordReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(
        id = 1
    )
    public Model_Bmw$ReviewersRecordSearchOption searchOption;

    /**
     * Shallow copy: searchOption and baseReq are the same objects in both instances.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Two instances with both fields null are equal and both hash to 0.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListReviewersRecordReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$ListReviewersRecordReq other = (PB_Bmw$ListReviewersRecordReq)obj;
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
     * Example: searchOption hashing to 5 and a null baseReq give (0*31+5)*31+0 = 155.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.searchOption != null ? this.searchOption.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
