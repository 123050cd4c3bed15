package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with a whitelist search option and the base request.
 */
@RpcKeep
public final class PB_Bmw$ListWhitelistReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * Id 1 is the option, and the base request sits at id 255, as in every request here.
     */
    @RpcFieldTag(id = 1)
    public Model_Bmw$WhitelistSearchOption searchOption;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy: searchOption is shared between the original and the clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListWhitelistReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$ListWhitelistReq another = (PB_Bmw$ListWhitelistReq)other;
            if (this.searchOption != null) {
                if (!this.searchOption.equals(another.searchOption)) {
                    return false;
                }
            } else if (another.searchOption != null) {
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
        // Equal objects must hash equal, so this uses exactly the fields equals checks. All null
        // gives 0.
        int result = 0;
        result = result * 31 + (this.searchOption != null ? this.searchOption.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
