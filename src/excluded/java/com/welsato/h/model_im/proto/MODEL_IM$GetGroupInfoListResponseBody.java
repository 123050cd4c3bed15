package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Equality and hashing depend on MODEL_IM$GroupInfo's own equals and hashCode for each element.
 */
@RpcKeep
public final class MODEL_IM$GetGroupInfoListResponseBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @NameAlias("group_info_list")
    @RpcFieldTag(
    id = 1,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$GroupInfo> groupInfoList;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone and the original share one list, so a change made through either is seen by
        // both.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetGroupInfoListResponseBody)) {
            return super.equals(other);
        }
        MODEL_IM$GetGroupInfoListResponseBody o = (MODEL_IM$GetGroupInfoListResponseBody)other;
        if (!(this.groupInfoList == null ? o.groupInfoList == null : this.groupInfoList.equals(o.groupInfoList))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null list gives 0 and an empty list gives 1.
        result = result * 31 + (this.groupInfoList == null ? 0 : this.groupInfoList.hashCode());
        return result;
    }

}
