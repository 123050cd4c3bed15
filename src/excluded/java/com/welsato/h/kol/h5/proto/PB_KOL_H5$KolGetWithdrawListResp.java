package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_KOL_H5$KolGetWithdrawListResp implements Serializable, Cloneable {
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_KOL_H5$KolWithdrawInfo> list;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone shares the same list object, so adding to one list shows in both.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_KOL_H5$KolGetWithdrawListResp)) {
            return super.equals(object);
        } else {
            PB_KOL_H5$KolGetWithdrawListResp other = (PB_KOL_H5$KolGetWithdrawListResp)object;
            // A null list and an empty list are not equal, since an empty list never equals null.
            if (this.list != null) {
                if (!this.list.equals(other.list)) {
                    return false;
                }
            } else if (other.list != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }
            } else if (other.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        byte initial = 0;
        // Null list hashes to 0 but an empty list to 1, so with null baseResp they give 0 and 31.
        int result = initial + (this.list != null ? this.list.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
