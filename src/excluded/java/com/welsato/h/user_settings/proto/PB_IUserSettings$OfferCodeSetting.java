package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_IUserSettings$OfferCodeSetting implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The wire id, not the Java name, identifies this field; the trailing underscore only avoids
     * the switch keyword.
     */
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
        } else if (!(obj instanceof PB_IUserSettings$OfferCodeSetting)) {
            return super.equals(obj);
        } else {
            PB_IUserSettings$OfferCodeSetting other = (PB_IUserSettings$OfferCodeSetting)obj;
            return this.switch_ == other.switch_;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: true gives 0*31+1 = 1, and false gives 0.
        hash = hash * 31 + (this.switch_ ? 1 : 0);
        return hash;
    }
}
