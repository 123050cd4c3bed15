package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Response for the aggregate init-trade call. As with the request, equals and hashCode cover every
 * field, including baseResp, and a null field equals only null.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public String merchantID;

    @RpcFieldTag(id = 2)
    public String innerOrderID;

    @RpcFieldTag(id = 3)
    public String cashierUrl;

    @RpcFieldTag(id = 4)
    public String preOrderID;

    /**
     * Id 5 is not bound to any field in this class; the ids need not be contiguous.
     */
    @RpcFieldTag(id = 6)
    public Map<String, String> pipoContext;

    @RpcFieldTag(id = 7)
    public String payMode;

    /**
     * Shallow copy: pipoContext and baseResp are shared with the original.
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
        if (obj instanceof PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp) {
            PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp other = (PB_EI_COMMERCE_ORDER$WebAggregateInitTradeResp)obj;
            if(!(merchantID == null ? other.merchantID == null : merchantID.equals(other.merchantID))) {
                return false;
            }
            if(!(innerOrderID == null ? other.innerOrderID == null : innerOrderID.equals(other.innerOrderID))) {
                return false;
            }
            if(!(cashierUrl == null ? other.cashierUrl == null : cashierUrl.equals(other.cashierUrl))) {
                return false;
            }
            if(!(preOrderID == null ? other.preOrderID == null : preOrderID.equals(other.preOrderID))) {
                return false;
            }
            if(!(pipoContext == null ? other.pipoContext == null : pipoContext.equals(other.pipoContext))) {
                return false;
            }
            if(!(payMode == null ? other.payMode == null : payMode.equals(other.payMode))) {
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
        // A null field adds 0. With only payMode set, the result is payMode.hashCode() * 31,
        // because baseResp is folded in after it.
        int result = 0;
        result = (result * 31 + (merchantID == null ? 0 : merchantID.hashCode()));
        result = (result * 31 + (innerOrderID == null ? 0 : innerOrderID.hashCode()));
        result = (result * 31 + (cashierUrl == null ? 0 : cashierUrl.hashCode()));
        result = (result * 31 + (preOrderID == null ? 0 : preOrderID.hashCode()));
        result = (result * 31 + (pipoContext == null ? 0 : pipoContext.hashCode()));
        result = (result * 31 + (payMode == null ? 0 : payMode.hashCode()));
        result = (result * 31 + (baseResp == null ? 0 : baseResp.hashCode()));
        return result;
    }
}
