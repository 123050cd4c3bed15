package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Notice with twelve fields, including a nested MiniAggregationList. equals checks them in
 * declaration order and stops at the first difference. hashCode combines the same twelve, and both
 * must change together when a field is added.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$Ei_Notice implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(

            id = 1
    )
    @NameAlias("ID")
    public long iD;

    @RpcFieldTag(

            id = 2
    )
    @NameAlias("Type")
    public int type;

    @RpcFieldTag(

            id = 3
    )
    @NameAlias("Extra")
    public String extra;

    @RpcFieldTag(

            id = 4
    )
    @NameAlias("CreateTime")
    public long createTime;

    @RpcFieldTag(

            id = 5
    )
    @NameAlias("Score")
    public long score;

    @RpcFieldTag(

            id = 6
    )
    @NameAlias("SubType")
    public int subType;

    @RpcFieldTag(

            id = 7
    )
    @NameAlias("RefID")
    public long refID;

    @RpcFieldTag(

            id = 8
    )
    @NameAlias("MergeCount")
    public long mergeCount;

    @RpcFieldTag(

            id = 9
    )
    @NameAlias("Region")
    public String region;

    @RpcFieldTag(

            id = 10
    )
    @NameAlias("Pending")
    public boolean pending;

    @RpcFieldTag(

            id = 11
    )
    @NameAlias("HasRead")
    public boolean hasRead;

    @RpcFieldTag(

            id = 12
    )
    @NameAlias("AggList")
    public PB_H_EI_NOTICE$MiniAggregationList aggList;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: aggList is shared, so mutating it through the clone also changes the
        // original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_H_EI_NOTICE$Ei_Notice)) {
            return super.equals(other);
        } else {
            PB_H_EI_NOTICE$Ei_Notice otherInstance = (PB_H_EI_NOTICE$Ei_Notice)other;
            if (this.iD != otherInstance.iD) {
                return false;
            } else if (this.type != otherInstance.type) {
                return false;
            } else {
                String thisExtra = this.extra;
                String otherExtra = otherInstance.extra;
                // A null extra equals only a null extra. An empty string is a value and differs
                // from null.
                if (thisExtra == null) {
                    if (otherExtra != null) {
                        return false;
                    }
                } else if (!thisExtra.equals(otherExtra)) {
                    return false;
                }

                if (this.createTime != otherInstance.createTime) {
                    return false;
                } else if (this.score != otherInstance.score) {
                    return false;
                } else if (this.subType != otherInstance.subType) {
                    return false;
                } else if (this.refID != otherInstance.refID) {
                    return false;
                } else if (this.mergeCount != otherInstance.mergeCount) {
                    return false;
                } else {
                    String thisRegion = this.region;
                    String otherRegion = otherInstance.region;
                    if (thisRegion == null) {
                        if (otherRegion != null) {
                            return false;
                        }
                    } else if (!thisRegion.equals(otherRegion)) {
                        return false;
                    }

                    if (this.pending != otherInstance.pending) {
                        return false;
                    } else if (this.hasRead != otherInstance.hasRead) {
                        return false;
                    } else {
                        PB_H_EI_NOTICE$MiniAggregationList thisAggList = this.aggList;
                        PB_H_EI_NOTICE$MiniAggregationList otherAggList = otherInstance.aggList;
                        if (thisAggList == null) {
                            if (otherAggList != null) {
                                return false;
                            }
                        } else if (!thisAggList.equals(otherAggList)) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        long idValue = this.iD;
        // The chain starts from 0. Each later field multiplies the running result by 31 before
        // adding its own hash, and overflow wraps as int arithmetic.
        int result = 0 * 31 + (int)(idValue ^ idValue >>> 32);
        result = result * 31 + this.type;
        String extraValue = this.extra;
        result = result * 31 + (extraValue == null ? 0 : extraValue.hashCode());
        long createTimeValue = this.createTime;
        result = result * 31 + (int)(createTimeValue ^ createTimeValue >>> 32);
        long scoreValue = this.score;
        result = result * 31 + (int)(scoreValue ^ scoreValue >>> 32);
        result = result * 31 + this.subType;
        long refIdValue = this.refID;
        result = result * 31 + (int)(refIdValue ^ refIdValue >>> 32);
        long mergeCountValue = this.mergeCount;
        result = result * 31 + (int)(mergeCountValue ^ mergeCountValue >>> 32);
        String regionValue = this.region;
        result = result * 31 + (regionValue == null ? 0 : regionValue.hashCode());
        // The multiply-by-31 chain makes the hash depend on field position. Swapping the values of
        // type and subType usually changes the result.
        result = result * 31 + (this.pending ? 1 : 0);
        result = result * 31 + (this.hasRead ? 1 : 0);
        PB_H_EI_NOTICE$MiniAggregationList aggListValue = this.aggList;
        result = result * 31 + (aggListValue == null ? 0 : aggListValue.hashCode());
        return result;
    }
}
