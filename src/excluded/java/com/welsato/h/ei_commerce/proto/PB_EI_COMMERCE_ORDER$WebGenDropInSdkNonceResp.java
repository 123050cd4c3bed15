package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * source is an int and expiredTime a long, so an unset value and 0 look the same to equals.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    @NameAlias("Nonce")
    public String nonce;

    @RpcFieldTag(id = 2)
    @NameAlias("ExpiredTime")
    public long expiredTime;

    @RpcFieldTag(id = 3)
    @NameAlias("Source")
    public int source;

    /**
     * Shallow copy: baseResp is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp) {
            PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp other = (PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceResp)obj;
            if(!(nonce == null ? other.nonce == null : nonce.equals(other.nonce))) {
                return false;
            }
            if(expiredTime != other.expiredTime) {
                return false;
            }
            if(source != other.source) {
                return false;
            }
            if(!(baseResp == null ? other.baseResp == null : baseResp.equals(other.baseResp))) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = (result * 31 + (nonce == null ? 0 : nonce.hashCode()));
        // Folds both halves of the long into an int, the same formula as Long.hashCode. For
        // expiredTime = 1L << 32, high word 1 xor low word 0 gives 1.
        result = (result * 31 + ((int) (expiredTime ^ (expiredTime >>> 32))));
        result = (result * 31 + source);
        result = (result * 31 + (baseResp == null ? 0 : baseResp.hashCode()));
        return result;
    }
}
