package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Page of aggregations: an id, aggregation ids, a time range, a total, a more-flag and the
 * entries. equals and hashCode cover all seven fields.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$AggregationList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(

            id = 1
    )
    @NameAlias("ID")
    public long iD;

    @RpcFieldTag(

            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("AggIDs")
    public List<Long> aggIDs;

    @RpcFieldTag(

            id = 3
    )
    @NameAlias("MinTime")
    public long minTime;

    @RpcFieldTag(

            id = 4
    )
    @NameAlias("MaxTime")
    public long maxTime;

    @RpcFieldTag(

            id = 5
    )
    @NameAlias("Total")
    public int total;

    @RpcFieldTag(

            id = 6
    )
    @NameAlias("HasMore")
    public boolean hasMore;

    @RpcFieldTag(

            id = 7,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("Aggregations")
    public List<PB_H_EI_NOTICE$AddAggregationQuery> aggregations;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the aggIDs and aggregations lists with this instance.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_H_EI_NOTICE$AggregationList)) {
            return super.equals(other);
        } else {
            PB_H_EI_NOTICE$AggregationList otherInstance = (PB_H_EI_NOTICE$AggregationList)other;
            if (this.iD != otherInstance.iD) {
                return false;
            } else {
                List<Long> thisAggIDs = this.aggIDs;
                List<Long> otherAggIDs = otherInstance.aggIDs;
                if (thisAggIDs == null) {
                    if (otherAggIDs != null) {
                        return false;
                    }
                } else if (!thisAggIDs.equals(otherAggIDs)) {
                    return false;
                }

                if (this.minTime != otherInstance.minTime) {
                    return false;
                } else if (this.maxTime != otherInstance.maxTime) {
                    return false;
                } else if (this.total != otherInstance.total) {
                    return false;
                } else if (this.hasMore != otherInstance.hasMore) {
                    return false;
                } else {
                    List<PB_H_EI_NOTICE$AddAggregationQuery> thisAggregations = this.aggregations;
                    List<PB_H_EI_NOTICE$AddAggregationQuery> otherAggregations = otherInstance.aggregations;
                    if (thisAggregations == null) {
                        if (otherAggregations != null) {
                            return false;
                        }
                    } else if (!thisAggregations.equals(otherAggregations)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        long idValue = this.iD;
        int result = 0 * 31 + (int)(idValue ^ idValue >>> 32);
        List<Long> aggIDsValue = this.aggIDs;
        result = result * 31 + (aggIDsValue == null ? 0 : aggIDsValue.hashCode());
        long minTimeValue = this.minTime;
        result = result * 31 + (int)(minTimeValue ^ minTimeValue >>> 32);
        long maxTimeValue = this.maxTime;
        result = result * 31 + (int)(maxTimeValue ^ maxTimeValue >>> 32);
        result = result * 31 + this.total;
        // A boolean adds 1 or 0 here, not the 1231/1237 of Boolean.hashCode. Equal objects still
        // hash alike.
        result = result * 31 + (this.hasMore ? 1 : 0);
        List<PB_H_EI_NOTICE$AddAggregationQuery> aggregationsValue = this.aggregations;
        result = result * 31 + (aggregationsValue == null ? 0 : aggregationsValue.hashCode());
        return result;
    }
}
