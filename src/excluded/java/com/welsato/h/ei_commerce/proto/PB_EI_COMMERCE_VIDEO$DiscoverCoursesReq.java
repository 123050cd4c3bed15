package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message with five fields, all part of equality. type is a plain int, so an unset type
 * reads 0 and compares equal to an explicit 0.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public int type;

    @RpcFieldTag(
        id = 2
    )
    public String category;

    @RpcFieldTag(
        id = 3
    )
    public long cursor;

    @RpcFieldTag(
        id = 4
    )
    public long limit;

    @NameAlias("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy. The clone shares category and baseReq with the original.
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
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq other = (PB_EI_COMMERCE_VIDEO$DiscoverCoursesReq)o;
            int type = this.type;
            int otherType = other.type;
            if (type != otherType) {
                return false;
            }
            else {
                String category = this.category;
                String otherCategory = other.category;
                if (category == null) {
                    if (otherCategory != null) {
                        return false;
                    }
                }
                else if (!category.equals(otherCategory)) {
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
    }

    @Override
    public int hashCode() {
        // type starts the hash directly and is multiplied before categoryHash is added. This keeps
        // the field order type, category, cursor, limit, baseReq, even though categoryHash is
        // computed first.
        int result = this.type;
        String category = this.category;
        int categoryHash;
        if (category != null) {
            categoryHash = category.hashCode();
        }
        else {
            categoryHash = 0;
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
        // With type 2 and every other field zero or null, the hash is 2 * 31 * 31 * 31 * 31 =
        // 1847042. Larger values wrap around in int arithmetic.
        return (((result + categoryHash) * 31 + (int)(cursor ^ cursor >>> 32)) * 31 + (int)(limit ^ limit >>> 32)) * 31 + baseReqHash;
    }
}
