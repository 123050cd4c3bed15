package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the product list and the base response under tag 255.
 */
@RpcKeep
public final class PB_Bmw$ListABProductResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$ABProduct> productList;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp"
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$ListABProductResp() {
    }

    /**
     * Shallow copy: productList is the same list object in both the clone and the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListABProductResp)) {
            // Object.equals is identity, which was already ruled out, so other types compare
            // unequal.
            return super.equals(object);
        } else {
            PB_Bmw$ListABProductResp other = (PB_Bmw$ListABProductResp)object;
            // A null list differs from an empty list, and element order matters.
            if (this.productList == null) {
                if (other.productList != null) {
                    return false;
                }
            } else if (!this.productList.equals(other.productList)) {
                return false;
            }

            if (this.baseResp == null) {
                if (other.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(other.baseResp)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        // Nulls add 0, so null fields still hash consistently with equals.
        result = result * 31 + (this.productList == null ? 0 : this.productList.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
