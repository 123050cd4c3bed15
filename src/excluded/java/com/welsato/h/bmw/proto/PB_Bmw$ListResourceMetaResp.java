package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListResourceMetaResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ResourceMetaPack> resourceMetaList;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;

    /**
     * Object.clone copies references, so the clone shares resourceMetaList, searchInfo and
     * baseResp with this instance.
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
        if (!(o instanceof PB_Bmw$ListResourceMetaResp)) {
            return super.equals(o);
        }
        PB_Bmw$ListResourceMetaResp other = (PB_Bmw$ListResourceMetaResp) o;
        List<Model_Bmw$ResourceMetaPack> list = this.resourceMetaList;
        List<Model_Bmw$ResourceMetaPack> list1 = other.resourceMetaList;
        // resourceMetaList, searchInfo and baseResp must all match. List order counts, and null
        // differs from an empty list.
        if (list == null ? list1 == null : list.equals(list1)) {
            Model_Bmw$SearchInfo searchInfo = this.searchInfo;
            Model_Bmw$SearchInfo otherSearchInfo = other.searchInfo;
            if (searchInfo == null ? otherSearchInfo == null : searchInfo.equals(otherSearchInfo)) {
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
        }
        return false;
    }

    @Override
    public int hashCode() {
        List<Model_Bmw$ResourceMetaPack> list = this.resourceMetaList;
        int i = 0;
        // The fields combine as (resourceMetaList*31 + searchInfo)*31 + baseResp, with nulls as 0.
        // A null list, a searchInfo hashing to 7 and a baseResp hashing to 2 give (0 + 7)*31 + 2 =
        // 219.
        int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
        Model_Bmw$SearchInfo searchInfo = this.searchInfo;
        int hashCode2 = (hashCode + (searchInfo != null ? searchInfo.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            i = baseResp.hashCode();
        }
        return hashCode2 + i;
    }
}
