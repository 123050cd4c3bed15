package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$OnlineResourceMaterialResp implements Serializable, Cloneable {
    /**
     * Changing this value breaks deserialization of responses serialized under the current value.
     */
    private static final long serialVersionUID = 0;

    /**
     * 上架失败的id
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    /**
     * Tag 255 is reserved for the base response, apart from payload tag 1. New payload fields need
     * other ids.
     */
    @RpcFieldTag(
            id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: failedIDS and baseResp are the same objects in the clone and the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$OnlineResourceMaterialResp)) {
            // The superclass is Object, so this is an identity check that already failed above,
            // and the result is false.
            return super.equals(obj);
        } else {
            PB_Bmw$OnlineResourceMaterialResp other = (PB_Bmw$OnlineResourceMaterialResp)obj;
            return (this.failedIDS == null ? other.failedIDS == null : this.failedIDS.equals(other.failedIDS))
                    && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is 31*h(failedIDS) + h(baseResp), with null fields counted as 0.
        i = i * 31 + (this.failedIDS == null ? 0 : this.failedIDS.hashCode());
        i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return i;
    }
}
