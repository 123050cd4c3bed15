package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetMultiResourceMaterialVersionDetailResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Repeated field; list equality needs the same length, order and equal elements.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ResourceMaterialPack> resourceMaterials;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the resourceMaterials list and its elements are shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Bmw$GetMultiResourceMaterialVersionDetailResp)) return super.equals(o);
        PB_Bmw$GetMultiResourceMaterialVersionDetailResp other = (PB_Bmw$GetMultiResourceMaterialVersionDetailResp) o;
        if (this.resourceMaterials != null ? !this.resourceMaterials.equals(other.resourceMaterials) : other.resourceMaterials != null) return false;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // An empty list hashes to 1, so with baseResp null an empty list gives 31 and a null list
        // 0.
        result = result * 31 + (resourceMaterials != null ? resourceMaterials.hashCode() : 0);
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
