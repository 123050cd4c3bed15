package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListWhitelistResp implements Serializable, Cloneable {
    /**
     * Changing this value stops instances serialized under the current value from being
     * deserialized.
     */
    private static final long serialVersionUID = 0;

    /**
     * 白名单列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$WhiteList> whitelists;

    /**
     * 搜索信息
     */
    @RpcFieldTag(
            id = 2)
    public Model_Bmw$SearchInfo searchInfo;

    /**
     * Tag 255 keeps the base response apart from the payload tags 1 and 2, so new payload fields
     * need other ids.
     */
    @RpcFieldTag(
            id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same whitelist list, search info and base response
        // objects.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListWhitelistResp)) {
            // The superclass is Object, whose identity check already failed above, so any other
            // type compares unequal.
            return super.equals(obj);
        } else {
            PB_Bmw$ListWhitelistResp other = (PB_Bmw$ListWhitelistResp)obj;
            return (this.whitelists == null ? other.whitelists == null : this.whitelists.equals(other.whitelists))
                    && (this.searchInfo == null ? other.searchInfo == null : this.searchInfo.equals(other.searchInfo))
                    && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Null fields count as 0 and field order matters: the result is 961*h(whitelists) +
        // 31*h(searchInfo) + h(baseResp), which is 0 when all fields are null.
        i = i * 31 + (this.whitelists == null ? 0 : this.whitelists.hashCode());
        i = i * 31 + (this.searchInfo == null ? 0 : this.searchInfo.hashCode());
        i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return i;
    }
}
