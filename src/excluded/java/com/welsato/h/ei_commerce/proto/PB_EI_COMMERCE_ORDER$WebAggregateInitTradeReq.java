package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Request body for the aggregate init-trade call. Fields are public and mutable, and equals and
 * hashCode read every one of them. Changing a field after the object goes into a hash set or
 * becomes a map key leaves it under its old hash.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq implements Serializable, Cloneable {
    /**
     * An explicit UID stops Java serialization from deriving one from the field layout, so adding
     * a field still lets earlier serialized instances be read.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Id 255 sits apart from the ids 1 to 14, and a new field needs an id not used here.
     */
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public String innerSkuID;

    /**
     * Held as text, so equals treats "1.0" and "1.00" as different amounts.
     */
    @RpcFieldTag(id = 2)
    public String amountValue;

    @RpcFieldTag(id = 3)
    public String currency;

    @RpcFieldTag(id = 4)
    public String paymentMethod;

    @RpcFieldTag(id = 5)
    public String productID;

    @RpcFieldTag(id = 6)
    public int orderType;

    @RpcFieldTag(id = 7)
    public String fromSource;

    @RpcFieldTag(id = 8)
    public String sourceInfo;

    @RpcFieldTag(id = 9)
    public Map<String, String> pipoContext;

    @RpcFieldTag(id = 10)
    public Map<String, String> riskInfo;

    @RpcFieldTag(id = 11)
    public String requestID;

    @RpcFieldTag(id = 12)
    public String returnUrl;

    @RpcFieldTag(id = 13)
    public boolean needReadCookie;

    @RpcFieldTag(id = 14)
    public Map<String, String> extraInfo;

    /**
     * Shallow copy: the clone shares the three maps and baseReq with the original, so putting into
     * one map changes both objects.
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
        // The class is final, so instanceof admits exactly this type and equals stays symmetric.
        if (obj instanceof PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq) {
            PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq other = (PB_EI_COMMERCE_ORDER$WebAggregateInitTradeReq)obj;
            if(!(innerSkuID == null ? other.innerSkuID == null : innerSkuID.equals(other.innerSkuID))) {
                return false;
            }
            if(!(amountValue == null ? other.amountValue == null : amountValue.equals(other.amountValue))) {
                return false;
            }
            if(!(currency == null ? other.currency == null : currency.equals(other.currency))) {
                return false;
            }
            if(!(paymentMethod == null ? other.paymentMethod == null : paymentMethod.equals(other.paymentMethod))) {
                return false;
            }
            if(!(productID == null ? other.productID == null : productID.equals(other.productID))) {
                return false;
            }
            if(orderType != other.orderType) {
                return false;
            }
            if(!(fromSource == null ? other.fromSource == null : fromSource.equals(other.fromSource))) {
                return false;
            }
            if(!(sourceInfo == null ? other.sourceInfo == null : sourceInfo.equals(other.sourceInfo))) {
                return false;
            }
            // Maps compare by entries, not identity. A null map equals only null, not an empty
            // map.
            if(!(pipoContext == null ? other.pipoContext == null : pipoContext.equals(other.pipoContext))) {
                return false;
            }
            if(!(riskInfo == null ? other.riskInfo == null : riskInfo.equals(other.riskInfo))) {
                return false;
            }
            if(!(requestID == null ? other.requestID == null : requestID.equals(other.requestID))) {
                return false;
            }
            if(!(returnUrl == null ? other.returnUrl == null : returnUrl.equals(other.returnUrl))) {
                return false;
            }
            if(needReadCookie != other.needReadCookie) {
                return false;
            }
            if(!(extraInfo == null ? other.extraInfo == null : extraInfo.equals(other.extraInfo))) {
                return false;
            }
            if(!(baseReq == null ? other.baseReq == null : baseReq.equals(other.baseReq))) {
                return false;
            }
            return true;
        }
        // Reached only for other types. Object.equals is identity, which already failed above, so
        // this returns false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Must fold exactly the fields equals compares. With every reference null, orderType 0 and
        // needReadCookie false the result is 0.
        int result = 0;
        result = (result * 31 + (innerSkuID == null ? 0 : innerSkuID.hashCode()));
        result = (result * 31 + (amountValue == null ? 0 : amountValue.hashCode()));
        result = (result * 31 + (currency == null ? 0 : currency.hashCode()));
        result = (result * 31 + (paymentMethod == null ? 0 : paymentMethod.hashCode()));
        result = (result * 31 + (productID == null ? 0 : productID.hashCode()));
        result = (result * 31 + orderType);
        result = (result * 31 + (fromSource == null ? 0 : fromSource.hashCode()));
        result = (result * 31 + (sourceInfo == null ? 0 : sourceInfo.hashCode()));
        result = (result * 31 + (pipoContext == null ? 0 : pipoContext.hashCode()));
        result = (result * 31 + (riskInfo == null ? 0 : riskInfo.hashCode()));
        result = (result * 31 + (requestID == null ? 0 : requestID.hashCode()));
        result = (result * 31 + (returnUrl == null ? 0 : returnUrl.hashCode()));
        result = (result * 31 + (needReadCookie ? 1 : 0));
        result = (result * 31 + (extraInfo == null ? 0 : extraInfo.hashCode()));
        result = (result * 31 + (baseReq == null ? 0 : baseReq.hashCode()));
        return result;
    }
}
