package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$OnlineActivityResp implements Serializable, Cloneable {
    /**
     * Keep this value fixed, or earlier serialized responses will fail to deserialize.
     */
    private static final long serialVersionUID = 0;

    /**
     * 上架失败的id
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(
            id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone and the original share one failedIDS list and one base response.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$OnlineActivityResp)) {
            return super.equals(obj);
        } else {
            PB_Bmw$OnlineActivityResp other = (PB_Bmw$OnlineActivityResp)obj;
            // List.equals is order-sensitive, so the same failed ids listed in a different order
            // compare unequal.
            return (this.failedIDS == null ? other.failedIDS == null : this.failedIDS.equals(other.failedIDS))
                    && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is 31*h(failedIDS) + h(baseResp). An empty list with a null baseResp gives
        // 31.
        i = i * 31 + (this.failedIDS == null ? 0 : this.failedIDS.hashCode());
        i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return i;
    }
}
