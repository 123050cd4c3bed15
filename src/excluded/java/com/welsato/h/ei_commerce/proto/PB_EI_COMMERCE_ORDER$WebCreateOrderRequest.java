package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for creating an order. type and specialChannelSource are plain ints, so an unset value
 * and 0 look the same to equals and hashCode.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$WebCreateOrderRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * billingAmount and introAmount are strings compared by exact text, so "9.9" and "9.90"
     * differ.
     */
    @RpcFieldTag(id = 1)
    @NameAlias("BillingAmount")
    public String billingAmount;

    @RpcFieldTag(id = 2)
    @NameAlias("Currency")
    public String currency;

    @RpcFieldTag(id = 3)
    @NameAlias("OrderSource")
    public String orderSource;

    @RpcFieldTag(id = 4)
    @NameAlias("SkuId")
    public String skuId;

    @RpcFieldTag(id = 5)
    @NameAlias("Type")
    public int type;

    @RpcFieldTag(id = 6)
    @NameAlias("FromSource")
    public String fromSource;

    @RpcFieldTag(id = 7)
    @NameAlias("SourceInfo")
    public String sourceInfo;

    @RpcFieldTag(id = 8)
    @NameAlias("RequestID")
    public String requestID;

    @RpcFieldTag(id = 9)
    @NameAlias("PackageId")
    public String packageId;

    @RpcFieldTag(id = 10)
    @NameAlias("IntroAmount")
    public String introAmount;

    @RpcFieldTag(id = 11)
    @NameAlias("SpecialChannelSource")
    public int specialChannelSource;

    /**
     * Shallow copy: baseReq is shared with the original.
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
        // The class is final, so instanceof admits exactly this type.
        if (obj instanceof PB_EI_COMMERCE_ORDER$WebCreateOrderRequest) {
            PB_EI_COMMERCE_ORDER$WebCreateOrderRequest other = (PB_EI_COMMERCE_ORDER$WebCreateOrderRequest)obj;
            if(!(billingAmount == null ? other.billingAmount == null : billingAmount.equals(other.billingAmount))) {
                return false;
            }
            if(!(currency == null ? other.currency == null : currency.equals(other.currency))) {
                return false;
            }
            if(!(orderSource == null ? other.orderSource == null : orderSource.equals(other.orderSource))) {
                return false;
            }
            if(!(skuId == null ? other.skuId == null : skuId.equals(other.skuId))) {
                return false;
            }
            if(type != other.type) {
                return false;
            }
            if(!(fromSource == null ? other.fromSource == null : fromSource.equals(other.fromSource))) {
                return false;
            }
            if(!(sourceInfo == null ? other.sourceInfo == null : sourceInfo.equals(other.sourceInfo))) {
                return false;
            }
            if(!(requestID == null ? other.requestID == null : requestID.equals(other.requestID))) {
                return false;
            }
            if(!(packageId == null ? other.packageId == null : packageId.equals(other.packageId))) {
                return false;
            }
            if(!(introAmount == null ? other.introAmount == null : introAmount.equals(other.introAmount))) {
                return false;
            }
            if(specialChannelSource != other.specialChannelSource) {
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
        // Same fields as equals; int overflow wraps silently and is expected. With only type = 2
        // set, 2 is multiplied by 31 for each of the seven later fields: 2 * 31^7 = 55025228222,
        // which wraps to -809346626.
        int result = 0;
        result = (result * 31 + (billingAmount == null ? 0 : billingAmount.hashCode()));
        result = (result * 31 + (currency == null ? 0 : currency.hashCode()));
        result = (result * 31 + (orderSource == null ? 0 : orderSource.hashCode()));
        result = (result * 31 + (skuId == null ? 0 : skuId.hashCode()));
        result = (result * 31 + type);
        result = (result * 31 + (fromSource == null ? 0 : fromSource.hashCode()));
        result = (result * 31 + (sourceInfo == null ? 0 : sourceInfo.hashCode()));
        result = (result * 31 + (requestID == null ? 0 : requestID.hashCode()));
        result = (result * 31 + (packageId == null ? 0 : packageId.hashCode()));
        result = (result * 31 + (introAmount == null ? 0 : introAmount.hashCode()));
        result = (result * 31 + specialChannelSource);
        result = (result * 31 + (baseReq == null ? 0 : baseReq.hashCode()));
        return result;
    }
}
