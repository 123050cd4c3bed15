package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * books is a repeated field held as a List. It and the other four fields all decide equality.
 */
@RpcKeep
public final class PB_EI_READING$SearchReadingBookResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * field ID: 1
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$SearchReadingBookWrapper> books;

    /**
     * field ID: 2
     */
    @RpcFieldTag(id = 2)
    public boolean hasMore;

    /**
     * field ID: 3
     */
    @RpcFieldTag(id = 3)
    public long nextCursor;

    /**
     * field ID: 4
     */
    @RpcFieldTag(id = 4)
    public String nextCursorStr;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof PB_EI_READING$SearchReadingBookResp)) {
            return super.equals(another);
        }
        PB_EI_READING$SearchReadingBookResp another_ = (PB_EI_READING$SearchReadingBookResp) another;

        // List.equals compares element by element in order. The same books in a different order
        // are unequal, and a null list never equals an empty one.
        if (this.books != null ? !this.books.equals(another_.books) : another_.books != null) {
            return false;
        }
        if (this.hasMore != another_.hasMore) {
            return false;
        }
        if (this.nextCursor != another_.nextCursor) {
            return false;
        }
        if (this.nextCursorStr != null ? !this.nextCursorStr.equals(another_.nextCursorStr) : another_.nextCursorStr != null) {
            return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(another_.baseResp) : another_.baseResp != null) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // An empty list hashes to 1 under List.hashCode while null gives 0, so the two also hash
        // apart.
        result = 31 * result + ((books != null) ? books.hashCode() : 0);
        result = 31 * result + (hasMore? 1 : 0);
        result = 31 * result + (int) (nextCursor ^ (nextCursor >>> 32));
        result = 31 * result + ((nextCursorStr != null) ? nextCursorStr.hashCode() : 0);
        result = 31 * result + ((baseResp != null) ? baseResp.hashCode() : 0);


        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy shares the books list, so adding to one adds to the other.
        PB_EI_READING$SearchReadingBookResp newObject = (PB_EI_READING$SearchReadingBookResp) super.clone();

        return newObject;
    }
}
