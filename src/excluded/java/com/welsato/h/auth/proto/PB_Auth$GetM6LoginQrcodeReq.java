package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with a token (id 1) and the base header (id 255); equals and hashCode cover exactly
 * these two.
 */
@RpcKeep
public final class PB_Auth$GetM6LoginQrcodeReq implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public String token;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared with the clone.
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        String token = this.token;
        // With token hash t and baseReq hash b the result is 31 * t + b; a null contributes 0.
        result = 31 * result + (token != null ? token.hashCode() : 0);
        PB_Base$BaseReq baseReq = this.baseReq;
        result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetM6LoginQrcodeReq)) {
            // Identity is already ruled out, so another type yields false.
            return super.equals(obj);
        } else {
            PB_Auth$GetM6LoginQrcodeReq other = (PB_Auth$GetM6LoginQrcodeReq) obj;
            String token = this.token;
            String otherToken = other.token;
            boolean same;
            if (token != null) {
                same = token.equals(otherToken);
            } else {
                same = otherToken == null;
            }

            // Stops on the first mismatch, so baseReq is compared only when the tokens agree.
            if (!same) {
                return false;
            } else {
                PB_Base$BaseReq baseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                    same = baseReq.equals(otherBaseReq);
                } else {
                    same = otherBaseReq == null;
                }

                return same;
            }
        }
    }
}
