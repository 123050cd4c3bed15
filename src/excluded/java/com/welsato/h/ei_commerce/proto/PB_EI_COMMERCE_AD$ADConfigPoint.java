package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigPoint implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * Named switch_ because switch is reserved in Java. NameAlias maps it back to "switch".
     */
    @RpcFieldTag(
        id = 1
    )
    @NameAlias("switch")
    public boolean switch_;

    public PB_EI_COMMERCE_AD$ADConfigPoint() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The only field is a boolean, so the clone is fully independent of the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigPoint)) {
            // Reached only for a different object, so the result is false.
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADConfigPoint other = (PB_EI_COMMERCE_AD$ADConfigPoint)obj;
            return this.switch_ == other.switch_;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.switch_ ? 1 : 0);
        return result;
    }
}
