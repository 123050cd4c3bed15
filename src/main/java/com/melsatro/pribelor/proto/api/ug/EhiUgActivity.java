package com.melsatro.pribelor.proto.api.ug;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.melsatro.pribelor.proto.base.PB_Base;
import java.io.Serializable;

public final class EhiUgActivity {
    private EhiUgActivity() {}

    @RpcKeep
    public static final class EHIActivityConfig implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @SerializedName("ChristmasSwitch")
        @RpcFieldTag(
            id = 1
        )
        public boolean christmasSwitch;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof EhiUgActivity.EHIActivityConfig)) {
                // For another type this falls back to Object.equals, which is identity, so the result
                // is false.
                return super.equals(obj);
            } else {
                EhiUgActivity.EHIActivityConfig other = (EhiUgActivity.EHIActivityConfig)obj;
                return this.christmasSwitch != other.christmasSwitch ? false : true;
            }
        }

        public int hashCode() {
            // Only two hash values are possible: 1 when the switch is on and 0 when it is off.
            return 0 + (this.christmasSwitch ? 1 : 0);
        }
    }

    /**
     * Request that carries only BaseReq, under RPC field id 255 and JSON key BaseReq.
     */
    @RpcKeep
    public static final class GetActivityConfigReq implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof EhiUgActivity.GetActivityConfigReq)) {
                return super.equals(obj);
            } else {
                EhiUgActivity.GetActivityConfigReq other = (EhiUgActivity.GetActivityConfigReq)obj;
                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        /**
         * (0 + 0) * 31 is always 0, so the hash equals baseReq.hashCode(), or 0 when baseReq is null.
         */
        public int hashCode() {
            int i = 0;
            int i2 = (i + 0) * 31;
            if (this.baseReq != null) {
                i = this.baseReq.hashCode();
            }

            return i2 + i;
        }
    }

    @RpcKeep
    public static final class GetActivityConfigResp implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @SerializedName("Config")
        @RpcFieldTag(
            id = 1
        )
        public EhiUgActivity.EHIActivityConfig config;
        @SerializedName("BaseResp")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof EhiUgActivity.GetActivityConfigResp)) {
                return super.equals(obj);
            } else {
                EhiUgActivity.GetActivityConfigResp other = (EhiUgActivity.GetActivityConfigResp)obj;
                // A null config equals only a null config. Non-null configs compare by
                // EHIActivityConfig.equals, that is, by the switch.
                if (this.config == null) {
                    if (other.config != null) {
                        return false;
                    }
                } else if (!this.config.equals(other.config)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int i = 0;
            // The config hash is 1 or 0, so with baseResp null the result is 31 when the switch is on,
            // and 0 otherwise.
            int i2 = (0 + (this.config != null ? this.config.hashCode() : 0)) * 31;
            if (this.baseResp != null) {
                i = this.baseResp.hashCode();
            }

            return i2 + i;
        }
    }

    /**
     * Request that carries only BaseReq, under RPC field id 255 and JSON key BaseReq.
     */
    @RpcKeep
    public static final class ParticipateChristmasActivityReq implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof EhiUgActivity.ParticipateChristmasActivityReq)) {
                // For another type this falls back to Object.equals, which is identity, so the result
                // is false.
                return super.equals(obj);
            } else {
                EhiUgActivity.ParticipateChristmasActivityReq other = (EhiUgActivity.ParticipateChristmasActivityReq)obj;
                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int i = 0;
            // This term is always 0, so the hash is baseReq.hashCode(), or 0 when baseReq is null.
            int i2 = (i + 0) * 31;
            if (this.baseReq != null) {
                i = this.baseReq.hashCode();
            }

            return i2 + i;
        }
    }

    /**
     * Each field has both an RPC id and a JSON key, and BaseResp uses id 255.
     */
    @RpcKeep
    public static final class ParticipateChristmasActivityResp implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(
            id = 1
        )
        @SerializedName("HasParticipated")
        public boolean hasParticipated;
        @RpcFieldTag(
            id = 2
        )
        @SerializedName("TicketAmount")
        public long ticketAmount;
        @SerializedName("BaseResp")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof EhiUgActivity.ParticipateChristmasActivityResp)) {
                return super.equals(obj);
            } else {
                EhiUgActivity.ParticipateChristmasActivityResp other = (EhiUgActivity.ParticipateChristmasActivityResp)obj;
                // Primitive fields are compared first, and baseResp is compared only when both of them
                // match.
                if (this.hasParticipated != other.hasParticipated) {
                    return false;
                } else if (this.ticketAmount != other.ticketAmount) {
                    return false;
                } else {
                    if (this.baseResp == null) {
                        if (other.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int i = 0 + (this.hasParticipated ? 1 : 0);
            i *= 31;
            int i2 = 0;
            // The high and low 32 bits are XORed, as Long.hashCode does. hasParticipated true,
            // ticketAmount 5 and baseResp null give (31 + 5) * 31 = 1116.
            int i3 = (i + (int)(this.ticketAmount ^ this.ticketAmount >>> 32)) * 31;
            if (this.baseResp != null) {
                i2 = this.baseResp.hashCode();
            }

            return i3 + i2;
        }
    }
}
