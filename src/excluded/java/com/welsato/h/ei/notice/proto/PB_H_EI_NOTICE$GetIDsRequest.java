package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for a page of ids between two cursors, with a count, a group and the common request
 * header.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$GetIDsRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(

            id = 1
    )
    @NameAlias("MinCursor")
    public long minCursor;

    @RpcFieldTag(

            id = 2
    )
    @NameAlias("MaxCursor")
    public long maxCursor;

    @RpcFieldTag(

            id = 3
    )
    @NameAlias("Count")
    public int count;

    @RpcFieldTag(

            id = 4
    )
    @NameAlias("Group")
    public int group;

    @RpcFieldTag(

            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_H_EI_NOTICE$GetIDsRequest)) {
            return super.equals(other);
        } else {
            PB_H_EI_NOTICE$GetIDsRequest otherInstance = (PB_H_EI_NOTICE$GetIDsRequest)other;
            // Cursors, count and group are compared first, so a primitive mismatch returns before
            // any call into PB_Base$BaseReq.equals.
            if (this.minCursor != otherInstance.minCursor) {
                return false;
            } else if (this.maxCursor != otherInstance.maxCursor) {
                return false;
            } else if (this.count != otherInstance.count) {
                return false;
            } else if (this.group != otherInstance.group) {
                return false;
            } else {
                PB_Base$BaseReq thisBaseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = otherInstance.baseReq;
                if (thisBaseReq == null) {
                    if (otherBaseReq != null) {
                        return false;
                    }
                } else if (!thisBaseReq.equals(otherBaseReq)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long minCursorValue = this.minCursor;
        // The long cursors are folded into ints. maxCursor = 0xFFFFFFFF has a high half of 0, so
        // it folds to 0xFFFFFFFF, which is -1 as an int.
        int result = 0 * 31 + (int)(minCursorValue ^ minCursorValue >>> 32);
        long maxCursorValue = this.maxCursor;
        result = result * 31 + (int)(maxCursorValue ^ maxCursorValue >>> 32);
        result = result * 31 + this.count;
        result = result * 31 + this.group;
        PB_Base$BaseReq baseReqValue = this.baseReq;
        result = result * 31 + (baseReqValue == null ? 0 : baseReqValue.hashCode());
        return result;
    }
}
