package com.melsatro.pribelor.proto.api;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.pribelor.proto.base.PB_Base$BaseResp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * amount and config have no SerializedName, so Gson keys them by field name by default. Only
 * baseResp uses the JSON key BaseResp.
 */
@RpcKeep
public final class CommercePoints$GetPostCostPointListResp implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public int amount;
    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<CommercePoints$PostCostPointConf> config;
    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CommercePoints$GetPostCostPointListResp)) {
            return super.equals(obj);
        } else {
            CommercePoints$GetPostCostPointListResp other = (CommercePoints$GetPostCostPointListResp)obj;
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
