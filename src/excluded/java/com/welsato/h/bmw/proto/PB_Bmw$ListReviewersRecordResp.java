package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Equality and hash code cover records, searchInfo and baseResp, and both must list the same
 * fields.
 */
@RpcKeep
public final class PB_Bmw$ListReviewersRecordResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(
        id = 2
    )
    public Model_Bmw$SearchInfo searchInfo;

    /**
     * Tagged id 1 though declared after searchInfo (id 2). Ids are explicit and independent of
     * position.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$ReviewersRecord> records;

    /**
     * Shallow copy: the records list is shared, so edits through either instance show in both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListReviewersRecordResp)) {
            return super.equals(obj);
        } else {
            PB_Bmw$ListReviewersRecordResp other = (PB_Bmw$ListReviewersRecordResp)obj;
            // Order-sensitive list comparison. A null list is not equal to an empty one.
            if (this.records != null) {
                if (!this.records.equals(other.records)) {
                    return false;
                }
            } else if (other.records != null) {
                return false;
            }

            Object this$searchInfo = this.searchInfo;
            Object other$searchInfo = other.searchInfo;
            if (this$searchInfo != null) {
                if (!this$searchInfo.equals(other$searchInfo)) {
                    return false;
                }
            } else if (other$searchInfo != null) {
                return false;
            }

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

    /**
     * Example: records hashing to 1, searchInfo to 2 and a null baseResp give ((0*31+1)*31+2)*31+0
     * = 1023.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.records != null ? this.records.hashCode() : 0);
        result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
