package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * One page of replies with a total count, a more-pages flag, and user info keyed by Long id.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetReplyListResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_H_EI_COMMUNITY$Comment> replyList;
    @RpcFieldTag(id = 2)
    public long totalCount;
    @RpcFieldTag(id = 3)
    public boolean hasMore;
    @RpcFieldTag(id = 4)
    public Map<Long, PB_H_EI_COMMUNITY$CommunityUserInfo> userInfoMap;
    /**
     * Shallow copy: replyList, userInfoMap and baseResp are the same objects in the clone, so a
     * change to one is seen through both.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        if (!(value instanceof PB_H_EI_COMMUNITY$GetReplyListResp)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$GetReplyListResp o = (PB_H_EI_COMMUNITY$GetReplyListResp) value;
        // List equality depends on order. The map comparison below ignores entry order.
        if (this.replyList == null ? o.replyList != this.replyList : !this.replyList.equals(o.replyList)) {
            return false;
        }
        if (this.totalCount != o.totalCount) {
            return false;
        }
        if (this.hasMore != o.hasMore) {
            return false;
        }
        if (this.userInfoMap == null ? o.userInfoMap != this.userInfoMap : !this.userInfoMap.equals(o.userInfoMap)) {
            return false;
        }
        if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
            return false;
    }
        return true;
    }

    @Override public int hashCode() {
        int result = 0;
        result = result * 31 + (this.replyList == null ? 0 : this.replyList.hashCode());
        result = result * 31 + (int) (this.totalCount ^ this.totalCount >>> 32);
        // false adds 0 and true adds 1, which differs from Boolean.hashCode's values.
        result = result * 31 + (this.hasMore ? 1 : 0);
        result = result * 31 + (this.userInfoMap == null ? 0 : this.userInfoMap.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
