package com.welsato.h.ei_personal_ad.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_EI_PERSONAL_AD {
    private PB_EI_PERSONAL_AD() {}

    @RpcKeep
    public static final class ForbidDeviceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int forbidType;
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
            if (!(o instanceof PB_EI_PERSONAL_AD.ForbidDeviceReq)) {
                return false;
            }
            PB_EI_PERSONAL_AD.ForbidDeviceReq other = (PB_EI_PERSONAL_AD.ForbidDeviceReq) o;
            if (this.forbidType != other.forbidType) {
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
            result = result * 31 + this.forbidType;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ForbidDeviceResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_PERSONAL_AD.ForbidDeviceResp)) {
                return false;
            }
            PB_EI_PERSONAL_AD.ForbidDeviceResp other = (PB_EI_PERSONAL_AD.ForbidDeviceResp) o;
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
    public static final class PersonalAdConfReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_PERSONAL_AD.PersonalAdConfReq)) {
                return false;
            }
            PB_EI_PERSONAL_AD.PersonalAdConfReq other = (PB_EI_PERSONAL_AD.PersonalAdConfReq) o;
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
    public static final class PersonalAdConfResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean allowUse;
        @RpcFieldTag(id = 2)
        public boolean needSetAge;
        @RpcFieldTag(id = 3)
        public int forbidType;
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
            if (!(o instanceof PB_EI_PERSONAL_AD.PersonalAdConfResp)) {
                return false;
            }
            PB_EI_PERSONAL_AD.PersonalAdConfResp other = (PB_EI_PERSONAL_AD.PersonalAdConfResp) o;
            if (this.allowUse != other.allowUse) {
                return false;
            }
            if (this.needSetAge != other.needSetAge) {
                return false;
            }
            if (this.forbidType != other.forbidType) {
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
            result = result * 31 + (this.allowUse ? 1 : 0);
            result = result * 31 + (this.needSetAge ? 1 : 0);
            result = result * 31 + this.forbidType;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PersonalAdSwitchReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_PERSONAL_AD.PersonalAdSwitchReq)) {
                return false;
            }
            PB_EI_PERSONAL_AD.PersonalAdSwitchReq other = (PB_EI_PERSONAL_AD.PersonalAdSwitchReq) o;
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
    public static final class PersonalAdSwitchResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int personalAd;
        @RpcFieldTag(id = 2)
        public boolean canOpenPersonalAdSwitch;
        @RpcFieldTag(id = 3)
        public boolean displayPersonalAdSwitch;
        @RpcFieldTag(id = 4)
        public boolean needAuthorize;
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
            if (!(o instanceof PB_EI_PERSONAL_AD.PersonalAdSwitchResp)) {
                return false;
            }
            PB_EI_PERSONAL_AD.PersonalAdSwitchResp other = (PB_EI_PERSONAL_AD.PersonalAdSwitchResp) o;
            if (this.personalAd != other.personalAd) {
                return false;
            }
            if (this.canOpenPersonalAdSwitch != other.canOpenPersonalAdSwitch) {
                return false;
            }
            if (this.displayPersonalAdSwitch != other.displayPersonalAdSwitch) {
                return false;
            }
            if (this.needAuthorize != other.needAuthorize) {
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
            result = result * 31 + this.personalAd;
            result = result * 31 + (this.canOpenPersonalAdSwitch ? 1 : 0);
            result = result * 31 + (this.displayPersonalAdSwitch ? 1 : 0);
            result = result * 31 + (this.needAuthorize ? 1 : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveAgeReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_PERSONAL_AD.SaveAgeReq)) {
                return false;
            }
            PB_EI_PERSONAL_AD.SaveAgeReq other = (PB_EI_PERSONAL_AD.SaveAgeReq) o;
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
    public static final class SaveAgeResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int action;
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
            if (!(o instanceof PB_EI_PERSONAL_AD.SaveAgeResp)) {
                return false;
            }
            PB_EI_PERSONAL_AD.SaveAgeResp other = (PB_EI_PERSONAL_AD.SaveAgeResp) o;
            if (this.action != other.action) {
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
            result = result * 31 + this.action;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SavePersonalAdSwitchReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int switch_;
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
            if (!(o instanceof PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq)) {
                return false;
            }
            PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq other = (PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq) o;
            if (this.switch_ != other.switch_) {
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
            result = result * 31 + this.switch_;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SavePersonalAdSwitchResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_PERSONAL_AD.SavePersonalAdSwitchResp)) {
                return false;
            }
            PB_EI_PERSONAL_AD.SavePersonalAdSwitchResp other = (PB_EI_PERSONAL_AD.SavePersonalAdSwitchResp) o;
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
