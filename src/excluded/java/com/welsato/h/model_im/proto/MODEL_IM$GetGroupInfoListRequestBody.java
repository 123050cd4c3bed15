package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Batch request in which each element is a single group lookup body.
 */
@RpcKeep
public final class MODEL_IM$GetGroupInfoListRequestBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @NameAlias("group_info_list")
    @RpcFieldTag(
    id = 1,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$GetGroupInfoRequestBody> groupInfoList;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetGroupInfoListRequestBody)) {
            return super.equals(other);
        }
        MODEL_IM$GetGroupInfoListRequestBody o = (MODEL_IM$GetGroupInfoListRequestBody)other;
        // Order matters: the same lookups in a different order make unequal bodies.
        if (!(this.groupInfoList == null ? o.groupInfoList == null : this.groupInfoList.equals(o.groupInfoList))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null list hashes to 0 and an empty list to 1, so the two stay apart.
        result = result * 31 + (this.groupInfoList == null ? 0 : this.groupInfoList.hashCode());
        return result;
    }

}
