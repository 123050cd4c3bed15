package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Batch of user info records plus the base response.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_H_EI_COMMUNITY$CommunityUserInfo> userInfos;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Shallow copy: userInfos and baseResp are shared with the original.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        if (!(value instanceof PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp o = (PB_H_EI_COMMUNITY$GetUserInfoByUIDsResp) value;
        // Element comparison goes through the user info class's equals, in list order. A null list
        // equals only another null list, never an empty one.
        if (this.userInfos == null ? o.userInfos != this.userInfos : !this.userInfos.equals(o.userInfos)) {
            return false;
        }
        if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
            return false;
    }
        return true;
    }

    @Override public int hashCode() {
        int result = 0;
        // Null and empty lists contribute different values, 0 and 1.
        result = result * 31 + (this.userInfos == null ? 0 : this.userInfos.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
