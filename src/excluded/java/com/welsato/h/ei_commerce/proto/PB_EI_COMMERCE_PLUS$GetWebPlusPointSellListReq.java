package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * sellChannel is compared with String.equals, so differences in case or whitespace make requests
 * unequal, and null equals only null.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String sellChannel;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * This is a shallow copy, so the clone and the original share one baseReq.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq)) {
            return super.equals(o);
        }
        PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq other = (PB_EI_COMMERCE_PLUS$GetWebPlusPointSellListReq) o;
        if (this.sellChannel != null ? !this.sellChannel.equals(other.sellChannel) : other.sellChannel != null) {
            return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
            return false;
        }
        return true;
    }

    /**
     * With both fields null the hash is 0. With only sellChannel set it is 31 *
     * sellChannel.hashCode(), which wraps on overflow.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.sellChannel != null ? this.sellChannel.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
