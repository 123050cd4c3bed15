package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Apart from baseReq there is one field. Two requests are equal when needReadCookie matches and
 * both baseReq values are equal or both null.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    @NameAlias("NeedReadCookie")
    public boolean needReadCookie;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq) {
            PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq other = (PB_EI_COMMERCE_ORDER$WebGenDropInSdkNonceReq)obj;
            if(needReadCookie != other.needReadCookie) {
                return false;
            }
            if(!(baseReq == null ? other.baseReq == null : baseReq.equals(other.baseReq))) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // A boolean folds in as 1 or 0. needReadCookie true with a null baseReq gives (0 * 31 + 1)
        // * 31 + 0 = 31.
        int result = 0;
        result = (result * 31 + (needReadCookie ? 1 : 0));
        result = (result * 31 + (baseReq == null ? 0 : baseReq.hashCode()));
        return result;
    }
}
