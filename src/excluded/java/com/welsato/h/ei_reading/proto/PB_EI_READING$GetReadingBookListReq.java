package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_READING$GetReadingBookListReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public boolean isNeedPopular;
    @RpcFieldTag(
            id = 2
    )
    public boolean isNeedHistory;
    @RpcFieldTag(
            id = 3
    )
    public boolean isNeedBookList;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared with the clone.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_READING$GetReadingBookListReq)) {
            // This is Object.equals. Identity was already tested, so other types and null give
            // false.
            return super.equals(o);
        } else {
            PB_EI_READING$GetReadingBookListReq req = (PB_EI_READING$GetReadingBookListReq)o;
            // The three flags are compared first, and any difference returns false before baseReq
            // is looked at.
            if (this.isNeedPopular != req.isNeedPopular) {
                return false;
            } else if (this.isNeedHistory != req.isNeedHistory) {
                return false;
            } else if (this.isNeedBookList != req.isNeedBookList) {
                return false;
            } else {
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(req.baseReq)) {
                        return false;
                    }
                } else if (req.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Flags hash as 1 or 0 in declaration order, so position matters. With a null baseReq,
        // setting only isNeedPopular gives 29791 (31^3), while setting only isNeedBookList gives
        // 31.
        result = 31 * result + (this.isNeedPopular ? 1 : 0);
        result = 31 * result + (this.isNeedHistory ? 1 : 0);
        result = 31 * result + (this.isNeedBookList ? 1 : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
