package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigCrowdUnlockPoint implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * The Java field is switch_ because switch is a keyword. The alias keeps the serialized name
     * "switch".
     */
    @RpcFieldTag(
        id = 1
    )
    @NameAlias("switch")
    public boolean switch_;

    public PB_EI_COMMERCE_AD$ADConfigCrowdUnlockPoint() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigCrowdUnlockPoint)) {
            // Identity was already checked above, so Object.equals here always returns false for
            // any other type.
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADConfigCrowdUnlockPoint other = (PB_EI_COMMERCE_AD$ADConfigCrowdUnlockPoint)obj;
            return this.switch_ == other.switch_;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The hash is 1 when on and 0 when off.
        result = result * 31 + (this.switch_ ? 1 : 0);
        return result;
    }
}
