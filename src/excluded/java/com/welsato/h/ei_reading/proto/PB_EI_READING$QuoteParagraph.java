package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_EI_READING$QuoteParagraph implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 段落序号
     * field ID: 1
     */
    @RpcFieldTag(id = 1)
    public long seqNo;

    /**
     * field ID: 2
     */
    @RpcFieldTag(id = 2)
    public String quote;

    /**
     * field ID: 3
     */
    @RpcFieldTag(id = 3)
    public String content;

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        // Object.equals compares identity, and the check above already ruled that out, so null or
        // another type gives false.
        if (!(another instanceof PB_EI_READING$QuoteParagraph)) {
            return super.equals(another);
        }
        PB_EI_READING$QuoteParagraph another_ = (PB_EI_READING$QuoteParagraph) another;

        if (this.seqNo != another_.seqNo) {
            return false;
        }
        // A null quote equals only a null quote; content below follows the same rule.
        if (this.quote != null ? !this.quote.equals(another_.quote) : another_.quote != null) {
            return false;
        }
        if (this.content != null ? !this.content.equals(another_.content) : another_.content != null) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: seqNo 5 with quote and content both null hashes to 5*31*31 = 4805.
        result = 31 * result + (int) (seqNo ^ (seqNo >>> 32));
        result = 31 * result + ((quote != null) ? quote.hashCode() : 0);
        result = 31 * result + ((content != null) ? content.hashCode() : 0);


        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        PB_EI_READING$QuoteParagraph newObject = (PB_EI_READING$QuoteParagraph) super.clone();

        return newObject;
    }
}
