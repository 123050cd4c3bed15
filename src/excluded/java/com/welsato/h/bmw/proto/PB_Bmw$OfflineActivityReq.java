package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$OfflineActivityReq implements Serializable, Cloneable {
    /**
     * This value must stay fixed, or instances serialized earlier can no longer be read back.
     */
    private static final long serialVersionUID = 0;

    /**
     * 下架活动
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
        // Shallow copy: the ids list is shared, so edits made through the clone change this
        // request too.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$OfflineActivityReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$OfflineActivityReq other = (PB_Bmw$OfflineActivityReq)obj;
            return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                    && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Field order matters: the result is 31*h(ids) + h(baseReq), so swapping the two lines
        // changes every hash. Null fields add 0.
        i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
        i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return i;
    }
}
