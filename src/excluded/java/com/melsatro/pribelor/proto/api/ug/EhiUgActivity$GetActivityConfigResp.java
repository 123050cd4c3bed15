package com.melsatro.pribelor.proto.api.ug;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.pribelor.proto.base.PB_Base$BaseResp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class EhiUgActivity$GetActivityConfigResp implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @SerializedName("Config")
    @RpcFieldTag(
        id = 1
    )
    public EhiUgActivity$EHIActivityConfig config;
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
        } else if (!(obj instanceof EhiUgActivity$GetActivityConfigResp)) {
            return super.equals(obj);
        } else {
            EhiUgActivity$GetActivityConfigResp other = (EhiUgActivity$GetActivityConfigResp)obj;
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
