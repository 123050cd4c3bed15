package com.welsato.h.ei_admin.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Admin$ChangeTicketResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
    * 改变的数量
    */
    @RpcFieldTag(id = 1)
    public int changeCount;

    /**
    * 改变后的总数量
    */
    @RpcFieldTag(id = 2)
    public int totalCount;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the two int counts are copied by value, and baseResp is shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PB_EI_Admin$ChangeTicketResp)) {
            return super.equals(obj);
        }

        PB_EI_Admin$ChangeTicketResp another = (PB_EI_Admin$ChangeTicketResp) obj;

        // Counts are compared before baseResp, so most mismatches return without calling its
        // equals.
        if (changeCount != another.changeCount) {
            return false;
        }

        if (totalCount != another.totalCount) {
            return false;
        }

        return baseResp != null ? baseResp.equals(another.baseResp) : another.baseResp == null;
    }

    @Override
    public int hashCode() {
        // For example, changeCount 2, totalCount 5 and a null baseResp give (2*31+5)*31 = 2077.
        int result = 0;
        result = result * 31 + changeCount;
        result = result * 31 + totalCount;
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
