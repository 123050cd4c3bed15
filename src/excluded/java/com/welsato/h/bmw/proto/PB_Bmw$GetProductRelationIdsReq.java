package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * 获取产品关联id
 */
@RpcKeep
public final class PB_Bmw$GetProductRelationIdsReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Duplicates and order are kept; equals compares the list element by element.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the ids list is shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Object.equals is identity, already handled, so other types give false.
        if (!(o instanceof PB_Bmw$GetProductRelationIdsReq)) return super.equals(o);
        PB_Bmw$GetProductRelationIdsReq other = (PB_Bmw$GetProductRelationIdsReq) o;
        if (this.ids != null ? !this.ids.equals(other.ids) : other.ids != null) return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null ids contributes 0; an empty list contributes 1.
        result = result * 31 + (ids != null ? ids.hashCode() : 0);
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
