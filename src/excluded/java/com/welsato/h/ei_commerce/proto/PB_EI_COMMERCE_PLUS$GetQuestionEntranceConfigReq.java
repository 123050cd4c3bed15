package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request that carries only the common baseReq. Two instances with null baseReq are equal and both
 * hash to 0.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public boolean equals(Object that) {
        if(that == this) {
            return true;
        } else if(!(that instanceof PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigReq)) {
            // Object.equals is identity here, and identity was already ruled out, so any other
            // type or null gives false.
            return super.equals(that);
        } else {
            PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigReq thatObj = (PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigReq)that;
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
