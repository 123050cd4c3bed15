package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A start and end pair compared by value; changing either field after an instance is used as a
 * hash key makes it unreachable by that key.
 */
@RpcKeep
public final class PB_EI_READING$HighlightIndex implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * field ID: 1
     */
    @RpcFieldTag(id = 1)
    public long start;

    /**
     * field ID: 2
     */
    @RpcFieldTag(id = 2)
    public long end;

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof PB_EI_READING$HighlightIndex)) {
            return super.equals(another);
        }
        PB_EI_READING$HighlightIndex another_ = (PB_EI_READING$HighlightIndex) another;

        if (this.start != another_.start) {
            return false;
        }
        if (this.end != another_.end) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Xoring the upper and lower halves folds the long into an int, so start 4294967296 hashes
        // the same as start 1.
        result = 31 * result + (int) (start ^ (start >>> 32));
        result = 31 * result + (int) (end ^ (end >>> 32));


        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        PB_EI_READING$HighlightIndex newObject = (PB_EI_READING$HighlightIndex) super.clone();

        return newObject;
    }
}
