package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * 获取多个素材的版本详情
 */
@RpcKeep
public final class PB_Bmw$GetMultiResourceMaterialVersionDetailReq implements Serializable, Cloneable {
    /**
     * Changing it rejects instances serialized earlier.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 素材打包版本ids
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> versionIds;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: versionIds is shared, so changes to the list show in both.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Bmw$GetMultiResourceMaterialVersionDetailReq)) return super.equals(o);
        PB_Bmw$GetMultiResourceMaterialVersionDetailReq other = (PB_Bmw$GetMultiResourceMaterialVersionDetailReq) o;
        // Order matters: the same version ids in another order make requests unequal; null differs
        // from empty.
        if (this.versionIds != null ? !this.versionIds.equals(other.versionIds) : other.versionIds != null) return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // List hash depends on order, matching the order-sensitive equals.
        result = result * 31 + (versionIds != null ? versionIds.hashCode() : 0);
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
