package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListPropertyResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$Property> properties;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;

    /**
     * This is a shallow copy: the clone shares the properties list, so adding to or removing from
     * it shows in both.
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
        if (!(o instanceof PB_Bmw$ListPropertyResp)) {
            return super.equals(o);
        }
        PB_Bmw$ListPropertyResp other = (PB_Bmw$ListPropertyResp) o;
        List<Model_Bmw$Property> list = this.properties;
        List<Model_Bmw$Property> list1 = other.properties;
        // properties, searchInfo and baseResp must all match. The list comparison follows element
        // order, and a null list differs from an empty one.
        if (list == null ? list1 == null : list.equals(list1)) {
            Model_Bmw$SearchInfo searchInfo = this.searchInfo;
            Model_Bmw$SearchInfo searchInfo2 = other.searchInfo;
            if (searchInfo == null ? searchInfo2 == null : searchInfo.equals(searchInfo2)) {
                PB_Base$BaseResp baseResp = this.baseResp;
                PB_Base$BaseResp baseResp2 = other.baseResp;
                if (baseResp == null) {
                    if (baseResp2 == null) {
                        return true;
                    }
                } else if (baseResp.equals(baseResp2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        List<Model_Bmw$Property> list = this.properties;
        int i = 0;
        // The fields combine as (properties*31 + searchInfo)*31 + baseResp, with nulls as 0. All
        // null gives 0; an empty list alone gives 1*31*31 = 961.
        int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
        Model_Bmw$SearchInfo searchInfo = this.searchInfo;
        int hashCode2 = (hashCode + (searchInfo != null ? searchInfo.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            i = baseResp.hashCode();
        }
        // Products can overflow int, but the wrapped result is still the same for equal objects.
        return hashCode2 + i;
    }
}
