package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetHomeActivityResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    public int mode;

    /**
     * Millisecond bounds held as longs; equals compares them exactly, with no tolerance.
     */
    @RpcFieldTag(id = 4)
    public long windowStartMs;

    @RpcFieldTag(id = 5)
    public long windowEndMs;

    /**
     * REPEATED maps to a List; a null list and an empty list are unequal in equals below.
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$ActivityBucket> buckets;

    @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$ActivityRecord> records;

    @RpcFieldTag(id = 9)
    public StudyPlanCommon$ActivitySummary summary;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GetHomeActivityResponse)) return super.equals(obj);
        StudyPlanApi$GetHomeActivityResponse other = (StudyPlanApi$GetHomeActivityResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.mode != other.mode) return false;
        if (this.windowStartMs != other.windowStartMs) return false;
        if (this.windowEndMs != other.windowEndMs) return false;
        // List.equals is order-sensitive, so the same buckets in another order make two responses
        // unequal.
        if (this.buckets != null ? !this.buckets.equals(other.buckets) : other.buckets != null)
            return false;
        if (this.records != null ? !this.records.equals(other.records) : other.records != null)
            return false;
        if (this.summary != null ? !this.summary.equals(other.summary) : other.summary != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        hashCode = hashCode * 31 + this.mode;
        // Folds the long into an int like Long.hashCode: 0x0000000100000002L gives 1 ^ 2 = 3.
        hashCode = hashCode * 31 + (int) (this.windowStartMs ^ (this.windowStartMs >>> 32));
        hashCode = hashCode * 31 + (int) (this.windowEndMs ^ (this.windowEndMs >>> 32));
        hashCode = hashCode * 31 + (this.buckets != null ? this.buckets.hashCode() : 0);
        hashCode = hashCode * 31 + (this.records != null ? this.records.hashCode() : 0);
        hashCode = hashCode * 31 + (this.summary != null ? this.summary.hashCode() : 0);
        return hashCode;
    }
}
