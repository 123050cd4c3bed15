package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with a time travel config search option and the base request.
 */
@RpcKeep
public final class PB_Bmw$ListTimeTravelConfigReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Bmw$TimeTravelConfigSearchOption searchOpt;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy: the clone refers to the same searchOpt and baseReq.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListTimeTravelConfigReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$ListTimeTravelConfigReq another = (PB_Bmw$ListTimeTravelConfigReq)other;
            // A null field matches only null; otherwise the option's own equals decides.
            if (this.searchOpt != null) {
                if (!this.searchOpt.equals(another.searchOpt)) {
                    return false;
                }
            } else if (another.searchOpt != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(another.baseReq)) {
                    return false;
                }
            } else if (another.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Two fields in equals order: searchOpt hash a and baseReq hash b give 31 * a + b,
        // wrapping on int overflow.
        int result = 0;
        result = result * 31 + (this.searchOpt != null ? this.searchOpt.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
