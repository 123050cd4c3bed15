package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_READING$GetReadingBookListByModuleReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String moduleID;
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
        } else if (!(o instanceof PB_EI_READING$GetReadingBookListByModuleReq)) {
            // Falls through to Object.equals, which fails for any other type or null because
            // identity was tested above.
            return super.equals(o);
        } else {
            PB_EI_READING$GetReadingBookListByModuleReq req = (PB_EI_READING$GetReadingBookListByModuleReq)o;
            // moduleID compares by exact string content, case included, and null equals only null.
            if (this.moduleID != null) {
                if (!this.moduleID.equals(req.moduleID)) {
                    return false;
                }
            } else if (req.moduleID != null) {
                return false;
            }

            if (this.baseReq != null) {
                return this.baseReq.equals(req.baseReq);
            } else {
                return req.baseReq == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The hash starts at 0, so an object with both fields null hashes to 0.
        result = 31 * result + (this.moduleID != null ? this.moduleID.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
