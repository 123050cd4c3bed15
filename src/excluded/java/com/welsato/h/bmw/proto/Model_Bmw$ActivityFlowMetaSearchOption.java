package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Query for listing flow metas. pageNumber and pageSize are used as given, with no range check
 * here.
 */
@RpcKeep
public final class Model_Bmw$ActivityFlowMetaSearchOption implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public String keyword;

    @RpcFieldTag(id = 2)
    public int pageNumber;

    @RpcFieldTag(id = 3)
    public int pageSize;

    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Model_Bmw$ActivityFlowMetaSearchOption)) {
            // Null or any other type ends in Object identity, which already failed above, so the
            // result is false.
            return super.equals(other);
        }
        Model_Bmw$ActivityFlowMetaSearchOption another = (Model_Bmw$ActivityFlowMetaSearchOption) other;
        if (this.keyword != null ? !this.keyword.equals(another.keyword) : another.keyword != null) {
            return false;
        }
        if (this.pageNumber != another.pageNumber) {
            return false;
        }
        if (this.pageSize != another.pageSize) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Worked example: keyword null, pageNumber 2 and pageSize 20 give 0, then 2, then 2*31+20
        // = 82.
        hashCode = hashCode * 31 + (this.keyword != null ? this.keyword.hashCode() : 0);
        hashCode = hashCode * 31 + this.pageNumber;
        hashCode = hashCode * 31 + this.pageSize;
        return (int) hashCode;
    }
}
