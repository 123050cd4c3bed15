package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListResourceMaterialResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ResourceMaterial> materialList;
    /**
     * This field is declared before searchInfo but carries id 3. Both equals and hashCode take it
     * after searchInfo.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ResourceMaterialPack> materialPackList;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;

    /**
     * The clone shares materialList, materialPackList, searchInfo and baseResp references with
     * this instance.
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
        if (!(o instanceof PB_Bmw$ListResourceMaterialResp)) {
            return super.equals(o);
        }
        PB_Bmw$ListResourceMaterialResp other = (PB_Bmw$ListResourceMaterialResp) o;
        List<Model_Bmw$ResourceMaterial> list = this.materialList;
        List<Model_Bmw$ResourceMaterial> list1 = other.materialList;
        // All four fields must match. Lists compare element by element in order, and null differs
        // from an empty list.
        if (list == null ? list1 == null : list.equals(list1)) {
            Model_Bmw$SearchInfo searchInfo = this.searchInfo;
            Model_Bmw$SearchInfo searchInfo2 = other.searchInfo;
            if (searchInfo == null ? searchInfo2 == null : searchInfo.equals(searchInfo2)) {
                List<Model_Bmw$ResourceMaterialPack> list2 = this.materialPackList;
                List<Model_Bmw$ResourceMaterialPack> list3 = other.materialPackList;
                if (list2 == null ? list3 == null : list2.equals(list3)) {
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
        }
        return false;
    }

    @Override
    public int hashCode() {
        List<Model_Bmw$ResourceMaterial> list = this.materialList;
        int i = 0;
        // The fields combine in the order materialList, searchInfo, materialPackList, baseResp,
        // multiplying by 31 between steps. With both lists empty and the rest null: 1*31 = 31,
        // then 31*31 = 961, then (961 + 1)*31 = 29822.
        int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
        Model_Bmw$SearchInfo searchInfo = this.searchInfo;
        int hashCode2 = (hashCode + (searchInfo != null ? searchInfo.hashCode() : 0)) * 31;
        List<Model_Bmw$ResourceMaterialPack> list2 = this.materialPackList;
        int hashCode3 = (hashCode2 + (list2 != null ? list2.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            i = baseResp.hashCode();
        }
        return hashCode3 + i;
    }
}
