package com.melsatro.pribelor.proto.api;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.melsatro.pribelor.proto.base.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class CommercePoints {
    private CommercePoints() {}

    /**
     * Request that carries only the shared BaseReq, under RPC field id 255 and JSON key BaseReq.
     */
    @RpcKeep
    public static final class GetPostCostPointListReq implements Serializable, Cloneable {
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
            } else if (!(obj instanceof CommercePoints.GetPostCostPointListReq)) {
                // For another type this falls back to Object.equals, which is identity, so the result
                // is false.
                return super.equals(obj);
            } else {
                CommercePoints.GetPostCostPointListReq other = (CommercePoints.GetPostCostPointListReq)obj;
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
            // The leading term is always 0, so the hash is baseReq.hashCode(), or 0 when baseReq is
            // null.
            int i2 = (i + 0) * 31;
            if (this.baseReq != null) {
                i = this.baseReq.hashCode();
            }

            return i2 + i;
        }
    }

    /**
     * amount and config have no SerializedName, so Gson keys them by field name by default. Only
     * baseResp uses the JSON key BaseResp.
     */
    @RpcKeep
    public static final class GetPostCostPointListResp implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(
            id = 1
        )
        public int amount;
        @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<CommercePoints.PostCostPointConf> config;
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
            } else if (!(obj instanceof CommercePoints.GetPostCostPointListResp)) {
                return super.equals(obj);
            } else {
                CommercePoints.GetPostCostPointListResp other = (CommercePoints.GetPostCostPointListResp)obj;
                if (this.amount != other.amount) {
                    return false;
                } else {
                    // A null list equals only another null list, and an empty list does not equal
                    // null.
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
        }

        public int hashCode() {
            int i = 0 + this.amount;
            i *= 31;
            int i2 = 0;
            // Worked example: amount 2, config null and baseResp null give (2 * 31 + 0) * 31 + 0 =
            // 1922.
            int i3 = (i + (this.config != null ? this.config.hashCode() : 0)) * 31;
            if (this.baseResp != null) {
                i2 = this.baseResp.hashCode();
            }

            return i3 + i2;
        }
    }

    /**
     * Neither field has a SerializedName, so Gson keys them by field name by default.
     */
    @RpcKeep
    public static final class PostCostPointConf implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(
            id = 1
        )
        public boolean isDefault;
        @RpcFieldTag(
            id = 2
        )
        public int points;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CommercePoints.PostCostPointConf)) {
                return super.equals(obj);
            } else {
                CommercePoints.PostCostPointConf other = (CommercePoints.PostCostPointConf)obj;
                if (this.isDefault != other.isDefault) {
                    return false;
                } else {
                    return this.points != other.points ? false : true;
                }
            }
        }

        public int hashCode() {
            // isDefault counts as 1 or 0, so true with points 5 gives 1 * 31 + 5 = 36.
            int i = 0 + (this.isDefault ? 1 : 0);
            i *= 31;
            return i + this.points;
        }
    }
}
