package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * equals and hashCode both cover customVars, resourceMetaKeys and baseReq. A new field must go
 * into both, or equal requests may hash differently.
 */
@RpcKeep
public final class PB_Bmw$ListResourceReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(
        id = 1
    )
    public String customVars;

    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<String> resourceMetaKeys;

    /**
     * Shallow copy: resourceMetaKeys is the same list in both, so adding a key through the clone
     * also changes the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListResourceReq)) {
            // Null and other types reach Object.equals, which is false here because identity was
            // already checked.
            return super.equals(obj);
        } else {
            PB_Bmw$ListResourceReq other = (PB_Bmw$ListResourceReq)obj;
            Object this$customVars = this.customVars;
            Object other$customVars = other.customVars;
            if (this$customVars != null) {
                if (!this$customVars.equals(other$customVars)) {
                    return false;
                }
            } else if (other$customVars != null) {
                return false;
            }

            // Key order matters: ["a", "b"] and ["b", "a"] are unequal.
            if (this.resourceMetaKeys != null) {
                if (!this.resourceMetaKeys.equals(other.resourceMetaKeys)) {
                    return false;
                }
            } else if (other.resourceMetaKeys != null) {
                return false;
            }

            Object this$baseReq = this.baseReq;
            Object other$baseReq = other.baseReq;
            if (this$baseReq != null) {
                if (!this$baseReq.equals(other$baseReq)) {
                    return false;
                }
            } else if (other$baseReq != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.customVars != null ? this.customVars.hashCode() : 0);
        result = result * 31 + (this.resourceMetaKeys != null ? this.resourceMetaKeys.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
