package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request that carries only baseReq. With baseReq null, all instances are equal and hash to 0.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetTutorProConfigReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public boolean equals(Object that) {
        if(that == this) {
            return true;
        } else if(!(that instanceof PB_EI_COMMERCE_PLUS$GetTutorProConfigReq)) {
            // Superclass is Object, so this identity check returns false for any other type or
            // null.
            return super.equals(that);
        } else {
            PB_EI_COMMERCE_PLUS$GetTutorProConfigReq thatObj = (PB_EI_COMMERCE_PLUS$GetTutorProConfigReq)that;
            if(this.baseReq != null) {
                if(!this.baseReq.equals(thatObj.baseReq)) {
                    return false;
                }
            } else if(thatObj.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
        return result;
    }

    /**
     * Shallow copy: the clone shares the same baseReq instance.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
