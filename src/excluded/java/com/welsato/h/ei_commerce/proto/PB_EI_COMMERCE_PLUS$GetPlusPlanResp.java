package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response carrying the plan list. Ids 1 to 5 hold the payload and 255 holds baseResp.
 * GetPlusPurchaseConfigResp uses the same ids 1 to 5 for the same fields.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPlanResp implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * In equals a null planList and an empty one are not equal.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("PlanList")
    public List<PB_EI_COMMERCE_PLUS$PlusPlan> planList;
    @RpcFieldTag(
            id = 2
    )
    @NameAlias("BaseTicket")
    public PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackage baseTicket;
    @RpcFieldTag(
            id = 3
    )
    @NameAlias("DefaultPackageIDStr")
    public String defaultPackageIDStr;
    @RpcFieldTag(
            id = 4
    )
    @NameAlias("LibraNamespace")
    public String libraNamespace;
    @RpcFieldTag(
            id = 5
    )
    @NameAlias("LibraGroup")
    public String libraGroup;
    private static final long serialVersionUID = 0L;

    public PB_EI_COMMERCE_PLUS$GetPlusPlanResp() {
    }

    /**
     * This is a shallow copy, so planList and baseTicket stay shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * baseResp is compared last even though it is declared first. The order only decides which
     * mismatch is found first, not the result. Anything not of this class, null included, gives
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_PLUS$GetPlusPlanResp)) {
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPlanResp r = (PB_EI_COMMERCE_PLUS$GetPlusPlanResp)o;
            if (this.planList == null) {
                if (r.planList != null) {
                    return false;
                }
            } else if (!this.planList.equals(r.planList)) {
                return false;
            }

            if (this.baseTicket == null) {
                if (r.baseTicket != null) {
                    return false;
                }
            } else if (!this.baseTicket.equals(r.baseTicket)) {
                return false;
            }

            if (this.defaultPackageIDStr == null) {
                if (r.defaultPackageIDStr != null) {
                    return false;
                }
            } else if (!this.defaultPackageIDStr.equals(r.defaultPackageIDStr)) {
                return false;
            }

            if (this.libraNamespace == null) {
                if (r.libraNamespace != null) {
                    return false;
                }
            } else if (!this.libraNamespace.equals(r.libraNamespace)) {
                return false;
            }

            if (this.libraGroup == null) {
                if (r.libraGroup != null) {
                    return false;
                }
            } else if (!this.libraGroup.equals(r.libraGroup)) {
                return false;
            }

            if (this.baseResp == null) {
                if (r.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(r.baseResp)) {
                return false;
            }

            return true;
        }
    }

    /**
     * baseResp is folded in last. When every other field is null, the result is just
     * baseResp.hashCode().
     */
    @Override
    public int hashCode() {
        int r = 0;
        r = 31 * r + (this.planList == null ? 0 : this.planList.hashCode());
        r = 31 * r + (this.baseTicket == null ? 0 : this.baseTicket.hashCode());
        r = 31 * r + (this.defaultPackageIDStr == null ? 0 : this.defaultPackageIDStr.hashCode());
        r = 31 * r + (this.libraNamespace == null ? 0 : this.libraNamespace.hashCode());
        r = 31 * r + (this.libraGroup == null ? 0 : this.libraGroup.hashCode());
        r = 31 * r + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return r;
    }
}
