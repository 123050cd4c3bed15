package com.welsato.h.comm_resp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with a boolean result and the shared response header at tag id 255. The tag ids are
 * part of the message shape, so keep them when renaming fields.
 */
@RpcKeep
public final class PB_CommResp$BoolResp implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public boolean result;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    private static final long serialVersionUID = 0L;

    public PB_CommResp$BoolResp() {
    }

    /**
     * Shallow copy: the clone shares the same baseResp object as the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_CommResp$BoolResp)) {
            // The superclass is Object and o is not this here, so this returns false, including
            // for null.
            return super.equals(o);
        } else {
            PB_CommResp$BoolResp other = (PB_CommResp$BoolResp)o;
            if (this.result != other.result) {
                return false;
            } else {
                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // Starts at 0 and folds fields in equals order. Example: result true with a null baseResp
        // gives 1*31 + 0 = 31.
        result = result * 31 + (this.result ? 1 : 0);
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
