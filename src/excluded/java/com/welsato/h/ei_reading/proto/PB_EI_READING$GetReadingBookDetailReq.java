package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_READING$GetReadingBookDetailReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String bookId;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same baseReq instance.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_READING$GetReadingBookDetailReq)) {
            // This is Object.equals. The identity case was handled above, so any other type or
            // null returns false.
            return super.equals(o);
        } else {
            PB_EI_READING$GetReadingBookDetailReq req = (PB_EI_READING$GetReadingBookDetailReq)o;
            if (this.bookId != null) {
                if (!this.bookId.equals(req.bookId)) {
                    return false;
                }
            } else if (req.bookId != null) {
                return false;
            }

            if (this.baseReq != null) {
                // The comparison of the last field is the result. A null baseReq matches only a
                // null one.
                return this.baseReq.equals(req.baseReq);
            } else {
                return req.baseReq == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With both fields null the hash is 0.
        result = 31 * result + (this.bookId != null ? this.bookId.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
