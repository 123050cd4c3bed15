package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$MGetResourceMaterialVersionDetailReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    /**
     * A null list matches only null and an empty list only another empty list, so the two are
     * distinct values here.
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
        // Shallow copy: the ids list is shared, so changing it through the clone also changes this
        // request.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$MGetResourceMaterialVersionDetailReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$MGetResourceMaterialVersionDetailReq other = (PB_Bmw$MGetResourceMaterialVersionDetailReq)obj;
            return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                    && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is 31*h(ids) + h(baseReq). For example, null ids and a baseReq hashing to 7
        // give 7.
        i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
        i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return i;
    }
}
