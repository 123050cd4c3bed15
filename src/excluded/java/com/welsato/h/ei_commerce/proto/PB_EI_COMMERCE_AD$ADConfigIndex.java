package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigIndex implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
        id = 1
    )
    @NameAlias("switch")
    public boolean switch_;
    /**
     * Compared null-safely. A null URL equals only another null URL.
     */
    @RpcFieldTag(
        id = 2
    )
    public String indexPictureUrl;

    public PB_EI_COMMERCE_AD$ADConfigIndex() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Only a boolean and an immutable String are copied, so the clone shares nothing that can
        // change.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigIndex)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADConfigIndex other = (PB_EI_COMMERCE_AD$ADConfigIndex)obj;
            if (this.switch_ != other.switch_) {
                return false;
            } else {
                // Two null URLs count as equal. A null URL against any string does not.
                if (this.indexPictureUrl != null) {
                    if (!this.indexPictureUrl.equals(other.indexPictureUrl)) {
                        return false;
                    }
                } else if (other.indexPictureUrl != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.switch_ ? 1 : 0);
        // Must stay in step with equals: every field compared there feeds the hash, in the same
        // order. Example: switch on with a null URL gives 31.
        result = result * 31 + (this.indexPictureUrl != null ? this.indexPictureUrl.hashCode() : 0);
        return result;
    }
}
