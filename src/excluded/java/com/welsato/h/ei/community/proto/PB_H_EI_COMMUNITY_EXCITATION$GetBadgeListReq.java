package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * 获取勋章列表请求
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * 用户id
     */
    @RpcFieldTag(id = 1)
    public long userID;

    /**
     * 勋章类型
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> typeList;

    /**
     * Shallow copy: the clone shares typeList and baseReq with the original, so changing the list
     * on one changes both.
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

        if (!(obj instanceof PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq)) {
            return super.equals(obj);
        }

        PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq another = (PB_H_EI_COMMUNITY_EXCITATION$GetBadgeListReq) obj;

        if (userID != another.userID) {
            return false;
        }

        // List equality is element by element and depends on order. A null list differs from an
        // empty one.
        if (typeList != null ? !typeList.equals(another.typeList) : another.typeList != null) {
            return false;
        }

        return baseReq != null ? baseReq.equals(another.baseReq) : another.baseReq == null;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the 64-bit id into 32 bits: userID 0x200000005 gives 2 ^ 5 = 7.
        result = result * 31 + (int) (this.userID ^ this.userID >>> 32);
        result = result * 31 + (typeList != null ? typeList.hashCode() : 0);
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
