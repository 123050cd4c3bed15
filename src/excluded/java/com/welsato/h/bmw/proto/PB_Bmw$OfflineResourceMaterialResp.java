package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$OfflineResourceMaterialResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    /**
     * This repeated tag 1 holds ids. A null list and an empty list compare unequal.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(
            id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy from Object.clone: failedIDS and baseResp are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$OfflineResourceMaterialResp)) {
            return super.equals(obj);
        } else {
            PB_Bmw$OfflineResourceMaterialResp other = (PB_Bmw$OfflineResourceMaterialResp)obj;
            return (this.failedIDS == null ? other.failedIDS == null : this.failedIDS.equals(other.failedIDS))
                    && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is 31*h(failedIDS) + h(baseResp). For example, an empty list (hash 1) with a
        // null baseResp gives 31.
        i = i * 31 + (this.failedIDS == null ? 0 : this.failedIDS.hashCode());
        i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return i;
    }
}
