package com.welsato.h.ei_points.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_EI_COMMERCE_POINTS {
    private PB_EI_COMMERCE_POINTS() {}

    @RpcKeep
    public static final class ExchangeTicketReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int ticketNum;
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.ExchangeTicketReq)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.ExchangeTicketReq other = (PB_EI_COMMERCE_POINTS.ExchangeTicketReq) o;
            if (this.ticketNum != other.ticketNum) {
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
            result = result * 31 + this.ticketNum;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ExchangeTicketResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.ExchangeTicketResp)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.ExchangeTicketResp other = (PB_EI_COMMERCE_POINTS.ExchangeTicketResp) o;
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
    public static final class GetPointsAccountReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int ticketNum;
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.GetPointsAccountReq)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.GetPointsAccountReq other = (PB_EI_COMMERCE_POINTS.GetPointsAccountReq) o;
            if (this.ticketNum != other.ticketNum) {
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
            result = result * 31 + this.ticketNum;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPointsAccountResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public PB_EI_COMMERCE_POINTS.PointsAccount pointsAccountInfo;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_POINTS.GetPointsAccountResp)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.GetPointsAccountResp other = (PB_EI_COMMERCE_POINTS.GetPointsAccountResp) o;
            if (this.pointsAccountInfo == null ? other.pointsAccountInfo != null : !this.pointsAccountInfo.equals(other.pointsAccountInfo)) {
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
            result = result * 31 + (this.pointsAccountInfo != null ? this.pointsAccountInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPointsConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int ticketNum;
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.GetPointsConfigReq)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.GetPointsConfigReq other = (PB_EI_COMMERCE_POINTS.GetPointsConfigReq) o;
            if (this.ticketNum != other.ticketNum) {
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
            result = result * 31 + this.ticketNum;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPointsConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public PB_EI_COMMERCE_POINTS.PointsConfig pointsConfig;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_POINTS.GetPointsConfigResp)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.GetPointsConfigResp other = (PB_EI_COMMERCE_POINTS.GetPointsConfigResp) o;
            if (this.pointsConfig == null ? other.pointsConfig != null : !this.pointsConfig.equals(other.pointsConfig)) {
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
            result = result * 31 + (this.pointsConfig != null ? this.pointsConfig.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPointsTransListReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.GetPointsTransListReq)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.GetPointsTransListReq other = (PB_EI_COMMERCE_POINTS.GetPointsTransListReq) o;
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
    public static final class GetPointsTransListResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.GetPointsTransListResp)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.GetPointsTransListResp other = (PB_EI_COMMERCE_POINTS.GetPointsTransListResp) o;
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
    public static final class GetPointsWithdrawListReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq other = (PB_EI_COMMERCE_POINTS.GetPointsWithdrawListReq) o;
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
    public static final class GetPointsWithdrawListResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp other = (PB_EI_COMMERCE_POINTS.GetPointsWithdrawListResp) o;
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
    public static final class PointsConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int exchangeCostCoins;
        @RpcFieldTag(id = 2)
        public int askQuestionCostPoints;
        @RpcFieldTag(id = 3)
        public int weekExchangeTicketLimit;
        @RpcFieldTag(id = 4)
        public boolean answerGiftSwitch;
        @RpcFieldTag(id = 5)
        public String answerGiftUrl;
        @RpcFieldTag(id = 6)
        @NameAlias("ADPointsNum")
        public int aDPointsNum;
        @RpcFieldTag(id = 7)
        @NameAlias("ADCrowdUnlockPoint")
        public int aDCrowdUnlockPoint;
        @RpcFieldTag(id = 8)
        @NameAlias("ADCommunityPostPoint")
        public int aDCommunityPostPoint;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_POINTS.PointsConfig)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.PointsConfig other = (PB_EI_COMMERCE_POINTS.PointsConfig) o;
            return exchangeCostCoins == other.exchangeCostCoins && askQuestionCostPoints == other.askQuestionCostPoints
                    && weekExchangeTicketLimit == other.weekExchangeTicketLimit && answerGiftSwitch == other.answerGiftSwitch
                    && java.util.Objects.equals(answerGiftUrl, other.answerGiftUrl) && aDPointsNum == other.aDPointsNum
                    && aDCrowdUnlockPoint == other.aDCrowdUnlockPoint && aDCommunityPostPoint == other.aDCommunityPostPoint;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(exchangeCostCoins, askQuestionCostPoints, weekExchangeTicketLimit, answerGiftSwitch,
                    answerGiftUrl, aDPointsNum, aDCrowdUnlockPoint, aDCommunityPostPoint);
        }
    }

    @RpcKeep
    public static final class PointsAccount implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int amount;
        @RpcFieldTag(id = 2)
        public String equivalentMoney;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_POINTS.PointsAccount)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.PointsAccount other = (PB_EI_COMMERCE_POINTS.PointsAccount) o;
            if (this.amount != other.amount) {
                return false;
            }
            if (this.equivalentMoney == null ? other.equivalentMoney != null : !this.equivalentMoney.equals(other.equivalentMoney)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.amount;
            result = result * 31 + (this.equivalentMoney != null ? this.equivalentMoney.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PointsWithdrawReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.PointsWithdrawReq)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.PointsWithdrawReq other = (PB_EI_COMMERCE_POINTS.PointsWithdrawReq) o;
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
    public static final class PointsWithdrawResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_POINTS.PointsWithdrawResp)) {
                return false;
            }
            PB_EI_COMMERCE_POINTS.PointsWithdrawResp other = (PB_EI_COMMERCE_POINTS.PointsWithdrawResp) o;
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
}
