package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListReviewersResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$ReviewerInfo> reviewers;

    /**
     * A primitive int that defaults to 0 and is compared by value, never null.
     */
    @RpcFieldTag(
        id = 2
    )
    public int mode;

    /**
     * Shallow copy: the reviewers list is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListReviewersResp)) {
            return super.equals(obj);
        } else {
            PB_Bmw$ListReviewersResp other = (PB_Bmw$ListReviewersResp)obj;
            // Order-sensitive. A null list is unequal to an empty list.
            if (this.reviewers != null) {
                if (!this.reviewers.equals(other.reviewers)) {
                    return false;
                }
            } else if (other.reviewers != null) {
                return false;
            }

            if (this.mode != other.mode) {
                return false;
            } else {
                Object this$baseResp = this.baseResp;
                Object other$baseResp = other.baseResp;
                if (this$baseResp != null) {
                    if (!this$baseResp.equals(other$baseResp)) {
                        return false;
                    }
                } else if (other$baseResp != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Example: null reviewers, mode 3 and null baseResp give ((0*31+0)*31+3)*31+0 = 93.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.reviewers != null ? this.reviewers.hashCode() : 0);
        result = result * 31 + this.mode;
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
