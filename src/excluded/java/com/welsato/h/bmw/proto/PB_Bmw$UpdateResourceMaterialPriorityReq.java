package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request listing ids and the base request. Order and duplicates in ids both affect equality and
 * the hash.
 */
@RpcKeep
public final class PB_Bmw$UpdateResourceMaterialPriorityReq implements Serializable, Cloneable {
    /**
     * 物料 ID 列表
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;
    /**
     * Fixed so that field changes do not alter the serialization id.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PB_Bmw$UpdateResourceMaterialPriorityReq) {
            PB_Bmw$UpdateResourceMaterialPriorityReq other = (PB_Bmw$UpdateResourceMaterialPriorityReq) o;
            List<String> ids = this.ids;
            if (ids == null) {
                if (other.ids != null) {
                    return false;
                }
            } else if (!this.ids.equals(other.ids)) {
                return false;
            }

            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null) {
                if (otherBaseReq != null) {
                    return false;
                }
            } else if (!baseReq.equals(otherBaseReq)) {
                return false;
            }

            return true;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        List<String> ids = this.ids;
        int result = ids != null ? ids.hashCode() : 0;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        // For example, ids ["a"] with a null baseReq gives 128 * 31 = 3968.
        return result;
    }
}
