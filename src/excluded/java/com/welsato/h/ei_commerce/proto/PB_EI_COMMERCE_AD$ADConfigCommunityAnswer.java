package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigCommunityAnswer implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    @NameAlias("switch")
    public boolean switch_;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type falls to Object identity, which already failed above, so the result is
        // false.
        if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigCommunityAnswer)) {
            return super.equals(obj);
        }
        return this.switch_ == ((PB_EI_COMMERCE_AD$ADConfigCommunityAnswer) obj).switch_;
    }

    @Override
    public int hashCode() {
        // switch_ is the only field, so the hash takes just two values: 1 when on and 0 when off.
        return 0 + (this.switch_ ? 1 : 0);
    }
}
