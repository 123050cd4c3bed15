package com.welsato.h.ehi_common.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_EHI_COMMON {
    private PB_EHI_COMMON() {}

    @RpcKeep
    public static final class AwardType implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EHI_COMMON.AwardType)) {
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
    public static final class ClientMetrics implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long reqTimestampMs;
        @RpcFieldTag(id = 2)
        public long retryTimes;
        @RpcFieldTag(id = 3)
        public long firstReqTimestampMs;
        @RpcFieldTag(id = 4)
        public int retryCount;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EHI_COMMON.ClientMetrics)) {
                return false;
            }
            PB_EHI_COMMON.ClientMetrics other = (PB_EHI_COMMON.ClientMetrics) o;
            if (this.reqTimestampMs != other.reqTimestampMs) {
                return false;
            }
            if (this.retryTimes != other.retryTimes) {
                return false;
            }
            if (this.firstReqTimestampMs != other.firstReqTimestampMs) {
                return false;
            }
            if (this.retryCount != other.retryCount) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.reqTimestampMs ^ (this.reqTimestampMs >>> 32));
            result = result * 31 + (int) (this.retryTimes ^ (this.retryTimes >>> 32));
            result = result * 31 + (int) (this.firstReqTimestampMs ^ (this.firstReqTimestampMs >>> 32));
            result = result * 31 + this.retryCount;
            return result;
        }
    }

    @RpcKeep
    public static final class CommonParams implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EHI_COMMON.CommonParams)) {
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

    /** The upload credentials of an upload auth answer: the service id and the AES-encrypted keys. */
    @RpcKeep
    public static final class EncryptedToken implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String serviceID;
        @RpcFieldTag(id = 2)
        public String est;
        @RpcFieldTag(id = 3)
        public String eak;
        @RpcFieldTag(id = 4)
        public String esk;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EHI_COMMON.EncryptedToken)) {
                return false;
            }
            PB_EHI_COMMON.EncryptedToken other = (PB_EHI_COMMON.EncryptedToken) o;
            return java.util.Objects.equals(this.serviceID, other.serviceID)
                    && java.util.Objects.equals(this.est, other.est)
                    && java.util.Objects.equals(this.eak, other.eak)
                    && java.util.Objects.equals(this.esk, other.esk);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(serviceID, est, eak, esk);
        }
    }

    @RpcKeep
    public static final class EncryptedImageUploadAuthResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String uploadDomain;
        @RpcFieldTag(id = 2)
        public PB_EHI_COMMON.EncryptedToken etk;
        @RpcFieldTag(id = 3)
        public long expiredTime;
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
            if (!(o instanceof PB_EHI_COMMON.EncryptedImageUploadAuthResp)) {
                return false;
            }
            PB_EHI_COMMON.EncryptedImageUploadAuthResp other = (PB_EHI_COMMON.EncryptedImageUploadAuthResp) o;
            if (this.uploadDomain == null ? other.uploadDomain != null : !this.uploadDomain.equals(other.uploadDomain)) {
                return false;
            }
            if (this.etk == null ? other.etk != null : !this.etk.equals(other.etk)) {
                return false;
            }
            if (this.expiredTime != other.expiredTime) {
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
            result = result * 31 + (this.uploadDomain != null ? this.uploadDomain.hashCode() : 0);
            result = result * 31 + (this.etk != null ? this.etk.hashCode() : 0);
            result = result * 31 + (int) (this.expiredTime ^ (this.expiredTime >>> 32));
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetDeviceScoreReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EHI_COMMON.GetDeviceScoreReq)) {
                return false;
            }
            PB_EHI_COMMON.GetDeviceScoreReq other = (PB_EHI_COMMON.GetDeviceScoreReq) o;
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
    public static final class GetDeviceScoreResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public double score;
        @RpcFieldTag(id = 2)
        public int level;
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
            if (!(o instanceof PB_EHI_COMMON.GetDeviceScoreResp)) {
                return false;
            }
            PB_EHI_COMMON.GetDeviceScoreResp other = (PB_EHI_COMMON.GetDeviceScoreResp) o;
            if (Double.compare(this.score, other.score) != 0) {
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
            result = result * 31 + Double.hashCode(this.score);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ImageUploadAuthReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int authType;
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
            if (!(o instanceof PB_EHI_COMMON.ImageUploadAuthReq)) {
                return false;
            }
            PB_EHI_COMMON.ImageUploadAuthReq other = (PB_EHI_COMMON.ImageUploadAuthReq) o;
            if (this.authType != other.authType) {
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
            result = result * 31 + this.authType;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ImageUploadAuthResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EHI_COMMON.ImageUploadAuthResp)) {
                return false;
            }
            PB_EHI_COMMON.ImageUploadAuthResp other = (PB_EHI_COMMON.ImageUploadAuthResp) o;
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

    public enum ImgAuthBizType {
        @NameAlias("0")
        ABT_Question(0),
        @NameAlias("1")
        ABT_Other(1),
        @NameAlias("2")
        ABT_Image(2),
        @NameAlias("3")
        ABT_Non_Image(3),
        UNRECOGNIZED(-1);

        private final int value;

        ImgAuthBizType(int value) {
            this.value = value;
        }

        public static PB_EHI_COMMON.ImgAuthBizType findByValue(int value) {
            switch (value) {
                case 0:
                    return ABT_Question;
                case 1:
                    return ABT_Other;
                case 2:
                    return ABT_Image;
                case 3:
                    return ABT_Non_Image;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class LoadCommonConfigReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EHI_COMMON.LoadCommonConfigReq)) {
                return false;
            }
            PB_EHI_COMMON.LoadCommonConfigReq other = (PB_EHI_COMMON.LoadCommonConfigReq) o;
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
    public static final class LoadCommonConfigResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EHI_COMMON.LoadCommonConfigResp)) {
                return false;
            }
            PB_EHI_COMMON.LoadCommonConfigResp other = (PB_EHI_COMMON.LoadCommonConfigResp) o;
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
    public static final class LoadDebugInfoReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EHI_COMMON.LoadDebugInfoReq)) {
                return false;
            }
            PB_EHI_COMMON.LoadDebugInfoReq other = (PB_EHI_COMMON.LoadDebugInfoReq) o;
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
    public static final class LoadDebugInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long userID;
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
            if (!(o instanceof PB_EHI_COMMON.LoadDebugInfoResp)) {
                return false;
            }
            PB_EHI_COMMON.LoadDebugInfoResp other = (PB_EHI_COMMON.LoadDebugInfoResp) o;
            if (this.userID != other.userID) {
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
            result = result * 31 + (int) (this.userID ^ (this.userID >>> 32));
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
