package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_EI_COMMERCE_PLUS {
    private PB_EI_COMMERCE_PLUS() {}

    /**
     * Response message for plus info. Tag ids 1 to 8 hold the payload fields and baseResp sits on 255.
     * A new field needs an id that is not already taken in this class.
     */
    @RpcKeep
    public static final class GetPlusInfoResp implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                id = 1
        )
        @NameAlias("SubscriptionInfo")
        public PB_EI_COMMERCE_PLUS.SubscriptionInfo subscriptionInfo;
        @RpcFieldTag(
                id = 2
        )
        public boolean isPlus;
        @RpcFieldTag(
                id = 3
        )
        public boolean isTrial;
        @RpcFieldTag(
                id = 4
        )
        @NameAlias("PlusInfo")
        public PB_EI_COMMERCE_PLUS.PlusInfo plusInfo;
        /**
         * equals treats a null equityList as different from an empty one. Their hash contributions
         * also differ: 0 for null and 1 for an empty list.
         */
        @RpcFieldTag(
                id = 5,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("EquityList")
        public List<PB_EI_COMMERCE_PLUS.EquityInfo> equityList;
        @RpcFieldTag(
                id = 6
        )
        @NameAlias("TicketInfo")
        public PB_EI_COMMERCE_PLUS.TicketInfo ticketInfo;
        @RpcFieldTag(
                id = 7
        )
        @NameAlias("PointInfo")
        public PB_EI_COMMERCE_PLUS.PointInfo pointInfo;
        @RpcFieldTag(
                id = 8
        )
        @NameAlias("HasPaymentSubscriptionRecord")
        public boolean hasPaymentSubscriptionRecord;
        /**
         * Changing this value makes instances serialized under the old value fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        public GetPlusInfoResp() {
        }

        /**
         * This is a shallow copy. The clone shares subscriptionInfo, equityList and the other nested
         * objects with the original, so a change made through one shows in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Any object of another type, null included, compares unequal, because Object.equals only
         * matches the identity already tested. Every field takes part, so a new field must go into
         * both this method and hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusInfoResp)) {
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusInfoResp r = (PB_EI_COMMERCE_PLUS.GetPlusInfoResp)o;
                if (this.subscriptionInfo == null) {
                    if (r.subscriptionInfo != null) {
                        return false;
                    }
                } else if (!this.subscriptionInfo.equals(r.subscriptionInfo)) {
                    return false;
                }

                if (this.isPlus != r.isPlus) {
                    return false;
                } else if (this.isTrial != r.isTrial) {
                    return false;
                } else {
                    if (this.plusInfo == null) {
                        if (r.plusInfo != null) {
                            return false;
                        }
                    } else if (!this.plusInfo.equals(r.plusInfo)) {
                        return false;
                    }

                    if (this.equityList == null) {
                        if (r.equityList != null) {
                            return false;
                        }
                    } else if (!this.equityList.equals(r.equityList)) {
                        return false;
                    }

                    if (this.ticketInfo == null) {
                        if (r.ticketInfo != null) {
                            return false;
                        }
                    } else if (!this.ticketInfo.equals(r.ticketInfo)) {
                        return false;
                    }

                    if (this.pointInfo == null) {
                        if (r.pointInfo != null) {
                            return false;
                        }
                    } else if (!this.pointInfo.equals(r.pointInfo)) {
                        return false;
                    }

                    if (this.hasPaymentSubscriptionRecord != r.hasPaymentSubscriptionRecord) {
                        return false;
                    } else {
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
            }
        }

        /**
         * Null fields add 0, and booleans add 1 or 0. With only isPlus true the result is 31^7, which
         * wraps to 1742810335.
         */
        @Override
        public int hashCode() {
            int r = 0;
            r = 31 * r + (this.subscriptionInfo == null ? 0 : this.subscriptionInfo.hashCode());
            r = 31 * r + (this.isPlus ? 1 : 0);
            r = 31 * r + (this.isTrial ? 1 : 0);
            r = 31 * r + (this.plusInfo == null ? 0 : this.plusInfo.hashCode());
            r = 31 * r + (this.equityList == null ? 0 : this.equityList.hashCode());
            r = 31 * r + (this.ticketInfo == null ? 0 : this.ticketInfo.hashCode());
            r = 31 * r + (this.pointInfo == null ? 0 : this.pointInfo.hashCode());
            r = 31 * r + (this.hasPaymentSubscriptionRecord ? 1 : 0);
            r = 31 * r + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return r;
        }
    }

    /**
     * Request for plus plans. planType travels under tag id 1 and baseReq under 255.
     */
    @RpcKeep
    public static final class GetPlusPlanReq implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @NameAlias("PlanType")
        public int planType;
        private static final long serialVersionUID = 0L;

        public GetPlusPlanReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusPlanReq)) {
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPlanReq r = (PB_EI_COMMERCE_PLUS.GetPlusPlanReq)o;
                if (this.planType != r.planType) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (r.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(r.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * planType enters unscaled and is multiplied once more by the last step. For example, planType
         * 2 with a null baseReq gives 31 * 2 + 0 = 62.
         */
        @Override
        public int hashCode() {
            int r = 0;
            r = 31 * r + this.planType;
            r = 31 * r + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return r;
        }
    }

    /**
     * Response carrying the plan list. Ids 1 to 5 hold the payload and 255 holds baseResp.
     * GetPlusPurchaseConfigResp uses the same ids 1 to 5 for the same fields.
     */
    @RpcKeep
    public static final class GetPlusPlanResp implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * In equals a null planList and an empty one are not equal.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("PlanList")
        public List<PB_EI_COMMERCE_PLUS.PlusPlan> planList;
        @RpcFieldTag(
                id = 2
        )
        @NameAlias("BaseTicket")
        public PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage baseTicket;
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

        public GetPlusPlanResp() {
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
            } else if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusPlanResp)) {
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPlanResp r = (PB_EI_COMMERCE_PLUS.GetPlusPlanResp)o;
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

    /**
     * Request whose only field is baseReq, under tag id 255.
     */
    @RpcKeep
    public static final class GetPlusPointSellInfoReq implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;

        public GetPlusPointSellInfoReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equality comes down to baseReq, so two new instances with a null baseReq are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoReq)) {
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoReq r = (PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoReq)o;
                if (this.baseReq == null) {
                    if (r.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(r.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        /**
         * The result is 0 when baseReq is null and otherwise baseReq.hashCode() unchanged, since 31 *
         * 0 adds nothing.
         */
        @Override
        public int hashCode() {
            int r = 0;
            r = 31 * r + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return r;
        }
    }

    /**
     * Response with point packages. Here baseResp is declared last, and ids 1 to 3 carry no NameAlias
     * while baseResp does.
     */
    @RpcKeep
    public static final class GetPlusPointSellInfoResp implements Serializable, Cloneable {
        /**
         * equals treats a null list and an empty list as different.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_COMMERCE_PLUS.PointPackage> pointSellPackages;
        @RpcFieldTag(
                id = 2
        )
        public String defaultSellPackageID;
        @RpcFieldTag(
                id = 3
        )
        public PB_EI_COMMERCE_PLUS.PointPackage basePointPackage;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;

        public GetPlusPointSellInfoResp() {
        }

        /**
         * This is a shallow copy, so pointSellPackages and basePointPackage are shared with the
         * original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Fields are compared in declaration order. An object of any other type, null included, yields
         * false.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoResp)) {
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoResp r = (PB_EI_COMMERCE_PLUS.GetPlusPointSellInfoResp)o;
                if (this.pointSellPackages == null) {
                    if (r.pointSellPackages != null) {
                        return false;
                    }
                } else if (!this.pointSellPackages.equals(r.pointSellPackages)) {
                    return false;
                }

                if (this.defaultSellPackageID == null) {
                    if (r.defaultSellPackageID != null) {
                        return false;
                    }
                } else if (!this.defaultSellPackageID.equals(r.defaultSellPackageID)) {
                    return false;
                }

                if (this.basePointPackage == null) {
                    if (r.basePointPackage != null) {
                        return false;
                    }
                } else if (!this.basePointPackage.equals(r.basePointPackage)) {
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
         * With only defaultSellPackageID set to s, the result is 31 * 31 * s.hashCode(), wrapping on
         * int overflow.
         */
        @Override
        public int hashCode() {
            int r = 0;
            r = 31 * r + (this.pointSellPackages == null ? 0 : this.pointSellPackages.hashCode());
            r = 31 * r + (this.defaultSellPackageID == null ? 0 : this.defaultSellPackageID.hashCode());
            r = 31 * r + (this.basePointPackage == null ? 0 : this.basePointPackage.hashCode());
            r = 31 * r + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return r;
        }
    }

    /**
     * Request carrying nothing but baseReq, under tag id 255.
     */
    @RpcKeep
    public static final class GetPlusPurchaseConfigReq implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;

        public GetPlusPurchaseConfigReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Only baseReq is compared, so two fresh instances are equal to each other.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigReq)) {
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigReq r = (PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigReq)o;
                if (this.baseReq == null) {
                    if (r.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(r.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        /**
         * This gives 0 for a null baseReq and otherwise returns baseReq.hashCode() as is.
         */
        @Override
        public int hashCode() {
            int r = 0;
            r = 31 * r + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return r;
        }
    }

    /**
     * Response with the same fields under ids 1 to 5 as GetPlusPlanResp, plus
     * plusTicketPurchaseBenefit on 6 and sellTicketPackages on 7. baseResp stays on 255.
     */
    @RpcKeep
    public static final class GetPlusPurchaseConfigResp implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("PlanList")
        public List<PB_EI_COMMERCE_PLUS.PlusPlan> planList;
        @RpcFieldTag(
                id = 2
        )
        @NameAlias("BaseTicket")
        public PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage baseTicket;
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
        public PB_EI_COMMERCE_PLUS.PlusTicketPurchaseBenefit plusTicketPurchaseBenefit;
        /**
         * A repeated field of the same type that baseTicket holds singly. A null list and an empty
         * list compare unequal.
         */
        @RpcFieldTag(
                id = 7,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("SellTicketPackages")
        public List<PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage> sellTicketPackages;
        private static final long serialVersionUID = 0L;

        public GetPlusPurchaseConfigResp() {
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
            } else if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigResp)) {
                return super.equals(o);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigResp r = (PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigResp)o;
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

    @RpcKeep
    public static final class GetPlusPurchaseConfigV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int plusPurchaseChannel;
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * clone copies only references, so the copy and the original share one baseReq object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Req)) {
                // Object.equals is identity, which the first check already ruled out, so any other
                // type yields false.
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Req that = (PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Req)obj;
                if (this.plusPurchaseChannel != that.plusPurchaseChannel) {
                    return false;
                }
                if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Fields fold in declaration order with multiplier 31. Channel 3 with a null baseReq gives
            // (0*31+3)*31+0 = 93.
            result = result * 31 + this.plusPurchaseChannel;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusPurchaseConfigV2Resp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public Map<Long, PB_EI_COMMERCE_PLUS.PlusPlanSellInfo> plusSellInfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * clone copies only references, so the copy and the original share one plusSellInfo map.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Resp)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Resp that = (PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV2Resp)obj;
                // Map.equals ignores entry order, so two responses holding the same entries are equal
                // however the maps were filled.
                if (this.plusSellInfo == null ? that.plusSellInfo != null : !this.plusSellInfo.equals(that.plusSellInfo)) {
                    return false;
                }
                if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null map and an empty map both add 0 here, yet equals treats them as different. That
            // is allowed, since unequal objects may share a hash.
            result = result * 31 + (this.plusSellInfo != null ? this.plusSellInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusPurchaseConfigV3Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int plusPurchaseChannel;
        // 请求的活动码列表
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> requestActivityCodes;
        // 触发活动码
        @RpcFieldTag(id = 3)
        public String triggerActivityCode;
        // 来源页
        @RpcFieldTag(id = 4)
        public String page;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * The clone shares requestActivityCodes with the original, so adding a code through one list
         * shows up in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req that = (PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req)obj;
                if (this.plusPurchaseChannel != that.plusPurchaseChannel) {
                    return false;
                }
                // List.equals is order-sensitive: codes ["a","b"] and ["b","a"] make the requests
                // unequal. A null list never equals an empty one.
                if (this.requestActivityCodes == null ? that.requestActivityCodes != null
                        : !this.requestActivityCodes.equals(that.requestActivityCodes)) {
                    return false;
                }
                if (this.triggerActivityCode == null ? that.triggerActivityCode != null
                        : !this.triggerActivityCode.equals(that.triggerActivityCode)) {
                    return false;
                }
                if (this.page == null ? that.page != null : !this.page.equals(that.page)) {
                    return false;
                }
                if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Every field that equals compares is hashed here, so equal requests always hash alike. Keep
         * the two methods in step when adding a field.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.plusPurchaseChannel;
            // A null list adds 0, but an empty list adds 1, the List hash of no elements.
            result = result * 31 + (this.requestActivityCodes != null ? this.requestActivityCodes.hashCode() : 0);
            result = result * 31 + (this.triggerActivityCode != null ? this.triggerActivityCode.hashCode() : 0);
            result = result * 31 + (this.page != null ? this.page.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusPurchaseConfigV3Resp implements Serializable, Cloneable {
        /**
         * Java serialization checks this UID. Changing it makes streams written with the old value
         * fail with InvalidClassException.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_COMMERCE_PLUS.PlusPlanV2> planList;
        @RpcFieldTag(id = 2)
        public PB_EI_COMMERCE_PLUS.PointPackage basePoint;
        @RpcFieldTag(id = 3)
        public String defaultPackageIDStr;
        // 购买需要的活动配置
        @RpcFieldTag(id = 4)
        public Map<String, PB_EI_COMMERCE_PLUS.PurchaseActivityConfig> purchaseActivityConf;
        @RpcFieldTag(id = 5)
        public String commercialTextConfig;
        // base response
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * clone copies only references: planList, basePoint and purchaseActivityConf stay shared, so
         * changing the list through the copy also changes the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Six fields take part in both equals and hashCode. A field added to one method must be added
         * to the other, or equal responses could hash apart.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp that = (PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp)obj;
                // planList is compared in order by List.equals, so the same plans in another order
                // make the responses unequal. purchaseActivityConf below is a map and ignores order.
                if (this.planList == null ? that.planList != null : !this.planList.equals(that.planList)) {
                    return false;
                }
                if (this.basePoint == null ? that.basePoint != null : !this.basePoint.equals(that.basePoint)) {
                    return false;
                }
                if (this.defaultPackageIDStr == null ? that.defaultPackageIDStr != null
                        : !this.defaultPackageIDStr.equals(that.defaultPackageIDStr)) {
                    return false;
                }
                if (this.purchaseActivityConf == null ? that.purchaseActivityConf != null
                        : !this.purchaseActivityConf.equals(that.purchaseActivityConf)) {
                    return false;
                }
                if (this.commercialTextConfig == null ? that.commercialTextConfig != null
                        : !this.commercialTextConfig.equals(that.commercialTextConfig)) {
                    return false;
                }
                if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.planList != null ? this.planList.hashCode() : 0);
            result = result * 31 + (this.basePoint != null ? this.basePoint.hashCode() : 0);
            result = result * 31 + (this.defaultPackageIDStr != null ? this.defaultPackageIDStr.hashCode() : 0);
            result = result * 31 + (this.purchaseActivityConf != null ? this.purchaseActivityConf.hashCode() : 0);
            result = result * 31 + (this.commercialTextConfig != null ? this.commercialTextConfig.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusShareConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        // 分享的身份类型
        @RpcFieldTag(id = 1)
        public int plusShareUserType;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_PLUS.GetPlusShareConfigReq)) {
                // Any object of another type lands here. Object.equals is identity, already ruled out
                // above, so the result is false.
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusShareConfigReq that = (PB_EI_COMMERCE_PLUS.GetPlusShareConfigReq)obj;
                if (this.plusShareUserType != that.plusShareUserType) {
                    return false;
                }
                if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // plusShareUserType enters the hash unchanged. Type 2 with a null baseReq gives
            // (0*31+2)*31 = 62.
            result = result * 31 + this.plusShareUserType;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusShareConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * switch is a Java keyword and cannot name a field, so the field takes a trailing underscore
         * and the alias carries the plain spelling.
         */
        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;
        // 分享码
        @RpcFieldTag(id = 2)
        public String shareCode;
        // 已邀请的数量
        @RpcFieldTag(id = 3)
        public int invitedNum;
        // 每个月的分享上限
        @RpcFieldTag(id = 4)
        public Map<Long, Integer> shareCntLimitPreMonth;
        // 作为邀请者时，分享成功的奖励券信息
        @RpcFieldTag(id = 5)
        public Map<Long, Integer> inviterBenefitTicketCnt;
        // 我的plus等级
        @RpcFieldTag(id = 6)
        public int plusLevel;
        // 通过Plus邀请可以获取plus时长天数
        @RpcFieldTag(id = 7)
        public int freePlusPackageDays;
        // 第一次安装app的时间戳：秒
        @RpcFieldTag(id = 8)
        public long firstInstallTimeSec;
        // 新用户限制的时长, 单位（秒）
        @RpcFieldTag(id = 9)
        public long newUserLimitDurationSec;
        // 作为邀请者时，分享成功的积分信息
        @RpcFieldTag(id = 10)
        public Map<Long, Integer> inviterBenefitPointCnt;
        // base response
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * clone copies only references, so all three maps, baseResp and shareCode are shared between
         * the copy and the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_PLUS.GetPlusShareConfigResp)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusShareConfigResp that = (PB_EI_COMMERCE_PLUS.GetPlusShareConfigResp)obj;
                if (this.switch_ != that.switch_) {
                    return false;
                }
                if (this.shareCode == null ? that.shareCode != null : !this.shareCode.equals(that.shareCode)) {
                    return false;
                }
                if (this.invitedNum != that.invitedNum) {
                    return false;
                }
                // Map.equals compares entries regardless of order. A null map and an empty map still
                // count as different here.
                if (this.shareCntLimitPreMonth == null ? that.shareCntLimitPreMonth != null
                        : !this.shareCntLimitPreMonth.equals(that.shareCntLimitPreMonth)) {
                    return false;
                }
                if (this.inviterBenefitTicketCnt == null ? that.inviterBenefitTicketCnt != null
                        : !this.inviterBenefitTicketCnt.equals(that.inviterBenefitTicketCnt)) {
                    return false;
                }
                if (this.plusLevel != that.plusLevel) {
                    return false;
                }
                if (this.freePlusPackageDays != that.freePlusPackageDays) {
                    return false;
                }
                if (this.firstInstallTimeSec != that.firstInstallTimeSec) {
                    return false;
                }
                if (this.newUserLimitDurationSec != that.newUserLimitDurationSec) {
                    return false;
                }
                if (this.inviterBenefitPointCnt == null ? that.inviterBenefitPointCnt != null
                        : !this.inviterBenefitPointCnt.equals(that.inviterBenefitPointCnt)) {
                    return false;
                }
                if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // true adds 1 and false adds 0, not the 1231/1237 of Boolean.hashCode, so this hash
            // differs from one built with that method.
            result = result * 31 + (this.switch_ ? 1 : 0);
            result = result * 31 + (this.shareCode != null ? this.shareCode.hashCode() : 0);
            result = result * 31 + this.invitedNum;
            result = result * 31 + (this.shareCntLimitPreMonth != null ? this.shareCntLimitPreMonth.hashCode() : 0);
            result = result * 31 + (this.inviterBenefitTicketCnt != null ? this.inviterBenefitTicketCnt.hashCode() : 0);
            result = result * 31 + this.plusLevel;
            result = result * 31 + this.freePlusPackageDays;
            // >>> binds tighter than ^, so this is x ^ (x >>> 32), the same fold Long.hashCode uses.
            // The values 1 and 4294967296 both fold to 1.
            result = result * 31 + (int)(this.firstInstallTimeSec ^ this.firstInstallTimeSec >>> 32);
            result = result * 31 + (int)(this.newUserLimitDurationSec ^ this.newUserLimitDurationSec >>> 32);
            result = result * 31 + (this.inviterBenefitPointCnt != null ? this.inviterBenefitPointCnt.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusTicketPackageReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        // base request
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_PLUS.GetPlusTicketPackageReq)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusTicketPackageReq that = (PB_EI_COMMERCE_PLUS.GetPlusTicketPackageReq)obj;
                // Same rule as the other requests: two null baseReq values are equal, a null and a
                // non-null are not, and otherwise baseReq.equals decides.
                if (this.baseReq == null) {
                    if (that.baseReq == null) {
                        return true;
                    }
                } else if (this.baseReq.equals(that.baseReq)) {
                    return true;
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With one field the hash is just baseReq's hash, or 0 when it is null, so 0*31 changes
            // nothing.
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * equals and hashCode both cover all five fields in declaration order. Any field added later must
     * go into both, or equal objects could hash differently.
     */
    @RpcKeep
    public static final class GetPlusTicketPackageResp implements Serializable, Cloneable {
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       @NameAlias("PackageList")
       public List<PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage> packageList;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("DefaultPackageIDStr")
       public String defaultPackageIDStr;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("DiscountEndTimeSec")
       public long discountEndTimeSec;
       @RpcFieldTag(
          id = 4
       )
       @NameAlias("BaseTicket")
       public PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage baseTicket;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;
       /**
        * Fixed at zero. Changing it makes Java serialization reject instances that were serialized
        * earlier.
        */
       private static final long serialVersionUID = 0L;

       /**
        * Shallow copy: the clone shares packageList, baseTicket and baseResp with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusTicketPackageResp)) {
             // The superclass is Object, so this is an identity test. That test already failed above,
             // so this returns false.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusTicketPackageResp resp = (PB_EI_COMMERCE_PLUS.GetPlusTicketPackageResp)other;
             List<PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage> packageList = this.packageList;
             // A null field equals only null. Lists compare element by element, so the same packages
             // in another order are not equal.
             if (packageList != null) {
                if (!packageList.equals(resp.packageList)) {
                   return false;
                }
             } else if (resp.packageList != null) {
                return false;
             }

             String defaultPackageIDStr = this.defaultPackageIDStr;
             if (defaultPackageIDStr != null) {
                if (!defaultPackageIDStr.equals(resp.defaultPackageIDStr)) {
                   return false;
                }
             } else if (resp.defaultPackageIDStr != null) {
                return false;
             }

             // Zero is compared like any other value; it is not treated as unset.
             if (this.discountEndTimeSec != resp.discountEndTimeSec) {
                return false;
             } else {
                PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage baseTicket = this.baseTicket;
                if (baseTicket != null) {
                   if (!baseTicket.equals(resp.baseTicket)) {
                      return false;
                   }
                } else if (resp.baseTicket != null) {
                   return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = resp.baseResp;
                if (baseResp != null) {
                   if (!baseResp.equals(otherBaseResp)) {
                      return false;
                   }
                } else if (otherBaseResp != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * Folds the fields with multiplier 31, null counting as 0, so equal objects always hash alike.
        * Overflow wraps silently.
        */
       public int hashCode() {
          List<PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage> packageList = this.packageList;
          int packageListHash;
          if (packageList != null) {
             packageListHash = packageList.hashCode();
          } else {
             packageListHash = 0;
          }

          int result = (0 + packageListHash) * 31;
          String defaultPackageIDStr = this.defaultPackageIDStr;
          int defaultPackageIDStrHash;
          if (defaultPackageIDStr != null) {
             defaultPackageIDStrHash = defaultPackageIDStr.hashCode();
          } else {
             defaultPackageIDStrHash = 0;
          }

          result = (result + defaultPackageIDStrHash) * 31;
          long discountEndTimeSec = this.discountEndTimeSec;
          // Same as Long.hashCode: the high and low halves are XORed. For example, 1L << 32 hashes to
          // 1 and 5 hashes to 5.
          int discountEndTimeSecHash = (int)(discountEndTimeSec ^ discountEndTimeSec >>> 32);
          PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackage baseTicket = this.baseTicket;
          int baseTicketHash;
          if (baseTicket != null) {
             baseTicketHash = baseTicket.hashCode();
          } else {
             baseTicketHash = 0;
          }

          // Two folds at once: add the long hash and multiply, then add baseTicket's hash and multiply
          // again before baseResp.
          result = ((result + discountEndTimeSecHash) * 31 + baseTicketHash) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash = 0;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request holding only baseReq. Two requests are equal exactly when their baseReq values are equal
     * or both null.
     */
    @RpcKeep
    public static final class GetPlusTicketPackageV2Req implements Serializable, Cloneable {
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       private static final long serialVersionUID = 0L;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Req)) {
             // Object.equals here is identity, which was already ruled out, so any other type gives
             // false.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Req req = (PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Req)other;
             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * The hash is baseReq's hash, or 0 when it is null, matching equals.
        */
       public int hashCode() {
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return 0 + baseReqHash;
       }
    }

    /**
     * Packages come as a map keyed by Long rather than as a list. Both fields take part in equals and
     * hashCode.
     */
    @RpcKeep
    public static final class GetPlusTicketPackageV2Resp implements Serializable, Cloneable {
       /**
        * Map equality ignores entry order, and Map.hashCode sums entry hashes. The same entries in any
        * order are equal and hash alike.
        */
       @RpcFieldTag(
          id = 1
       )
       public Map<Long, PB_EI_COMMERCE_PLUS.TicketPackageSellInfo> packageList;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;
       private static final long serialVersionUID = 0L;

       /**
        * Shallow copy: the clone shares the same map and baseResp.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Resp)) {
             // The superclass is Object, so this identity check returns false.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Resp resp = (PB_EI_COMMERCE_PLUS.GetPlusTicketPackageV2Resp)other;
             Map<Long, PB_EI_COMMERCE_PLUS.TicketPackageSellInfo> packageList = this.packageList;
             if (packageList != null) {
                if (!packageList.equals(resp.packageList)) {
                   return false;
                }
             } else if (resp.packageList != null) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * The result is mapHash * 31 + baseRespHash, with null counting as 0. For example, hashes 2 and
        * 3 give 65, and both null gives 0.
        */
       public int hashCode() {
          Map<Long, PB_EI_COMMERCE_PLUS.TicketPackageSellInfo> packageList = this.packageList;
          int packageListHash;
          if (packageList != null) {
             packageListHash = packageList.hashCode();
          } else {
             packageListHash = 0;
          }

          int result = (0 + packageListHash) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash = 0;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request with only baseReq. Equal when the baseReq values are equal or both null.
     */
    @RpcKeep
    public static final class GetPlusTrialConfigV2Req implements Serializable, Cloneable {
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       private static final long serialVersionUID = 0L;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Req)) {
             // Falls back to Object identity, already ruled out above, so this returns false.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Req req = (PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Req)other;
             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * The hash equals baseReq's hash, or 0 for null, consistent with equals.
        */
       public int hashCode() {
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return 0 + baseReqHash;
       }
    }

    /**
     * Response with one config and baseResp. Both fields take part in equals and hashCode.
     */
    @RpcKeep
    public static final class GetPlusTrialConfigV2Resp implements Serializable, Cloneable {
       @RpcFieldTag(
          id = 1
       )
       public PB_EI_COMMERCE_PLUS.PlusTrialConfig plusTrialConfig;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;
       private static final long serialVersionUID = 0L;

       /**
        * Shallow copy: plusTrialConfig and baseResp are shared with the clone.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp)) {
             // Object identity only, already ruled out, so this returns false.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp resp = (PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV2Resp)other;
             PB_EI_COMMERCE_PLUS.PlusTrialConfig plusTrialConfig = this.plusTrialConfig;
             if (plusTrialConfig != null) {
                if (!plusTrialConfig.equals(resp.plusTrialConfig)) {
                   return false;
                }
             } else if (resp.plusTrialConfig != null) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * The result is configHash * 31 + baseRespHash, null counting as 0. For example, hashes 1 and 4
        * give 35.
        */
       public int hashCode() {
          PB_EI_COMMERCE_PLUS.PlusTrialConfig plusTrialConfig = this.plusTrialConfig;
          int plusTrialConfigHash;
          if (plusTrialConfig != null) {
             plusTrialConfigHash = plusTrialConfig.hashCode();
          } else {
             plusTrialConfigHash = 0;
          }

          int result = (0 + plusTrialConfigHash) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash = 0;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request with only baseReq. Equal when the baseReq values are equal or both null, and the hash
     * follows the same rule.
     */
    @RpcKeep
    public static final class GetPlusTrialConfigV3Req implements Serializable, Cloneable {
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;
       private static final long serialVersionUID = 0L;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req)) {
             // The superclass is Object, so this returns false for any other type.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req req = (PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req)other;
             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * Returns baseReq's hash, or 0 when it is null.
        */
       public int hashCode() {
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return 0 + baseReqHash;
       }
    }

    /**
     * The field type is PlusTrialConfigV2, not the type used by the V2 response. equals and hashCode
     * both cover it and baseResp.
     */
    @RpcKeep
    public static final class GetPlusTrialConfigV3Resp implements Serializable, Cloneable {
       @RpcFieldTag(
          id = 1
       )
       public PB_EI_COMMERCE_PLUS.PlusTrialConfigV2 plusTrialConfig;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;
       private static final long serialVersionUID = 0L;

       /**
        * Shallow copy: plusTrialConfig and baseResp stay shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp)) {
             // Object identity only, already ruled out, so this returns false.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp resp = (PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp)other;
             PB_EI_COMMERCE_PLUS.PlusTrialConfigV2 plusTrialConfig = this.plusTrialConfig;
             if (plusTrialConfig != null) {
                if (!plusTrialConfig.equals(resp.plusTrialConfig)) {
                   return false;
                }
             } else if (resp.plusTrialConfig != null) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * The result is configHash * 31 + baseRespHash, with nulls as 0. Swapping the two hashes
        * changes the result: 2 and 3 give 65, while 3 and 2 give 96.
        */
       public int hashCode() {
          PB_EI_COMMERCE_PLUS.PlusTrialConfigV2 plusTrialConfig = this.plusTrialConfig;
          int plusTrialConfigHash;
          if (plusTrialConfig != null) {
             plusTrialConfigHash = plusTrialConfig.hashCode();
          } else {
             plusTrialConfigHash = 0;
          }

          int result = (0 + plusTrialConfigHash) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash = 0;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request with only baseReq. Equal when the baseReq values are equal or both null.
     */
    @RpcKeep
    public static final class GetPlusTrialPlanReq implements Serializable, Cloneable {
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       private static final long serialVersionUID = 0L;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusTrialPlanReq)) {
             // Falls back to Object identity, already ruled out, so this returns false.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusTrialPlanReq req = (PB_EI_COMMERCE_PLUS.GetPlusTrialPlanReq)other;
             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * The hash is baseReq's hash, or 0 for null, matching equals.
        */
       public int hashCode() {
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return 0 + baseReqHash;
       }
    }

    /**
     * Two independent lists plus baseResp. equals and hashCode cover all three in declaration order.
     */
    @RpcKeep
    public static final class GetPlusTrialPlanResp implements Serializable, Cloneable {
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_EI_COMMERCE_PLUS.PlusPlanV2> trialPlusPlanList;
       @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> packageDescriptions;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;
       private static final long serialVersionUID = 0L;

       /**
        * Shallow copy: both lists and baseResp are shared, so changing a list through the clone also
        * changes it in the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp)) {
             // Object identity only, already ruled out, so this returns false.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp resp = (PB_EI_COMMERCE_PLUS.GetPlusTrialPlanResp)other;
             List<PB_EI_COMMERCE_PLUS.PlusPlanV2> trialPlusPlanList = this.trialPlusPlanList;
             // A null list equals only null, so an empty list and a null list are not equal.
             // Comparison is element by element in order.
             if (trialPlusPlanList != null) {
                if (!trialPlusPlanList.equals(resp.trialPlusPlanList)) {
                   return false;
                }
             } else if (resp.trialPlusPlanList != null) {
                return false;
             }

             List<String> packageDescriptions = this.packageDescriptions;
             if (packageDescriptions != null) {
                if (!packageDescriptions.equals(resp.packageDescriptions)) {
                   return false;
                }
             } else if (resp.packageDescriptions != null) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * Folds three fields with multiplier 31, null as 0. For example, hashes 1, 2 and 3 give (1 * 31
        * + 2) * 31 + 3 = 1026.
        */
       public int hashCode() {
          List<PB_EI_COMMERCE_PLUS.PlusPlanV2> trialPlusPlanList = this.trialPlusPlanList;
          int trialPlusPlanListHash;
          if (trialPlusPlanList != null) {
             trialPlusPlanListHash = trialPlusPlanList.hashCode();
          } else {
             trialPlusPlanListHash = 0;
          }

          int result = (0 + trialPlusPlanListHash) * 31;
          List<String> packageDescriptions = this.packageDescriptions;
          int packageDescriptionsHash;
          if (packageDescriptions != null) {
             packageDescriptionsHash = packageDescriptions.hashCode();
          } else {
             packageDescriptionsHash = 0;
          }

          result = (result + packageDescriptionsHash) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash = 0;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request with only baseReq. Equal when the baseReq values are equal or both null.
     */
    @RpcKeep
    public static final class GetPlusWeekReportReq implements Serializable, Cloneable {
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       private static final long serialVersionUID = 0L;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_COMMERCE_PLUS.GetPlusWeekReportReq)) {
             // The superclass is Object, so this identity test returns false here.
             return super.equals(other);
          } else {
             PB_EI_COMMERCE_PLUS.GetPlusWeekReportReq req = (PB_EI_COMMERCE_PLUS.GetPlusWeekReportReq)other;
             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * Returns baseReq's hash, or 0 when it is null, keeping it consistent with equals.
        */
       public int hashCode() {
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return 0 + baseReqHash;
       }
    }

    /**
     * Response message whose fields are all public and mutable. hashCode reads every field, so an
     * instance used as a hash key must not be changed while it is stored.
     */
    @RpcKeep
    public static final class GetPlusWeekReportResp implements Serializable, Cloneable {
        /**
         * Fixed at 0. Changing it makes instances serialized earlier fail to deserialize with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 6)
        public long askTutorHasAnswerCntLastWeek;
        @RpcFieldTag(id = 12)
        public long dataEndTimeSec;
        @RpcFieldTag(id = 11)
        public long dataStartTimeSec;
        @RpcFieldTag(id = 2)
        public long getPointCntLastWeek;
        @RpcFieldTag(id = 3)
        public long getPointCntTotal;
        @RpcFieldTag(id = 7)
        public long goodFeedbackUserCntLastWeek;
        @RpcFieldTag(id = 8)
        public long newItemCntLastWeek;
        @RpcFieldTag(id = 9)
        public long plusItemCntTotal;
        @RpcFieldTag(id = 5)
        public long userAskTutorCntLastWeek;
        @RpcFieldTag(id = 4)
        public long userSearchHasAnswerCntLastWeek;
        @RpcFieldTag(id = 1)
        public int weekType;
        @RpcFieldTag(id = 10)
        public long allUserSearchHasAnswerCntLastWeek;

        /**
         * Compares every field in ascending tag-id order, with baseResp (id 255) last. A field added
         * here must also be added to hashCode, or equal objects could hash differently.
         */
        public boolean equals(Object that) {
            if(that == this) {
                return true;
            } else if(!(that instanceof PB_EI_COMMERCE_PLUS.GetPlusWeekReportResp)) {
                // The superclass is Object, so this is an identity check, and identity already failed
                // above. Any other type, including null, therefore yields false.
                return super.equals(that);
            } else {
                PB_EI_COMMERCE_PLUS.GetPlusWeekReportResp thatObj = (PB_EI_COMMERCE_PLUS.GetPlusWeekReportResp)that;
                if(this.weekType != thatObj.weekType) {
                    return false;
                } else if(this.getPointCntLastWeek != thatObj.getPointCntLastWeek) {
                    return false;
                } else if(this.getPointCntTotal != thatObj.getPointCntTotal) {
                    return false;
                } else if(this.userSearchHasAnswerCntLastWeek != thatObj.userSearchHasAnswerCntLastWeek) {
                    return false;
                } else if(this.userAskTutorCntLastWeek != thatObj.userAskTutorCntLastWeek) {
                    return false;
                } else if(this.askTutorHasAnswerCntLastWeek != thatObj.askTutorHasAnswerCntLastWeek) {
                    return false;
                } else if(this.goodFeedbackUserCntLastWeek != thatObj.goodFeedbackUserCntLastWeek) {
                    return false;
                } else if(this.newItemCntLastWeek != thatObj.newItemCntLastWeek) {
                    return false;
                } else if(this.plusItemCntTotal != thatObj.plusItemCntTotal) {
                    return false;
                } else if(this.allUserSearchHasAnswerCntLastWeek != thatObj.allUserSearchHasAnswerCntLastWeek) {
                    return false;
                } else if(this.dataStartTimeSec != thatObj.dataStartTimeSec) {
                    return false;
                } else if(this.dataEndTimeSec != thatObj.dataEndTimeSec) {
                    return false;
                } else {
                    // Two null baseResp values count as equal; null against non-null does not.
                    if(this.baseResp != null) {
                        if(!this.baseResp.equals(thatObj.baseResp)) {
                            return false;
                        }
                    } else if(thatObj.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + this.weekType;
            // Folds the long into an int the same way Long.hashCode does, since >>> binds tighter than
            // ^. For example, 0x1_0000_0000L xor 1 gives 0x1_0000_0001L, which truncates to 1.
            result = result * 31 + (int)(this.getPointCntLastWeek ^ this.getPointCntLastWeek >>> 32);
            result = result * 31 + (int)(this.getPointCntTotal ^ this.getPointCntTotal >>> 32);
            result = result * 31 + (int)(this.userSearchHasAnswerCntLastWeek ^ this.userSearchHasAnswerCntLastWeek >>> 32);
            result = result * 31 + (int)(this.userAskTutorCntLastWeek ^ this.userAskTutorCntLastWeek >>> 32);
            result = result * 31 + (int)(this.askTutorHasAnswerCntLastWeek ^ this.askTutorHasAnswerCntLastWeek >>> 32);
            result = result * 31 + (int)(this.goodFeedbackUserCntLastWeek ^ this.goodFeedbackUserCntLastWeek >>> 32);
            result = result * 31 + (int)(this.newItemCntLastWeek ^ this.newItemCntLastWeek >>> 32);
            result = result * 31 + (int)(this.plusItemCntTotal ^ this.plusItemCntTotal >>> 32);
            result = result * 31 + (int)(this.allUserSearchHasAnswerCntLastWeek ^ this.allUserSearchHasAnswerCntLastWeek >>> 32);
            result = result * 31 + (int)(this.dataStartTimeSec ^ this.dataStartTimeSec >>> 32);
            result = result * 31 + (int)(this.dataEndTimeSec ^ this.dataEndTimeSec >>> 32);
            result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result;
        }

        /**
         * Object.clone makes a shallow copy, so the clone shares the same baseResp object.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Request that carries only the common baseReq. Two instances with null baseReq are equal and both
     * hash to 0.
     */
    @RpcKeep
    public static final class GetQuestionEntranceConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public boolean equals(Object that) {
            if(that == this) {
                return true;
            } else if(!(that instanceof PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq)) {
                // Object.equals is identity here, and identity was already ruled out, so any other
                // type or null gives false.
                return super.equals(that);
            } else {
                PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq thatObj = (PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigReq)that;
                if(this.baseReq != null) {
                    if(!this.baseReq.equals(thatObj.baseReq)) {
                        return false;
                    }
                } else if(thatObj.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result;
        }

        /**
         * Shallow copy: the clone shares the same baseReq instance.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GetQuestionEntranceConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Repeated field held as a List. It may be null, and null is treated differently from an empty
         * list.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("CardConfigList")
        public List<PB_EI_COMMERCE_PLUS.CardConfig> cardConfigList;

        public boolean equals(Object that) {
            if(that == this) {
                return true;
            } else if(!(that instanceof PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp)) {
                return super.equals(that);
            } else {
                PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp thatObj = (PB_EI_COMMERCE_PLUS.GetQuestionEntranceConfigResp)that;
                // List.equals is order-sensitive. A null list never equals an empty one, and the two
                // hash differently (0 versus 1), so equals and hashCode stay consistent.
                if(this.cardConfigList != null) {
                    if(!this.cardConfigList.equals(thatObj.cardConfigList)) {
                        return false;
                    }
                } else if(thatObj.cardConfigList != null) {
                    return false;
                }

                // Null baseResp matches only another null.
                if(this.baseResp != null) {
                    if(!this.baseResp.equals(thatObj.baseResp)) {
                        return false;
                    }
                } else if(thatObj.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.cardConfigList != null?this.cardConfigList.hashCode():0);
            result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result;
        }

        /**
         * Shallow copy: the clone shares cardConfigList, so adding to the list through either object
         * changes both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Request that carries only baseReq. With baseReq null, all instances are equal and hash to 0.
     */
    @RpcKeep
    public static final class GetTutorProConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public boolean equals(Object that) {
            if(that == this) {
                return true;
            } else if(!(that instanceof PB_EI_COMMERCE_PLUS.GetTutorProConfigReq)) {
                // Superclass is Object, so this identity check returns false for any other type or
                // null.
                return super.equals(that);
            } else {
                PB_EI_COMMERCE_PLUS.GetTutorProConfigReq thatObj = (PB_EI_COMMERCE_PLUS.GetTutorProConfigReq)that;
                if(this.baseReq != null) {
                    if(!this.baseReq.equals(thatObj.baseReq)) {
                        return false;
                    }
                } else if(thatObj.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result;
        }

        /**
         * Shallow copy: the clone shares the same baseReq instance.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response whose equals and hashCode cover all seven fields in tag-id order, with baseResp (id
     * 255) last. Keep both methods in step when fields change.
     */
    @RpcKeep
    public static final class GetTutorProConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("AvailableTutorPro")
        public boolean availableTutorPro;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 4)
        @NameAlias("EndTime")
        public long endTime;
        @RpcFieldTag(id = 2)
        @NameAlias("FreeTrialTutorPro")
        public boolean freeTrialTutorPro;
        @RpcFieldTag(id = 3)
        @NameAlias("StartTime")
        public long startTime;
        @RpcFieldTag(id = 5)
        @NameAlias("TutorProSellConfig")
        public PB_EI_COMMERCE_PLUS.TutorProSellConfig tutorProSellConfig;
        @RpcFieldTag(id = 6)
        @NameAlias("TutorProSolutionConfig")
        public PB_EI_COMMERCE_PLUS.TutorProSolutionConfig tutorProSolutionConfig;

        public boolean equals(Object that) {
            if(that == this) {
                return true;
            } else if(!(that instanceof PB_EI_COMMERCE_PLUS.GetTutorProConfigResp)) {
                // Identity fallback from Object, which has already failed, so this returns false.
                return super.equals(that);
            } else {
                PB_EI_COMMERCE_PLUS.GetTutorProConfigResp thatObj = (PB_EI_COMMERCE_PLUS.GetTutorProConfigResp)that;
                if(this.availableTutorPro != thatObj.availableTutorPro) {
                    return false;
                } else if(this.freeTrialTutorPro != thatObj.freeTrialTutorPro) {
                    return false;
                } else if(this.startTime != thatObj.startTime) {
                    return false;
                } else if(this.endTime != thatObj.endTime) {
                    return false;
                } else {
                    // Nested configs compare through their own equals. A null config matches only
                    // another null.
                    if(this.tutorProSellConfig != null) {
                        if(!this.tutorProSellConfig.equals(thatObj.tutorProSellConfig)) {
                            return false;
                        }
                    } else if(thatObj.tutorProSellConfig != null) {
                        return false;
                    }

                    if(this.tutorProSolutionConfig != null) {
                        if(!this.tutorProSolutionConfig.equals(thatObj.tutorProSolutionConfig)) {
                            return false;
                        }
                    } else if(thatObj.tutorProSolutionConfig != null) {
                        return false;
                    }

                    if(this.baseResp != null) {
                        if(!this.baseResp.equals(thatObj.baseResp)) {
                            return false;
                        }
                    } else if(thatObj.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // Each boolean contributes 1 for true and 0 for false.
            result = result * 31 + (this.availableTutorPro?1:0);
            result = result * 31 + (this.freeTrialTutorPro?1:0);
            // Folds the long like Long.hashCode. For example, -1L gives 0xFFFFFFFF_FFFFFFFF xor
            // 0x00000000_FFFFFFFF, which truncates to 0.
            result = result * 31 + (int)(this.startTime ^ this.startTime >>> 32);
            result = result * 31 + (int)(this.endTime ^ this.endTime >>> 32);
            result = result * 31 + (this.tutorProSellConfig != null?this.tutorProSellConfig.hashCode():0);
            result = result * 31 + (this.tutorProSolutionConfig != null?this.tutorProSolutionConfig.hashCode():0);
            result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result;
        }

        /**
         * Shallow copy: tutorProSellConfig, tutorProSolutionConfig and baseResp are shared with the
         * clone.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Request that carries only baseReq. Instances with null baseReq are equal and hash to 0.
     */
    @RpcKeep
    public static final class GetUserEquitySummaryV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public boolean equals(Object that) {
            if(that == this) {
                return true;
            } else if(!(that instanceof PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Req)) {
                // Object.equals is identity, which already failed, so other types and null give false.
                return super.equals(that);
            } else {
                PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Req thatObj = (PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Req)that;
                if(this.baseReq != null) {
                    if(!this.baseReq.equals(thatObj.baseReq)) {
                        return false;
                    }
                } else if(thatObj.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result;
        }

        /**
         * Shallow copy: the clone shares the same baseReq object.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response whose equals and hashCode walk the fields in tag-id order 1 to 8, then baseResp. A new
     * field must be added to both methods.
     */
    @RpcKeep
    public static final class GetUserEquitySummaryV2Resp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 7)
        public String benefitText;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_COMMERCE_PLUS.PlusInfoV2> plusInfoList;
        @RpcFieldTag(id = 6)
        public long pointsExchangeAnswerCardRemainWeek;
        @RpcFieldTag(id = 5)
        public long pointsExchangeTicketRemainWeek;
        @RpcFieldTag(id = 3)
        public long remainAnswerCard;
        @RpcFieldTag(id = 8)
        public long remainGauthAiPro;
        @RpcFieldTag(id = 4)
        public long remainPoints;
        @RpcFieldTag(id = 2)
        public long remainTicket;

        public boolean equals(Object that) {
            if(that == this) {
                return true;
            } else if(!(that instanceof PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Resp)) {
                // Identity fallback from Object, which has already failed, so this returns false.
                return super.equals(that);
            } else {
                PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Resp thatObj = (PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV2Resp)that;
                // Order-sensitive List comparison. A null list and an empty list are unequal.
                if(this.plusInfoList != null) {
                    if(!this.plusInfoList.equals(thatObj.plusInfoList)) {
                        return false;
                    }
                } else if(thatObj.plusInfoList != null) {
                    return false;
                }

                if(this.remainTicket != thatObj.remainTicket) {
                    return false;
                } else if(this.remainAnswerCard != thatObj.remainAnswerCard) {
                    return false;
                } else if(this.remainPoints != thatObj.remainPoints) {
                    return false;
                } else if(this.pointsExchangeTicketRemainWeek != thatObj.pointsExchangeTicketRemainWeek) {
                    return false;
                } else if(this.pointsExchangeAnswerCardRemainWeek != thatObj.pointsExchangeAnswerCardRemainWeek) {
                    return false;
                } else {
                    // Exact, case-sensitive String comparison; null matches only null.
                    if(this.benefitText != null) {
                        if(!this.benefitText.equals(thatObj.benefitText)) {
                            return false;
                        }
                    } else if(thatObj.benefitText != null) {
                        return false;
                    }

                    if(this.remainGauthAiPro != thatObj.remainGauthAiPro) {
                        return false;
                    } else {
                        if(this.baseResp != null) {
                            if(!this.baseResp.equals(thatObj.baseResp)) {
                                return false;
                            }
                        } else if(thatObj.baseResp != null) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // A null list contributes 0 and an empty list 1, matching equals treating them as
            // different.
            result = result * 31 + (this.plusInfoList != null?this.plusInfoList.hashCode():0);
            // Long folded as in Long.hashCode. For example, 0x1_0000_0000L becomes 1.
            result = result * 31 + (int)(this.remainTicket ^ this.remainTicket >>> 32);
            result = result * 31 + (int)(this.remainAnswerCard ^ this.remainAnswerCard >>> 32);
            result = result * 31 + (int)(this.remainPoints ^ this.remainPoints >>> 32);
            result = result * 31 + (int)(this.pointsExchangeTicketRemainWeek ^ this.pointsExchangeTicketRemainWeek >>> 32);
            result = result * 31 + (int)(this.pointsExchangeAnswerCardRemainWeek ^ this.pointsExchangeAnswerCardRemainWeek >>> 32);
            result = result * 31 + (this.benefitText != null?this.benefitText.hashCode():0);
            result = result * 31 + (int)(this.remainGauthAiPro ^ this.remainGauthAiPro >>> 32);
            result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result;
        }

        /**
         * Shallow copy: plusInfoList and baseResp are shared, so editing the list through either
         * object affects both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The RpcFieldTag ids act as field numbers. An id must stay fixed once it is in use, and it must
     * not be reused for another field.
     */
    @RpcKeep
    public static final class GetUserEquitySummaryV3Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String triggerActivityCode;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * This is a shallow copy from Object.clone, so the copy shares the same baseReq instance.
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
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req)) {
                return super.equals(o);
            }
            PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req other = (PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req) o;
            if (this.triggerActivityCode != null ? !this.triggerActivityCode.equals(other.triggerActivityCode) : other.triggerActivityCode != null) {
                return false;
            }
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
                return false;
            }
            return true;
        }

        /**
         * If both fields are null the hash is 0. Otherwise it is 31 * hash(triggerActivityCode) +
         * hash(baseReq).
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.triggerActivityCode != null ? this.triggerActivityCode.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Every field compared in equals is also folded into hashCode. A new field must go into both, or
     * equal objects could hash differently.
     */
    @RpcKeep
    public static final class GetUserEquitySummaryV3Resp implements Serializable, Cloneable {
        /**
         * Changing this value makes previously Java-serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_COMMERCE_PLUS.PlusInfoV2> plusInfoList;

        @RpcFieldTag(id = 2)
        public long remainPoints;

        @RpcFieldTag(id = 3)
        public String benefitText;

        @RpcFieldTag(id = 4)
        public long remainGauthAiPro;

        @RpcFieldTag(id = 5)
        public boolean hasPaymentSubscriptionRecord;

        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_COMMERCE_POINTS2.PointsScene> pointsScenes;

        @RpcFieldTag(id = 7)
        public long remainCrowd;

        @RpcFieldTag(id = 8)
        public PB_EI_COMMERCE_PLUS.PlusInfoV2 priorityPlusInfo;

        @RpcFieldTag(id = 9)
        public long remainAdvanceModelTrial;

        @RpcFieldTag(id = 10)
        public long remainAdvanceModelDailyFreeCnt;

        @RpcFieldTag(id = 11)
        public long remainSmartNoteDailyFreeCnt;

        @RpcFieldTag(id = 12)
        public int personalPageBannerStatus;

        @RpcFieldTag(id = 13)
        public PB_EI_COMMERCE_PLUS.PlusPlanV2 personalPageBannerSellPackage;

        @RpcFieldTag(id = 14)
        public PB_EI_COMMERCE_PLUS.PointPackage basePoint;

        @RpcFieldTag(id = 15)
        public Map<String, PB_EI_COMMERCE_PLUS.PurchaseActivityConfig> purchaseActivityConf;

        @RpcFieldTag(id = 16)
        public long remainProPackFreeCnt;

        @RpcFieldTag(id = 17)
        public PB_EI_COMMERCE_PLUS.PlusPlanV2 defaultPersonalPageBannerSellPackage;

        @RpcFieldTag(id = 18)
        public String triggerActivityCode;

        @RpcFieldTag(id = 19)
        public String commercialTextConfig;

        @RpcFieldTag(id = 20)
        public long remainRealTutorDailyFreeCnt;

        @RpcFieldTag(id = 21)
        public String planPageContent;

        /**
         * Id 255 sits apart from the numbered fields 1 to 20. A new field needs an id not already used
         * by any of them.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Object.clone copies field by field, so the lists, the map and the nested messages are shared
         * with the original rather than duplicated.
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
            // This also covers null: instanceof fails, and Object.equals is identity, which was
            // already ruled out above, so the result is false.
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp)) {
                return super.equals(o);
            }
            PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp other = (PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp) o;
            // Lists compare element by element in order, so the same entries in another order count as
            // unequal. A null list differs from an empty one.
            if (this.plusInfoList != null ? !this.plusInfoList.equals(other.plusInfoList) : other.plusInfoList != null) {
                return false;
            }
            if (this.remainPoints != other.remainPoints) {
                return false;
            }
            if (this.benefitText != null ? !this.benefitText.equals(other.benefitText) : other.benefitText != null) {
                return false;
            }
            if (this.remainGauthAiPro != other.remainGauthAiPro) {
                return false;
            }
            if (this.hasPaymentSubscriptionRecord != other.hasPaymentSubscriptionRecord) {
                return false;
            }
            if (this.pointsScenes != null ? !this.pointsScenes.equals(other.pointsScenes) : other.pointsScenes != null) {
                return false;
            }
            if (this.remainCrowd != other.remainCrowd) {
                return false;
            }
            if (this.priorityPlusInfo != null ? !this.priorityPlusInfo.equals(other.priorityPlusInfo) : other.priorityPlusInfo != null) {
                return false;
            }
            if (this.remainAdvanceModelTrial != other.remainAdvanceModelTrial) {
                return false;
            }
            if (this.remainAdvanceModelDailyFreeCnt != other.remainAdvanceModelDailyFreeCnt) {
                return false;
            }
            if (this.remainSmartNoteDailyFreeCnt != other.remainSmartNoteDailyFreeCnt) {
                return false;
            }
            if (this.personalPageBannerStatus != other.personalPageBannerStatus) {
                return false;
            }
            if (this.personalPageBannerSellPackage != null ? !this.personalPageBannerSellPackage.equals(other.personalPageBannerSellPackage) : other.personalPageBannerSellPackage != null) {
                return false;
            }
            if (this.basePoint != null ? !this.basePoint.equals(other.basePoint) : other.basePoint != null) {
                return false;
            }
            // Map equality ignores entry order and compares each key together with its value.
            if (this.purchaseActivityConf != null ? !this.purchaseActivityConf.equals(other.purchaseActivityConf) : other.purchaseActivityConf != null) {
                return false;
            }
            if (this.remainProPackFreeCnt != other.remainProPackFreeCnt) {
                return false;
            }
            if (this.defaultPersonalPageBannerSellPackage != null ? !this.defaultPersonalPageBannerSellPackage.equals(other.defaultPersonalPageBannerSellPackage) : other.defaultPersonalPageBannerSellPackage != null) {
                return false;
            }
            if (this.triggerActivityCode != null ? !this.triggerActivityCode.equals(other.triggerActivityCode) : other.triggerActivityCode != null) {
                return false;
            }
            if (this.commercialTextConfig != null ? !this.commercialTextConfig.equals(other.commercialTextConfig) : other.commercialTextConfig != null) {
                return false;
            }
            if (this.remainRealTutorDailyFreeCnt != other.remainRealTutorDailyFreeCnt) {
                return false;
            }
            if (this.planPageContent != null ? !this.planPageContent.equals(other.planPageContent) : other.planPageContent != null) {
                return false;
            }
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
                return false;
            }
            return true;
        }

        /**
         * The hash is computed from the current public fields on each call. Changing a field while the
         * object is a HashMap key or a HashSet member leaves it in the wrong bucket.
         */
        @Override
        public int hashCode() {
            // Fields are folded in declaration order, and int overflow wraps silently. Reordering
            // these lines changes every hash value but not equals.
            int result = 0;
            result = 31 * result + (this.plusInfoList != null ? this.plusInfoList.hashCode() : 0);
            // A long is folded to an int by xoring its high and low words, as Long.hashCode does. For
            // example, 4294967297 (high 1, low 1) yields 0.
            result = 31 * result + (int) (this.remainPoints ^ (this.remainPoints >>> 32));
            result = 31 * result + (this.benefitText != null ? this.benefitText.hashCode() : 0);
            result = 31 * result + (int) (this.remainGauthAiPro ^ (this.remainGauthAiPro >>> 32));
            result = 31 * result + (this.hasPaymentSubscriptionRecord ? 1 : 0);
            result = 31 * result + (this.pointsScenes != null ? this.pointsScenes.hashCode() : 0);
            result = 31 * result + (int) (this.remainCrowd ^ (this.remainCrowd >>> 32));
            result = 31 * result + (this.priorityPlusInfo != null ? this.priorityPlusInfo.hashCode() : 0);
            result = 31 * result + (int) (this.remainAdvanceModelTrial ^ (this.remainAdvanceModelTrial >>> 32));
            result = 31 * result + (int) (this.remainAdvanceModelDailyFreeCnt ^ (this.remainAdvanceModelDailyFreeCnt >>> 32));
            result = 31 * result + (int) (this.remainSmartNoteDailyFreeCnt ^ (this.remainSmartNoteDailyFreeCnt >>> 32));
            result = 31 * result + this.personalPageBannerStatus;
            result = 31 * result + (this.personalPageBannerSellPackage != null ? this.personalPageBannerSellPackage.hashCode() : 0);
            result = 31 * result + (this.basePoint != null ? this.basePoint.hashCode() : 0);
            result = 31 * result + (this.purchaseActivityConf != null ? this.purchaseActivityConf.hashCode() : 0);
            result = 31 * result + (int) (this.remainProPackFreeCnt ^ (this.remainProPackFreeCnt >>> 32));
            result = 31 * result + (this.defaultPersonalPageBannerSellPackage != null ? this.defaultPersonalPageBannerSellPackage.hashCode() : 0);
            result = 31 * result + (this.triggerActivityCode != null ? this.triggerActivityCode.hashCode() : 0);
            result = 31 * result + (this.commercialTextConfig != null ? this.commercialTextConfig.hashCode() : 0);
            result = 31 * result + (int) (this.remainRealTutorDailyFreeCnt ^ (this.remainRealTutorDailyFreeCnt >>> 32));
            result = 31 * result + (this.planPageContent != null ? this.planPageContent.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * This request carries only the base request. With baseReq null, hashCode is 0 and any two such
     * instances compare equal.
     */
    @RpcKeep
    public static final class GetUserPlusLoadReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * This is a shallow copy, so the clone shares the same baseReq object.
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
            // Null and foreign types fall through to Object.equals, which returns false here.
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetUserPlusLoadReq)) {
                return super.equals(o);
            }
            PB_EI_COMMERCE_PLUS.GetUserPlusLoadReq other = (PB_EI_COMMERCE_PLUS.GetUserPlusLoadReq) o;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * The RpcFieldTag ids must stay fixed once in use, and equals and hashCode must cover the same
     * fields.
     */
    @RpcKeep
    public static final class GetUserPlusLoadResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("PlusStatus")
        public int plusStatus;

        @RpcFieldTag(id = 2)
        @NameAlias("SubsStatus")
        public int subsStatus;

        @RpcFieldTag(id = 3)
        @NameAlias("PlusInfo")
        public PB_EI_COMMERCE_PLUS.PlusInfo plusInfo;

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("EquityList")
        public List<PB_EI_COMMERCE_PLUS.EquityInfo> equityList;

        @RpcFieldTag(id = 5)
        @NameAlias("SubsPlatform")
        public int subsPlatform;

        @RpcFieldTag(id = 6)
        @NameAlias("IsTrail")
        public boolean isTrail;

        /**
         * A null list and an empty list compare unequal and hash differently: null gives 0, while an
         * empty List hashes to 1.
         */
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("EquityInfosAfterTrial")
        public List<PB_EI_COMMERCE_PLUS.EquityInfo> equityInfosAfterTrial;

        @RpcFieldTag(id = 8)
        @NameAlias("PostponeTicketActivityConfig")
        public PB_EI_COMMERCE_PLUS.PostponeTicketActivityConfig postponeTicketActivityConfig;

        @RpcFieldTag(id = 9)
        @NameAlias("TicketInfo")
        public PB_EI_COMMERCE_PLUS.TicketInfo ticketInfo;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * This is a shallow copy, so equityList, equityInfosAfterTrial and the nested messages are
         * shared. Editing a list through the clone also changes the original.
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
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetUserPlusLoadResp)) {
                return super.equals(o);
            }
            PB_EI_COMMERCE_PLUS.GetUserPlusLoadResp other = (PB_EI_COMMERCE_PLUS.GetUserPlusLoadResp) o;
            if (this.plusStatus != other.plusStatus) {
                return false;
            }
            if (this.subsStatus != other.subsStatus) {
                return false;
            }
            if (this.plusInfo != null ? !this.plusInfo.equals(other.plusInfo) : other.plusInfo != null) {
                return false;
            }
            // Order counts: the same EquityInfo entries in a different order make the responses
            // unequal.
            if (this.equityList != null ? !this.equityList.equals(other.equityList) : other.equityList != null) {
                return false;
            }
            if (this.subsPlatform != other.subsPlatform) {
                return false;
            }
            if (this.isTrail != other.isTrail) {
                return false;
            }
            if (this.equityInfosAfterTrial != null ? !this.equityInfosAfterTrial.equals(other.equityInfosAfterTrial) : other.equityInfosAfterTrial != null) {
                return false;
            }
            if (this.postponeTicketActivityConfig != null ? !this.postponeTicketActivityConfig.equals(other.postponeTicketActivityConfig) : other.postponeTicketActivityConfig != null) {
                return false;
            }
            if (this.ticketInfo != null ? !this.ticketInfo.equals(other.ticketInfo) : other.ticketInfo != null) {
                return false;
            }
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Each step multiplies by 31 before adding, so field order matters. With plusStatus 1 and
            // subsStatus 2 the running value here is 31*1+2 = 33, while the swapped values give 31*2+1
            // = 63.
            result = 31 * result + this.plusStatus;
            result = 31 * result + this.subsStatus;
            result = 31 * result + (this.plusInfo != null ? this.plusInfo.hashCode() : 0);
            result = 31 * result + (this.equityList != null ? this.equityList.hashCode() : 0);
            result = 31 * result + this.subsPlatform;
            result = 31 * result + (this.isTrail ? 1 : 0);
            result = 31 * result + (this.equityInfosAfterTrial != null ? this.equityInfosAfterTrial.hashCode() : 0);
            result = 31 * result + (this.postponeTicketActivityConfig != null ? this.postponeTicketActivityConfig.hashCode() : 0);
            result = 31 * result + (this.ticketInfo != null ? this.ticketInfo.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * sellChannel is compared with String.equals, so differences in case or whitespace make requests
     * unequal, and null equals only null.
     */
    @RpcKeep
    public static final class GetWebPlusPointSellListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String sellChannel;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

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
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListReq)) {
                return super.equals(o);
            }
            PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListReq other = (PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListReq) o;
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

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class AssetConvertReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.AssetConvertReq)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.AssetConvertReq other = (PB_EI_COMMERCE_PLUS.AssetConvertReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class AssetConvertResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isSuccess;
        @RpcFieldTag(id = 2)
        public long userID;
        @RpcFieldTag(id = 3)
        public boolean isRealHappenAssetConvert;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.AssetConvertResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.AssetConvertResp other = (PB_EI_COMMERCE_PLUS.AssetConvertResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CardConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.CardConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class CheckUserPlusEquityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.CheckUserPlusEquityReq)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.CheckUserPlusEquityReq other = (PB_EI_COMMERCE_PLUS.CheckUserPlusEquityReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CheckUserPlusEquityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp other = (PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ConfirmPlusShareCodeReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeReq)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeReq other = (PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ConfirmPlusShareCodeResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeResp other = (PB_EI_COMMERCE_PLUS.ConfirmPlusShareCodeResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class EquityInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.EquityInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class GetInitialSellInfoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long lastInstallTimeSec;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq other = (PB_EI_COMMERCE_PLUS.GetInitialSellInfoReq) o;
            if (this.lastInstallTimeSec != other.lastInstallTimeSec) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + Long.hashCode(this.lastInstallTimeSec);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetInitialSellInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Sell info per guide slot; the new-user guide reads key 2.
         */
        @RpcFieldTag(id = 1)
        public Map<Integer, PB_EI_COMMERCE_PLUS.InitialSellInfo> initialSellInfoMap;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp other = (PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp) o;
            if (this.initialSellInfoMap == null ? other.initialSellInfoMap != null : !this.initialSellInfoMap.equals(other.initialSellInfoMap)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.initialSellInfoMap != null ? this.initialSellInfoMap.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetOpenPageConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetOpenPageConfigReq)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetOpenPageConfigReq other = (PB_EI_COMMERCE_PLUS.GetOpenPageConfigReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetOpenPageConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetOpenPageConfigResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetOpenPageConfigResp other = (PB_EI_COMMERCE_PLUS.GetOpenPageConfigResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusConfReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusConfReq)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetPlusConfReq other = (PB_EI_COMMERCE_PLUS.GetPlusConfReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusConfResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusConfResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetPlusConfResp other = (PB_EI_COMMERCE_PLUS.GetPlusConfResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusConfV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusConfV2Req)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetPlusConfV2Req other = (PB_EI_COMMERCE_PLUS.GetPlusConfV2Req) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusConfV2Resp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_EI_COMMERCE_PLUS.PlusConf plusConf;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp other = (PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlusInfoRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetPlusInfoRequest)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetPlusInfoRequest other = (PB_EI_COMMERCE_PLUS.GetPlusInfoRequest) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetWebPlusPointSellListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListResp other = (PB_EI_COMMERCE_PLUS.GetWebPlusPointSellListResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetWebPlusSellListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetWebPlusSellListReq)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetWebPlusSellListReq other = (PB_EI_COMMERCE_PLUS.GetWebPlusSellListReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetWebPlusSellListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetWebPlusSellListResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetWebPlusSellListResp other = (PB_EI_COMMERCE_PLUS.GetWebPlusSellListResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetWebPlusSellListV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Req)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Req other = (PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Req) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetWebPlusSellListV2Resp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Resp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Resp other = (PB_EI_COMMERCE_PLUS.GetWebPlusSellListV2Resp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class InitialSellInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;
        @RpcFieldTag(id = 2)
        public PB_EI_COMMERCE_PLUS.PlusPlanV2 normalPlusPlanPackage;
        @RpcFieldTag(id = 3)
        public PB_EI_COMMERCE_PLUS.PlusPlanV2 freeTrialPlusPlanPackage;
        @RpcFieldTag(id = 4)
        public int freeTrialDays;
        @RpcFieldTag(id = 5)
        public List<String> normalBenefits;
        @RpcFieldTag(id = 6)
        public List<String> freeTrialBenefits;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.InitialSellInfo)) {
                return false;
            }
            return this.switch_ == ((PB_EI_COMMERCE_PLUS.InitialSellInfo) o).switch_;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.switch_ ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PlusInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PlusInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PlusInfoV2 implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isActive;
        @RpcFieldTag(id = 2)
        public boolean isTrial;
        @RpcFieldTag(id = 3)
        public boolean needRecover;
        @RpcFieldTag(id = 4)
        public int plusType;
        @RpcFieldTag(id = 5)
        public int activePlusEquityAccessType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PlusInfoV2)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.PlusInfoV2 other = (PB_EI_COMMERCE_PLUS.PlusInfoV2) o;
            if (this.isActive != other.isActive) {
                return false;
            }
            if (this.isTrial != other.isTrial) {
                return false;
            }
            if (this.needRecover != other.needRecover) {
                return false;
            }
            if (this.plusType != other.plusType) {
                return false;
            }
            if (this.activePlusEquityAccessType != other.activePlusEquityAccessType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.isActive ? 1 : 0);
            result = result * 31 + (this.isTrial ? 1 : 0);
            result = result * 31 + (this.needRecover ? 1 : 0);
            result = result * 31 + this.plusType;
            result = result * 31 + this.activePlusEquityAccessType;
            return result;
        }
    }

    public enum PlusLevel {
        UNRECOGNIZED(-1);

        private final int value;

        PlusLevel(int value) {
            this.value = value;
        }

        public static PB_EI_COMMERCE_PLUS.PlusLevel findByValue(int value) {
            return null;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class PlusPlan implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PlusPlan)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PlusPlanSellInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PlusPlanSellInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PlusPlanV2 implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isTrial;
        @RpcFieldTag(id = 2)
        public String productId;
        @RpcFieldTag(id = 3)
        public int plusLevel;
        @RpcFieldTag(id = 4)
        public int plusMonthCnt;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PlusPlanV2)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PlusTicketPurchaseBenefit implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PlusTicketPurchaseBenefit)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PlusTrialConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PlusTrialConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PlusTrialConfigV2 implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /** Whether the trial shows in each channel, by channel id. */
        public java.util.Map<Long, Boolean> channelShowSwitch;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PlusTrialConfigV2)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PointInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PointInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PointPackage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PointPackage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PostponePlusTicketReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PostponePlusTicketReq)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.PostponePlusTicketReq other = (PB_EI_COMMERCE_PLUS.PostponePlusTicketReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PostponePlusTicketResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PostponePlusTicketResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.PostponePlusTicketResp other = (PB_EI_COMMERCE_PLUS.PostponePlusTicketResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PostponeTicketActivityConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PostponeTicketActivityConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PurchaseActivityConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.PurchaseActivityConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ReceivePlusEquityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq other = (PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReceivePlusEquityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp)) {
                return false;
            }
            PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp other = (PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SubscriptionInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.SubscriptionInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TicketInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.TicketInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TicketPackageSellInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.TicketPackageSellInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TutorProSellConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.TutorProSellConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TutorProSolutionConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_PLUS.TutorProSolutionConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    /**
     * Plus switches from the plus config: whether plus is offered, and whether the points entry is
     * hidden.
     */
    @RpcKeep
    public static final class PlusConf implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;
        @RpcFieldTag(id = 2)
        public boolean closeShowPoints;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
