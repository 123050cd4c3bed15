package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * readingBooks is a public mutable list. Changing it after this object is used as a hash key
 * changes its hashCode.
 */
@RpcKeep
public final class PB_EI_READING$GetReadingBookListByModuleResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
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
        // Shallow copy: the clone holds the same readingBooks list object.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_READING$GetReadingBookListByModuleResp)) {
            // This is Object.equals, so any other type or null gives false.
            return super.equals(o);
        } else {
            PB_EI_READING$GetReadingBookListByModuleResp resp = (PB_EI_READING$GetReadingBookListByModuleResp)o;
            // List.equals is order-sensitive, and a null list never equals an empty one.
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
        result = 31 * result + (this.readingBooks != null ? this.readingBooks.hashCode() : 0);
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
