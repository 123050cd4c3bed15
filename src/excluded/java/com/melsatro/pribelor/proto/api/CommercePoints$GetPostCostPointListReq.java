package com.melsatro.pribelor.proto.api;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.pribelor.proto.base.PB_Base$BaseReq;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request that carries only the shared BaseReq, under RPC field id 255 and JSON key BaseReq.
 */
@RpcKeep
public final class CommercePoints$GetPostCostPointListReq implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CommercePoints$GetPostCostPointListReq)) {
            // For another type this falls back to Object.equals, which is identity, so the result
            // is false.
            return super.equals(obj);
        } else {
            CommercePoints$GetPostCostPointListReq other = (CommercePoints$GetPostCostPointListReq)obj;
            if (this.baseReq == null) {
                if (other.baseReq != null) {
                    return false;
                }
            } else if (!this.baseReq.equals(other.baseReq)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int i = 0;
        // The leading term is always 0, so the hash is baseReq.hashCode(), or 0 when baseReq is
        // null.
        int i2 = (i + 0) * 31;
        if (this.baseReq != null) {
            i = this.baseReq.hashCode();
        }

        return i2 + i;
    }
}
