package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds a request string and its sign; equals compares both plus baseReq, with null matching only
 * null.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$OrderCallbackReq implements Serializable, Cloneable {

  
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    
    @RpcFieldTag(
            id = 1
    )
    public String request;
    
    @RpcFieldTag(
            id = 2
    )
    public String sign;

    /**
     * Shallow copy; baseReq is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_ORDER$OrderCallbackReq)) {
            // Always false for other types, since Object.equals is identity.
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_ORDER$OrderCallbackReq other = (PB_EI_COMMERCE_ORDER$OrderCallbackReq)o;
            if (this.request != null) {
                if (!this.request.equals(other.request)) {
                    return false;
                }
            } else if (other.request != null) {
                return false;
            }

            if (this.sign != null) {
                if (!this.sign.equals(other.sign)) {
                    return false;
                }
            } else if (other.sign != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }
            } else if (other.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        byte hashCode = 0;
        // Worked example: with only sign set, the result is sign.hashCode()*31, because the
        // leading request term is 0 and the trailing baseReq term adds 0.
        int hashCode1 = hashCode * 31 + (this.request == null?0:this.request.hashCode());
        hashCode1 = hashCode1 * 31 + (this.sign == null?0:this.sign.hashCode());
        hashCode1 = hashCode1 * 31 + (this.baseReq == null?0:this.baseReq.hashCode());
        return hashCode1;
    }
 
}
