package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Batch lookup request keyed by user ids.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * Order and duplicates are kept as given. equals compares the ids in order, so [1,2] and [2,1]
     * are different requests.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> userIDs;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Shallow copy: the userIDs list is shared with the original.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        if (!(value instanceof PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq o = (PB_H_EI_COMMUNITY$GetUserInfoByUIDsReq) value;
        if (this.userIDs == null ? o.userIDs != this.userIDs : !this.userIDs.equals(o.userIDs)) {
            return false;
        }
        if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
            return false;
    }
        return true;
    }

    @Override public int hashCode() {
        int result = 0;
        // A null list hashes as 0, while an empty list hashes as 1.
        result = result * 31 + (this.userIDs == null ? 0 : this.userIDs.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
