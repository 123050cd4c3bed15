package com.welsato.h.points2.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_COMMERCE_POINTS2 {
    private PB_COMMERCE_POINTS2() {}

    @RpcKeep
    public static final class GetPointsConfigV2Req implements Serializable, Cloneable {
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
            if (!(o instanceof PB_COMMERCE_POINTS2.GetPointsConfigV2Req)) {
                return false;
            }
            PB_COMMERCE_POINTS2.GetPointsConfigV2Req other = (PB_COMMERCE_POINTS2.GetPointsConfigV2Req) o;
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
    public static final class GetPointsConfigV2Resp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_COMMERCE_POINTS2.GetPointsConfigV2Resp)) {
                return false;
            }
            PB_COMMERCE_POINTS2.GetPointsConfigV2Resp other = (PB_COMMERCE_POINTS2.GetPointsConfigV2Resp) o;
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
    public static final class PointsExchangeAnswerCardReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_COMMERCE_POINTS2.PointsExchangeAnswerCardReq)) {
                return false;
            }
            PB_COMMERCE_POINTS2.PointsExchangeAnswerCardReq other = (PB_COMMERCE_POINTS2.PointsExchangeAnswerCardReq) o;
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
    public static final class PointsExchangeAnswerCardResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_COMMERCE_POINTS2.PointsExchangeAnswerCardResp)) {
                return false;
            }
            PB_COMMERCE_POINTS2.PointsExchangeAnswerCardResp other = (PB_COMMERCE_POINTS2.PointsExchangeAnswerCardResp) o;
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
    public static final class PointsExchangeTicketReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_COMMERCE_POINTS2.PointsExchangeTicketReq)) {
                return false;
            }
            PB_COMMERCE_POINTS2.PointsExchangeTicketReq other = (PB_COMMERCE_POINTS2.PointsExchangeTicketReq) o;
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
    public static final class PointsExchangeTicketResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_COMMERCE_POINTS2.PointsExchangeTicketResp)) {
                return false;
            }
            PB_COMMERCE_POINTS2.PointsExchangeTicketResp other = (PB_COMMERCE_POINTS2.PointsExchangeTicketResp) o;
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

    /** A points rule: how many points its scene grants in all. */
    @RpcKeep
    public static final class PointsRuleConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long pointsTotal;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_COMMERCE_POINTS2.PointsRuleConfig)) {
                return false;
            }
            return this.pointsTotal == ((PB_COMMERCE_POINTS2.PointsRuleConfig) o).pointsTotal;
        }

        @Override
        public int hashCode() {
            return (int) (this.pointsTotal ^ (this.pointsTotal >>> 32));
        }
    }

    /** A scene that grants points, by its code, with its rule. */
    @RpcKeep
    public static final class PointsScene implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int sceneCode;
        @RpcFieldTag(id = 2)
        public PB_COMMERCE_POINTS2.PointsRuleConfig ruleConfig;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_COMMERCE_POINTS2.PointsScene)) {
                return false;
            }
            PB_COMMERCE_POINTS2.PointsScene other = (PB_COMMERCE_POINTS2.PointsScene) o;
            return this.sceneCode == other.sceneCode && java.util.Objects.equals(this.ruleConfig, other.ruleConfig);
        }

        @Override
        public int hashCode() {
            return 31 * this.sceneCode + (this.ruleConfig != null ? this.ruleConfig.hashCode() : 0);
        }
    }
}
