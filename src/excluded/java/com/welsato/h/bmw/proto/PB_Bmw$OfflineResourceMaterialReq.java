package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$OfflineResourceMaterialReq implements Serializable, Cloneable {
    /**
     * Changing this value breaks deserialization of instances already serialized.
     */
    private static final long serialVersionUID = 0;

    /**
     * 下架物料
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(
            id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$OfflineResourceMaterialReq)) {
            // Other types reach Object.equals, which returns false because the identity check
            // above already failed.
            return super.equals(obj);
        } else {
            PB_Bmw$OfflineResourceMaterialReq other = (PB_Bmw$OfflineResourceMaterialReq)obj;
            // A null list equals only null. An empty list is a different value and also hashes
            // differently.
            return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                    && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A null list contributes 0 and an empty list contributes 1, so the two requests never
        // share a hash.
        i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
        i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return i;
    }
}
