package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Each of the three lists may be null. Equals treats null and empty as different, and hashCode
 * agrees: a null list adds 0, while an empty one adds 1.
 */
@RpcKeep
public final class PB_EI_READING$GetReadingBookListResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$ToolsReadingBook> popularBooks;
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$ToolsReadingBook> historyReadingBooks;
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$ToolsReadingBook> readingBooks;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: all three lists and baseResp are shared with the clone.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_READING$GetReadingBookListResp)) {
            // This is Object.equals, so other types and null give false here.
            return super.equals(o);
        } else {
            PB_EI_READING$GetReadingBookListResp resp = (PB_EI_READING$GetReadingBookListResp)o;
            // Lists compare element by element in order, using the equals of each book.
            if (this.popularBooks != null) {
                if (!this.popularBooks.equals(resp.popularBooks)) {
                    return false;
                }
            } else if (resp.popularBooks != null) {
                return false;
            }

            if (this.historyReadingBooks != null) {
                if (!this.historyReadingBooks.equals(resp.historyReadingBooks)) {
                    return false;
                }
            } else if (resp.historyReadingBooks != null) {
                return false;
            }

            if (this.readingBooks != null) {
                if (!this.readingBooks.equals(resp.readingBooks)) {
                    return false;
                }
            } else if (resp.readingBooks != null) {
                return false;
            }

            if (this.baseResp != null) {
                return this.baseResp.equals(resp.baseResp);
            } else {
                return resp.baseResp == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Hashes the same four fields that equals compares, in the same order. Keep both in step
        // when adding a field.
        result = 31 * result + (this.popularBooks != null ? this.popularBooks.hashCode() : 0);
        result = 31 * result + (this.historyReadingBooks != null ? this.historyReadingBooks.hashCode() : 0);
        result = 31 * result + (this.readingBooks != null ? this.readingBooks.hashCode() : 0);
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
