package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message. All fields are public and mutable, and equals and hashCode read every one of
 * them, so an instance must not change while it is a key in a hash-based collection.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$BoughtCoursesReq implements Serializable, Cloneable {
    /**
     * Fixed serial version. Changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String category;

    @RpcFieldTag(
        id = 2
    )
    public long cursor;

    @RpcFieldTag(
        id = 3
    )
    public long limit;

    @NameAlias("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy from Object.clone. The copy shares the same category string and baseReq
     * instance as the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$BoughtCoursesReq)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$BoughtCoursesReq other = (PB_EI_COMMERCE_VIDEO$BoughtCoursesReq)o;
            String category = this.category;
            if (category == null) {
                if (other.category != null) {
                    return false;
                }
            }
            else if (!category.equals(other.category)) {
                return false;
            }

            long thisValue = this.cursor;
            long otherValue = other.cursor;
            if (thisValue != otherValue) {
                return false;
            }
            else {
                thisValue = this.limit;
                otherValue = other.limit;
                if (thisValue != otherValue) {
                    return false;
                }
                else {
                    PB_Base$BaseReq baseReq = this.baseReq;
                    PB_Base$BaseReq otherBaseReq = other.baseReq;
                    if (baseReq == null) {
                        if (otherBaseReq != null) {
                            return false;
                        }
                    }
                    else if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        String category = this.category;
        int result;
        if (category != null) {
            result = category.hashCode();
        }
        else {
            result = 0;
        }
        result = (result + 0) * 31;
        long cursor = this.cursor;
        long limit = this.limit;
        PB_Base$BaseReq baseReq = this.baseReq;
        int baseReqHash;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        }
        else {
            baseReqHash = 0;
        }
        // Each long is folded to an int by XOR-ing its high and low halves. For example, cursor
        // (1L << 32) | 1 folds to 0, the same as cursor 0, so such requests can share a hash while
        // still being unequal.
        return ((result + (int)(cursor ^ cursor >>> 32)) * 31 + (int)(limit ^ limit >>> 32)) * 31 + baseReqHash;
    }
}
