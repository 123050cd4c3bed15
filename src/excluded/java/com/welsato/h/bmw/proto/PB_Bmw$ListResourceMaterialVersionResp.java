package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListResourceMaterialVersionResp implements Serializable, Cloneable {
    /**
     * Java serialization checks this value; changing it breaks reading earlier streams.
     */
    private static final long serialVersionUID = 0;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ResourceMaterialPack> materialVersionList;

    /**
     * The clone shares the materialVersionList list and baseResp with this instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$ListResourceMaterialVersionResp)) {
            return super.equals(o);
        }
        PB_Bmw$ListResourceMaterialVersionResp other = (PB_Bmw$ListResourceMaterialVersionResp) o;
        List<Model_Bmw$ResourceMaterialPack> list = this.materialVersionList;
        List<Model_Bmw$ResourceMaterialPack> list1 = other.materialVersionList;
        // The list comparison is order-sensitive, so the same packs in another order are not
        // equal. A null list and an empty list also differ.
        if (list == null ? list1 == null : list.equals(list1)) {
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null) {
                if (otherBaseResp == null) {
                    return true;
                }
            } else if (baseResp.equals(otherBaseResp)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        List<Model_Bmw$ResourceMaterialPack> list = this.materialVersionList;
        int i = 0;
        // The hash is materialVersionList*31 + baseResp. An empty list with a null baseResp gives
        // 31, and a null list gives 0, which keeps it consistent with equals telling them apart.
        int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            i = baseResp.hashCode();
        }
        return hashCode + i;
    }
}
