package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with the same fields under ids 1 to 5 as GetPlusPlanResp, plus
 * plusTicketPurchaseBenefit on 6 and sellTicketPackages on 7. baseResp stays on 255.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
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
    @RpcFieldTag(
            id = 6
    )
    @NameAlias("PlusTicketPurchaseBenefit")
    public PB_EI_COMMERCE_PLUS$PlusTicketPurchaseBenefit plusTicketPurchaseBenefit;
    /**
     * A repeated field of the same type that baseTicket holds singly. A null list and an empty
     * list compare unequal.
     */
    @RpcFieldTag(
            id = 7,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("SellTicketPackages")
    public List<PB_EI_COMMERCE_TICKET_PACKAGE$TicketPackage> sellTicketPackages;
    private static final long serialVersionUID = 0L;

    public PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp() {
    }

    /**
     * This is a shallow copy. Both lists, baseTicket and plusTicketPurchaseBenefit are shared with
     * the original, so editing a list in the clone edits the original's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The instanceof test is against this final class, so a GetPlusPlanResp with identical field
     * values is never equal to an instance of this class. All eight fields are checked, with
     * baseResp last.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp)) {
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp r = (PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigResp)o;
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

            if (this.plusTicketPurchaseBenefit == null) {
                if (r.plusTicketPurchaseBenefit != null) {
                    return false;
                }
            } else if (!this.plusTicketPurchaseBenefit.equals(r.plusTicketPurchaseBenefit)) {
                return false;
            }

            if (this.sellTicketPackages == null) {
                if (r.sellTicketPackages != null) {
                    return false;
                }
            } else if (!this.sellTicketPackages.equals(r.sellTicketPackages)) {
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
     * There are eight fields, so planList's hash is multiplied by 31^7 and usually overflows int.
     * The wrap is fine, because the contract only needs equal objects to hash the same, and
     * wrapping keeps that.
     */
    @Override
    public int hashCode() {
        int r = 0;
        r = 31 * r + (this.planList == null ? 0 : this.planList.hashCode());
        r = 31 * r + (this.baseTicket == null ? 0 : this.baseTicket.hashCode());
        r = 31 * r + (this.defaultPackageIDStr == null ? 0 : this.defaultPackageIDStr.hashCode());
        r = 31 * r + (this.libraNamespace == null ? 0 : this.libraNamespace.hashCode());
        r = 31 * r + (this.libraGroup == null ? 0 : this.libraGroup.hashCode());
        r = 31 * r + (this.plusTicketPurchaseBenefit == null ? 0 : this.plusTicketPurchaseBenefit.hashCode());
        r = 31 * r + (this.sellTicketPackages == null ? 0 : this.sellTicketPackages.hashCode());
        r = 31 * r + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return r;
    }
}
