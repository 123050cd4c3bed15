package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries both a numeric cursor and a string cursor; each takes part in equals and hashCode on its
 * own.
 */
@RpcKeep
public final class PB_EI_READING$SearchReadingBookReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * field ID: 1
     */
    @RpcFieldTag(id = 1)
    public String searchText;

    /**
     * field ID: 2
     */
    @RpcFieldTag(id = 2)
    public long cursor;

    /**
     * field ID: 3
     */
    @RpcFieldTag(id = 3)
    public long limit;

    /**
     * field ID: 4
     */
    @RpcFieldTag(id = 4)
    public String cursorStr;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof PB_EI_READING$SearchReadingBookReq)) {
            return super.equals(another);
        }
        PB_EI_READING$SearchReadingBookReq another_ = (PB_EI_READING$SearchReadingBookReq) another;

        if (this.searchText != null ? !this.searchText.equals(another_.searchText) : another_.searchText != null) {
            return false;
        }
        // Requests that differ only in cursor or cursorStr are unequal, even with the same search
        // text and limit.
        if (this.cursor != another_.cursor) {
            return false;
        }
        if (this.limit != another_.limit) {
            return false;
        }
        if (this.cursorStr != null ? !this.cursorStr.equals(another_.cursorStr) : another_.cursorStr != null) {
            return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(another_.baseReq) : another_.baseReq != null) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + ((searchText != null) ? searchText.hashCode() : 0);
        result = 31 * result + (int) (cursor ^ (cursor >>> 32));
        // limit is folded like cursor; a limit of 20 contributes 20 before the later
        // multiplications.
        result = 31 * result + (int) (limit ^ (limit >>> 32));
        result = 31 * result + ((cursorStr != null) ? cursorStr.hashCode() : 0);
        result = 31 * result + ((baseReq != null) ? baseReq.hashCode() : 0);


        return result;
    }

    /**
     * Strings cannot change, so only the shared baseReq ties the copy to the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PB_EI_READING$SearchReadingBookReq newObject = (PB_EI_READING$SearchReadingBookReq) super.clone();

        return newObject;
    }
}
