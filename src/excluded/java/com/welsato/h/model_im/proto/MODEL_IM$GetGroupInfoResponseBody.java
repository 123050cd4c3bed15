package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Single-field response. A null groupInfo is allowed and hashes to 0.
 */
@RpcKeep
public final class MODEL_IM$GetGroupInfoResponseBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @NameAlias("group_info")
    @RpcFieldTag(
    id = 1
    )
    public MODEL_IM$GroupInfo groupInfo;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone points at the same groupInfo object.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetGroupInfoResponseBody)) {
            // null and other types reach Object.equals, which is identity and so false here.
            return super.equals(other);
        }
        MODEL_IM$GetGroupInfoResponseBody o = (MODEL_IM$GetGroupInfoResponseBody)other;
        if (!(this.groupInfo == null ? o.groupInfo == null : this.groupInfo.equals(o.groupInfo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.groupInfo == null ? 0 : this.groupInfo.hashCode());
        return result;
    }

}
