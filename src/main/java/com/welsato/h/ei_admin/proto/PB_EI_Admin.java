package com.welsato.h.ei_admin.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

public final class PB_EI_Admin {
    private PB_EI_Admin() {}

    /**
    * 按 email 添加 ticket 的请求
    */
    @RpcKeep
    public static final class AddTicketsByEmailReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
        * 目标 email
        */
        @RpcFieldTag(id = 1)
        public String email;

        /**
        * 要增加的数量
        */
        @RpcFieldTag(id = 2)
        public int count;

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

            // Null and any other type give false through Object.equals.
            if (!(obj instanceof PB_EI_Admin.AddTicketsByEmailReq)) {
                return super.equals(obj);
            }

            PB_EI_Admin.AddTicketsByEmailReq another = (PB_EI_Admin.AddTicketsByEmailReq) obj;

            // Email is compared exactly, including case. Null and empty are different values.
            if (email != null ? !email.equals(another.email) : another.email != null) {
                return false;
            }

            if (count != another.count) {
                return false;
            }

            return baseReq != null ? baseReq.equals(another.baseReq) : another.baseReq == null;
        }

        /**
         * The hash covers email, count and baseReq, the same fields equals checks.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (email != null ? email.hashCode() : 0);
            result = result * 31 + count;
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Carries only the base response, so equality and hash depend on baseResp alone.
     */
    @RpcKeep
    public static final class AddTicketsByEmailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone and the original share one baseResp.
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

            if (!(obj instanceof PB_EI_Admin.AddTicketsByEmailResp)) {
                return super.equals(obj);
            }

            PB_EI_Admin.AddTicketsByEmailResp another = (PB_EI_Admin.AddTicketsByEmailResp) obj;
            // Two responses whose baseResp is null are equal.
            return baseResp != null ? baseResp.equals(another.baseResp) : another.baseResp == null;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Equality covers every field, including idemKey, so two requests that differ only in that key are
     * not equal.
     */
    @RpcKeep
    public static final class ChangeTicketReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
        * 公共请求字段
        */
        @RpcFieldTag(id = 1)
        public PB_EI_Admin.RequestCommon reqComm;

        /**
        * 变更类型
        */
        @RpcFieldTag(id = 2)
        public int changeType;

        /**
        * 去重KEY
        */
        @RpcFieldTag(id = 3)
        public String idemKey;

        /**
        * 改变的数量
        */
        @RpcFieldTag(id = 4)
        public int changeCount;

        /**
        * 业务ID
        */
        @RpcFieldTag(id = 5)
        public String bizID;

        /**
        * 业务类型
        */
        @RpcFieldTag(id = 6)
        public String bizType;

        /**
         * Shallow copy: reqComm and baseReq are shared, so editing reqComm on the clone also edits the
         * original.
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

            if (!(obj instanceof PB_EI_Admin.ChangeTicketReq)) {
                return super.equals(obj);
            }

            PB_EI_Admin.ChangeTicketReq another = (PB_EI_Admin.ChangeTicketReq) obj;

            // Delegates to RequestCommon.equals, which compares userId, uid and appID.
            if (reqComm != null ? !reqComm.equals(another.reqComm) : another.reqComm != null) {
                return false;
            }

            if (changeType != another.changeType) {
                return false;
            }

            if (idemKey != null ? !idemKey.equals(another.idemKey) : another.idemKey != null) {
                return false;
            }

            if (changeCount != another.changeCount) {
                return false;
            }

            if (bizID != null ? !bizID.equals(another.bizID) : another.bizID != null) {
                return false;
            }

            if (bizType != null ? !bizType.equals(another.bizType) : another.bizType!= null) {
                return false;
            }

            return baseReq != null ? baseReq.equals(another.baseReq) : another.baseReq == null;
        }

        @Override
        public int hashCode() {
            // Field order matches equals. Reordering would change the hash values but would not break
            // the equals contract.
            int result = 0;
            result = result * 31 + (reqComm != null ? reqComm.hashCode() : 0);
            // changeType and changeCount are ints and enter the hash unchanged.
            result = result * 31 + changeType;
            result = result * 31 + (idemKey != null ? idemKey.hashCode() : 0);
            result = result * 31 + changeCount;
            result = result * 31 + (bizID != null ? bizID.hashCode() : 0);
            result = result * 31 + (bizType != null ? bizType.hashCode() : 0);
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ChangeTicketResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
        * 改变的数量
        */
        @RpcFieldTag(id = 1)
        public int changeCount;

        /**
        * 改变后的总数量
        */
        @RpcFieldTag(id = 2)
        public int totalCount;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the two int counts are copied by value, and baseResp is shared.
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

            if (!(obj instanceof PB_EI_Admin.ChangeTicketResp)) {
                return super.equals(obj);
            }

            PB_EI_Admin.ChangeTicketResp another = (PB_EI_Admin.ChangeTicketResp) obj;

            // Counts are compared before baseResp, so most mismatches return without calling its
            // equals.
            if (changeCount != another.changeCount) {
                return false;
            }

            if (totalCount != another.totalCount) {
                return false;
            }

            return baseResp != null ? baseResp.equals(another.baseResp) : another.baseResp == null;
        }

        @Override
        public int hashCode() {
            // For example, changeCount 2, totalCount 5 and a null baseResp give (2*31+5)*31 = 2077.
            int result = 0;
            result = result * 31 + changeCount;
            result = result * 31 + totalCount;
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Holds only primitive fields, so clone gives a fully independent copy and equals needs no null
     * checks.
     */
    @RpcKeep
    public static final class RequestCommon implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
        * 用户ID
        */
        @RpcFieldTag(id = 1)
        public long userId;

        /**
        * uid
        */
        @RpcFieldTag(id = 2)
        public long uid;

        /**
        * 调用方appID
        */
        @RpcFieldTag(id = 7)
        public int appID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof PB_EI_Admin.RequestCommon)) {
                return super.equals(obj);
            }

            PB_EI_Admin.RequestCommon another = (PB_EI_Admin.RequestCommon) obj;

            if (userId != another.userId) {
                return false;
            }

            if (uid != another.uid) {
                return false;
            }

            return appID == another.appID;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // userId and uid are each folded to 32 bits: 0x300000001 gives 3 ^ 1 = 2.
            result = result * 31 + (int) (this.userId ^ this.userId >>> 32);
            result = result * 31 + (int) (this.uid ^ this.uid >>> 32);
            result = result * 31 + appID;
            return result;
        }
    }
}
