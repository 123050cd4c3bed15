package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$OnlineActivityReq implements Serializable, Cloneable {
    /**
     * Changing this value makes previously serialized requests unreadable.
     */
    private static final long serialVersionUID = 0;

    /**
     * id列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    /**
     * Wire id 255 is kept well above payload tag 1, so the two never collide when fields are
     * added.
     */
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
        } else if (!(obj instanceof PB_Bmw$OnlineActivityReq)) {
            // Object.equals falls back to identity, which already failed above, so this returns
            // false.
            return super.equals(obj);
        } else {
            PB_Bmw$OnlineActivityReq other = (PB_Bmw$OnlineActivityReq)obj;
            return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                    && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is 31*h(ids) + h(baseReq). Null fields contribute 0, so an all-null request
        // hashes to 0.
        i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
        i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return i;
    }
}
