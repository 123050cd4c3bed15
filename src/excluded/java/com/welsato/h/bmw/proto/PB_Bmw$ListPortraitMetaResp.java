package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListPortraitMetaResp implements Serializable, Cloneable {
    /**
     * Java serialization checks this value; changing it makes streams written with the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$PortraitMeta> metaList;

    /**
     * Object.clone copies field references, so the clone shares metaList and baseResp with this
     * instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$ListPortraitMetaResp)) {
            return super.equals(obj);
        }
        PB_Bmw$ListPortraitMetaResp other = (PB_Bmw$ListPortraitMetaResp) obj;
        List<Model_Bmw$PortraitMeta> list = this.metaList;
        List<Model_Bmw$PortraitMeta> list2 = other.metaList;
        // List.equals is order-sensitive, and a null metaList never equals an empty one.
        if (list == null ? list2 == null : list.equals(list2)) {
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
        List<Model_Bmw$PortraitMeta> list = this.metaList;
        int i = 0;
        // The hash is metaList*31 + baseResp, with nulls as 0. An empty list with a null baseResp
        // gives 1*31 + 0 = 31.
        int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            i = baseResp.hashCode();
        }
        return hashCode + i;
    }
}
