package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * The base request sits at tag 255, the same id ADFinishWatchReq uses for its BaseReq.
     */
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_EI_COMMERCE_AD$ADConfigReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone refers to the same baseReq object, so changes through one are
        // seen through the other.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigReq)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADConfigReq other = (PB_EI_COMMERCE_AD$ADConfigReq)obj;
            // Two absent baseReq values are equal. Otherwise the result comes from
            // PB_Base$BaseReq.equals.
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

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
