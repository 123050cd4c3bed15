package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Fields are checked in the order activityList, searchInfo, baseResp. The first mismatch returns
 * false.
 */
@RpcKeep
public final class PB_Bmw$DebugListActivityResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * This is a repeated field: element order is part of equality, and a null list differs from an
     * empty one.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$Activity> activityList;

    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;

    public PB_Bmw$DebugListActivityResp() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$DebugListActivityResp)) {
            return super.equals(other);
        } else {
            PB_Bmw$DebugListActivityResp o = (PB_Bmw$DebugListActivityResp)other;
            List<Model_Bmw$Activity> currActivityList = this.activityList;
            List<Model_Bmw$Activity> otherActivityList = o.activityList;
            if (currActivityList != null) {
                if (!currActivityList.equals(otherActivityList)) {
                    return false;
                }
            } else if (otherActivityList != null) {
                return false;
            }

            Model_Bmw$SearchInfo currSearchInfo = this.searchInfo;
            Model_Bmw$SearchInfo otherSearchInfo = o.searchInfo;
            if (currSearchInfo != null) {
                if (!currSearchInfo.equals(otherSearchInfo)) {
                    return false;
                }
            } else if (otherSearchInfo != null) {
                return false;
            }

            PB_Base$BaseResp currBaseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = o.baseResp;
            if (currBaseResp != null) {
                if (!currBaseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * The copy is shallow: activityList is the same List object in both copies, so adding to one
     * adds to the other.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int hashCode() {
        int hashCode = 0;
        List<Model_Bmw$Activity> currActivityList = this.activityList;
        // A null list adds 0, but an empty list adds 1, the List.hashCode of no elements. The two
        // therefore hash differently, matching equals.
        hashCode = hashCode * 31 + (currActivityList != null ? currActivityList.hashCode() : 0);

        Model_Bmw$SearchInfo currSearchInfo = this.searchInfo;
        hashCode = hashCode * 31 + (currSearchInfo != null ? currSearchInfo.hashCode() : 0);

        PB_Base$BaseResp currBaseResp = this.baseResp;
        hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

        return hashCode;
    }
}
