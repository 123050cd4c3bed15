package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$MGetResourceMaterialVersionDetailResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    /**
     * List.equals compares position by position, so the same materials in another order make the
     * responses unequal.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ResourceMaterialPack> materials;

    @RpcFieldTag(
            id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the materials list and the base response are shared with the original, not
        // duplicated.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$MGetResourceMaterialVersionDetailResp)) {
            // Object.equals is an identity check, and identity was already ruled out above, so
            // objects of other types always compare unequal.
            return super.equals(obj);
        } else {
            PB_Bmw$MGetResourceMaterialVersionDetailResp other = (PB_Bmw$MGetResourceMaterialVersionDetailResp)obj;
            return (this.materials == null ? other.materials == null : this.materials.equals(other.materials))
                    && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is 31*h(materials) + h(baseResp), with null fields counted as 0.
        i = i * 31 + (this.materials == null ? 0 : this.materials.hashCode());
        i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return i;
    }
}
