package com.welsato.h.ticket_incentive.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_TICKET_INCENTIVE {
    private PB_TICKET_INCENTIVE() {}

    @RpcKeep
    public static final class CheckInRecordTodayReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.CheckInRecordTodayReq)) {
                return false;
            }
            PB_TICKET_INCENTIVE.CheckInRecordTodayReq other = (PB_TICKET_INCENTIVE.CheckInRecordTodayReq) o;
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
    public static final class CheckInRecordTodayResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.CheckInRecordTodayResp)) {
                return false;
            }
            PB_TICKET_INCENTIVE.CheckInRecordTodayResp other = (PB_TICKET_INCENTIVE.CheckInRecordTodayResp) o;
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
    public static final class CheckInReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.CheckInReq)) {
                return false;
            }
            PB_TICKET_INCENTIVE.CheckInReq other = (PB_TICKET_INCENTIVE.CheckInReq) o;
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
    public static final class CheckInResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /** Tickets this check-in gave; 0 or less when none. */
        @RpcFieldTag(id = 1)
        public int claimTickets;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TICKET_INCENTIVE.CheckInResp)) {
                return false;
            }
            PB_TICKET_INCENTIVE.CheckInResp other = (PB_TICKET_INCENTIVE.CheckInResp) o;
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
    public static final class CheckInSummaryReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int awardType;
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
            if (!(o instanceof PB_TICKET_INCENTIVE.CheckInSummaryReq)) {
                return false;
            }
            PB_TICKET_INCENTIVE.CheckInSummaryReq other = (PB_TICKET_INCENTIVE.CheckInSummaryReq) o;
            if (this.awardType != other.awardType) {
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
            result = result * 31 + this.awardType;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CheckInSummaryResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_TICKET_INCENTIVE.PeriodUserInfo user;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_TICKET_INCENTIVE.PeriodIndex> period;
        @RpcFieldTag(id = 3)
        public boolean inFrozen;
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
            if (!(o instanceof PB_TICKET_INCENTIVE.CheckInSummaryResp)) {
                return false;
            }
            PB_TICKET_INCENTIVE.CheckInSummaryResp other = (PB_TICKET_INCENTIVE.CheckInSummaryResp) o;
            if (this.user == null ? other.user != null : !this.user.equals(other.user)) {
                return false;
            }
            if (this.period == null ? other.period != null : !this.period.equals(other.period)) {
                return false;
            }
            if (this.inFrozen != other.inFrozen) {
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
            result = result * 31 + (this.user != null ? this.user.hashCode() : 0);
            result = result * 31 + (this.period != null ? this.period.hashCode() : 0);
            result = result * 31 + (this.inFrozen ? 1 : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetTicketsHistorySummaryReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.GetTicketsHistorySummaryReq)) {
                return false;
            }
            PB_TICKET_INCENTIVE.GetTicketsHistorySummaryReq other = (PB_TICKET_INCENTIVE.GetTicketsHistorySummaryReq) o;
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
    public static final class GetTicketsHistorySummaryResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.GetTicketsHistorySummaryResp)) {
                return false;
            }
            PB_TICKET_INCENTIVE.GetTicketsHistorySummaryResp other = (PB_TICKET_INCENTIVE.GetTicketsHistorySummaryResp) o;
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
    public static final class GetTicketsHistoryTabListReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.GetTicketsHistoryTabListReq)) {
                return false;
            }
            PB_TICKET_INCENTIVE.GetTicketsHistoryTabListReq other = (PB_TICKET_INCENTIVE.GetTicketsHistoryTabListReq) o;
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
    public static final class GetTicketsHistoryTabListResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.GetTicketsHistoryTabListResp)) {
                return false;
            }
            PB_TICKET_INCENTIVE.GetTicketsHistoryTabListResp other = (PB_TICKET_INCENTIVE.GetTicketsHistoryTabListResp) o;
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
    public static final class GetToBeExpiredTicketProfileReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileReq)) {
                return false;
            }
            PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileReq other = (PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileReq) o;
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
    public static final class GetToBeExpiredTicketProfileResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileResp)) {
                return false;
            }
            PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileResp other = (PB_TICKET_INCENTIVE.GetToBeExpiredTicketProfileResp) o;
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
    public static final class GetUserEquitySummaryReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.GetUserEquitySummaryReq)) {
                return false;
            }
            PB_TICKET_INCENTIVE.GetUserEquitySummaryReq other = (PB_TICKET_INCENTIVE.GetUserEquitySummaryReq) o;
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
    public static final class GetUserEquitySummaryResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TICKET_INCENTIVE.GetUserEquitySummaryResp)) {
                return false;
            }
            PB_TICKET_INCENTIVE.GetUserEquitySummaryResp other = (PB_TICKET_INCENTIVE.GetUserEquitySummaryResp) o;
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
    public static final class PeriodIndex implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int ticket;
        @RpcFieldTag(id = 2)
        public int idx;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TICKET_INCENTIVE.PeriodIndex)) {
                return false;
            }
            PB_TICKET_INCENTIVE.PeriodIndex other = (PB_TICKET_INCENTIVE.PeriodIndex) o;
            if (this.ticket != other.ticket) {
                return false;
            }
            if (this.idx != other.idx) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.ticket;
            result = result * 31 + this.idx;
            return result;
        }
    }

    @RpcKeep
    public static final class PeriodUserInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int todayIdx;
        @RpcFieldTag(id = 2)
        public boolean todayCheckIn;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TICKET_INCENTIVE.PeriodUserInfo)) {
                return false;
            }
            PB_TICKET_INCENTIVE.PeriodUserInfo other = (PB_TICKET_INCENTIVE.PeriodUserInfo) o;
            if (this.todayIdx != other.todayIdx) {
                return false;
            }
            if (this.todayCheckIn != other.todayCheckIn) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.todayIdx;
            result = result * 31 + (this.todayCheckIn ? 1 : 0);
            return result;
        }
    }
}
