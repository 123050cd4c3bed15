package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS$PlusPlanV2;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackageV2;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response for the open school promotion config. The two nested messages, abTestResult and
 * baseResp are references. Clone is shallow and shares them, and equals defers to their own
 * equals.
 */
@RpcKeep
public final class PB_EI_Activity$GetOpenSchoolPromotionConfigResp implements Serializable, Cloneable {

    private final static long serialVersionUID = 0;

    /**
     * The Java field is switch_ because switch is a reserved word. NameAlias keeps the name
     * "switch" for this field.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 1
    )
    @NameAlias("switch")
    public boolean switch_;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 2
    )
    public long startTimeSec;

    /**
     * endTimeSec is a long like startTimeSec. Nothing in this class checks any ordering between
     * the two.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 3
    )
    public long endTimeSec;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 4
    )
    public PB_EI_COMMERCE_PLUS$PlusPlanV2 promotionPlusPackage;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 5
    )
    public String abTestResult;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 6
    )
    public PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackageV2 baseTicket;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(final Object _other) {
        if (_other == this) return true;
        if (!(_other instanceof PB_EI_Activity$GetOpenSchoolPromotionConfigResp)) return super.equals(_other);
        PB_EI_Activity$GetOpenSchoolPromotionConfigResp _o = (PB_EI_Activity$GetOpenSchoolPromotionConfigResp) _other;
        if (switch_ != _o.switch_) return false;
        if (startTimeSec != _o.startTimeSec) return false;
        if (endTimeSec != _o.endTimeSec) return false;
        if (promotionPlusPackage != null ? !promotionPlusPackage.equals(_o.promotionPlusPackage) : _o.promotionPlusPackage != null) return false;
        if (abTestResult != null ? !abTestResult.equals(_o.abTestResult) : _o.abTestResult != null) return false;
        if (baseTicket != null ? !baseTicket.equals(_o.baseTicket) : _o.baseTicket != null) return false;
        if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
        return true;
    }

    /**
     * Seven fields are folded in declaration order with multiplier 31. The long fields go through
     * the same high-half XOR fold as Long.hashCode.
     */
    public int hashCode() {
        int _result = 0;
        _result = _result * 31 + (switch_ ? 1 : 0);
        _result = _result * 31 + (int) (startTimeSec ^ (startTimeSec >>> 32));
        _result = _result * 31 + (int) (endTimeSec ^ (endTimeSec >>> 32));
        _result = _result * 31 + (promotionPlusPackage != null ? promotionPlusPackage.hashCode() : 0);
        _result = _result * 31 + (abTestResult != null ? abTestResult.hashCode() : 0);
        _result = _result * 31 + (baseTicket != null ? baseTicket.hashCode() : 0);
        _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return _result;
    }
}
