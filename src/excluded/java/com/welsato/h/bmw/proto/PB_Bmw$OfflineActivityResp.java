package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$OfflineActivityResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    /**
     * 下架失败的id
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    /**
     * Tag 255 must not collide with payload tag 1, so new payload fields take other ids.
     */
    @RpcFieldTag(
            id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$OfflineActivityResp)) {
            return super.equals(obj);
        } else {
            PB_Bmw$OfflineActivityResp other = (PB_Bmw$OfflineActivityResp)obj;
            // List.equals compares element by element in order, so the same failed ids in another
            // order are unequal.
            return (this.failedIDS == null ? other.failedIDS == null : this.failedIDS.equals(other.failedIDS))
                    && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is 31*h(failedIDS) + h(baseResp). When both fields are null it is 0.
        i = i * 31 + (this.failedIDS == null ? 0 : this.failedIDS.hashCode());
        i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return i;
    }
}
