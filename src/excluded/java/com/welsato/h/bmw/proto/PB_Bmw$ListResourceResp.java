package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Value-style holder with mutable public fields; equality covers all three fields.
 */
@RpcKeep
public final class PB_Bmw$ListResourceResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$Resource> resourceList;

    @RpcFieldTag(
        id = 2
    )
    public Map<String, Model_Bmw$ResourceUserInfo> resourceUserInfoMap;

    /**
     * Shallow copy: resourceList and resourceUserInfoMap are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListResourceResp)) {
            return super.equals(obj);
        } else {
            PB_Bmw$ListResourceResp other = (PB_Bmw$ListResourceResp)obj;
            if (this.resourceList != null) {
                if (!this.resourceList.equals(other.resourceList)) {
                    return false;
                }
            } else if (other.resourceList != null) {
                return false;
            }

            // Map equality ignores entry order but needs the same keys with equal values. A null
            // map is not equal to an empty one.
            if (this.resourceUserInfoMap != null) {
                if (!this.resourceUserInfoMap.equals(other.resourceUserInfoMap)) {
                    return false;
                }
            } else if (other.resourceUserInfoMap != null) {
                return false;
            }

            Object this$baseResp = this.baseResp;
            Object other$baseResp = other.baseResp;
            if (this$baseResp != null) {
                if (!this$baseResp.equals(other$baseResp)) {
                    return false;
                }
            } else if (other$baseResp != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * Fields are folded with multiplier 31 in the order equals checks them. With all three null
     * the result is 0. Overflow wraps silently in int arithmetic.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.resourceList != null ? this.resourceList.hashCode() : 0);
        result = result * 31 + (this.resourceUserInfoMap != null ? this.resourceUserInfoMap.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
