package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigQuestionSearch implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * switch is a Java keyword, hence switch_. The alias restores "switch" on the wire.
     */
    @RpcFieldTag(
        id = 1
    )
    @NameAlias("switch")
    public boolean switch_;

    public PB_EI_COMMERCE_AD$ADConfigQuestionSearch() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigQuestionSearch)) {
            // Identity was tested first, so this always yields false.
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADConfigQuestionSearch other = (PB_EI_COMMERCE_AD$ADConfigQuestionSearch)obj;
            return this.switch_ == other.switch_;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // equals and hashCode both depend only on switch_. If a field is added, extend both
        // together.
        result = result * 31 + (this.switch_ ? 1 : 0);
        return result;
    }
}
