package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response whose only payload is the shared base response.
 */
@RpcKeep
public final class PB_Bmw$ResourcePublishCancelResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same baseResp object.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$ResourcePublishCancelResp) {
                PB_Bmw$ResourcePublishCancelResp that = (PB_Bmw$ResourcePublishCancelResp)other;
                if (this.baseResp == null) {
                    if (that.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(that.baseResp)) {
                    return false;
                }

                return true;
            } else {
                // Identity was already ruled out above, so this yields false.
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A response with a null baseResp hashes to 0.
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
