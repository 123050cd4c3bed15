package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with a primitive type, a relatedId and the base request. An unset type reads as 0.
 */
@RpcKeep
public final class PB_Bmw$StartResourceEditorReviewReq implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public int type;

    @RpcFieldTag(id = 2)
    public String relatedId;
    /**
     * Fixed so that field changes do not alter the serialization id.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: type is copied by value, while baseReq is shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PB_Bmw$StartResourceEditorReviewReq) {
            PB_Bmw$StartResourceEditorReviewReq other = (PB_Bmw$StartResourceEditorReviewReq) o;
            // Compared by value first. A type mismatch returns before any string or message
            // comparison.
            if (this.type != other.type) {
                return false;
            } else {
                String relatedId = this.relatedId;
                if (relatedId == null) {
                    if (other.relatedId != null) {
                        return false;
                    }
                } else if (!relatedId.equals(other.relatedId)) {
                    return false;
                }

                PB_Base$BaseReq baseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq != null) {
                        return false;
                    }
                } else if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }

                return true;
            }
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Seeded with type itself. For example, type 2 with null relatedId and null baseReq gives
        // (2 * 31 + 0) * 31 + 0 = 1922. Overflow wraps, which is harmless for hashing.
        int result = this.type;
        result = result * 31 + (this.relatedId != null ? this.relatedId.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
