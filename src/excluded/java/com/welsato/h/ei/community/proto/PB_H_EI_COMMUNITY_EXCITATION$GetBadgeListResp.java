package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * 获取徽章列表响应
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * 勋章列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_H_EI_COMMUNITY_EXCITATION$BadgeInfo> medalList;
    /**
     * 总数
     */
    @RpcFieldTag(id = 2)
    public long total;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: medalList, the BadgeInfo objects inside it, and baseResp are all shared with
     * the original.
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

        if (!(obj instanceof PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp)) {
            return super.equals(obj);
        }

        PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp another = (PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListResp) obj;

        // Compares the lists element by element with BadgeInfo.equals, in order. Null and empty
        // lists are not equal.
        if (medalList != null ? !medalList.equals(another.medalList) : another.medalList != null) {
            return false;
        }

        if (total != another.total) {
            return false;
        }

        return baseResp != null ? baseResp.equals(another.baseResp) : another.baseResp == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. total is folded high into low bits, so total 0x100000000
        // contributes 1.
        int result = 0;
        result = result * 31 + (medalList != null ? medalList.hashCode() : 0);
        result = result * 31 + (int) (this.total ^ this.total >>> 32);
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
